/*
 * Feeds an ExpandableListView from a list of OptionModel groups. Each group is treated as either
 * an EducationCategory or an OccupationCategory, and its children come from that category's
 * education or occupation list. Group and child rows are inflated once and then reused through
 * small holders kept in the view tag, and each row shows the model's name. Ids are plain positions
 * and are declared unstable. The selectedId given to the constructor is kept for isSelected, which
 * matches it against an id ignoring case.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.inputTypeModels.OccupationCategory;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

public class ExpanableAdapter<T extends OptionModel> extends BaseExpandableListAdapter {

    private ArrayList<T> arrayList;
    private Context context;
    private Utils utils;
    private String selectedId="";

    public ExpanableAdapter(Context context, ArrayList<T> arrayList, String selectedId){
        this.context=context;
        this.arrayList=arrayList;
        utils = Utils.getUtils();
        this.selectedId = selectedId;
    }
    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Any group that is not an EducationCategory is cast to OccupationCategory. Another
        // OptionModel subtype in the list therefore throws ClassCastException here.
        Object objects=arrayList.get(listPosition);
        if(objects instanceof EducationCategory){
            return ((EducationCategory) objects).getEducation().get(expandedListPosition);
        }
        else {
            return ((OccupationCategory) objects).getOccupation().get(expandedListPosition);
        }
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // The id is only the index within the group. Children at the same index in different
        // groups share an id, and hasStableIds returns false.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        Object optionModel = getChild(listPosition, expandedListPosition);
        ChildHolder childHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so the inflater does not apply the layout
            // params declared on the row's XML root.
            convertView = layoutInflater.inflate(R.layout.expanble_child, null);
            childHolder=new ChildHolder();
            childHolder.tvChild=(TextView)convertView.findViewById(R.id.expandedListItem);
            // The holder is stored in the tag so that a recycled convertView skips the
            // findViewById lookup on later calls.
            convertView.setTag(childHolder);
        }
        else {
            childHolder=(ChildHolder)convertView.getTag();

        }
        // A child that is not an OptionModel leaves the text the recycled row last showed.
        if(optionModel instanceof OptionModel){
            childHolder.tvChild.setText(((OptionModel) optionModel).getName());
        }
        return convertView;
    }

    /**
     * Returns true only when selectedId is non-empty and equals id ignoring case. For example,
     * "ab" matches "AB", while an empty selectedId matches nothing.
     */
    private boolean isSelected(String id){
        boolean isSelected=false;
        if(!utils.isEmpty(selectedId)){
            if(selectedId.equalsIgnoreCase(id)){
                isSelected=true;
            }
        }
        return isSelected;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // The same cast rule as getChild applies here. A group that is not an EducationCategory
        // must be an OccupationCategory, or this throws.
        Object o=arrayList.get(listPosition);
        if(o instanceof EducationCategory)
            return ((EducationCategory) o).getEducation().size();
        else
            return ((OccupationCategory) o).getOccupation().size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return arrayList.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        Object listTitle = getGroup(listPosition);
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expanable_parent, null);
            groupViewHolder=new GroupViewHolder();
            groupViewHolder.mGroupText=(TextView)convertView.findViewById(R.id.listTitle);
            convertView.setTag(groupViewHolder);
        }
        else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A group that is not an OptionModel keeps the title the recycled row last showed.
        if(listTitle instanceof OptionModel) {
            groupViewHolder.mGroupText.setText(((OptionModel) listTitle).getName());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    private class ChildHolder {
        TextView tvChild;
    }

    private final class GroupViewHolder {
        TextView mGroupText;
    }
}
