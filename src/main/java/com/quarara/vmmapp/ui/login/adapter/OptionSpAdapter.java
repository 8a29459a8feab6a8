/*
 * Adapts a list of OptionModel entries for a spinner, labelling each row with the entry's name.
 * The closed spinner uses the sp_text layout and the open list uses sp_drop_down. The
 * constructor's list is shared with the ArrayAdapter base and stored in optionModels, which
 * supplies both the count and the text.
 */
package com.quarara.vmmapp.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public class OptionSpAdapter extends ArrayAdapter<OptionModel> {
    private Context mContext;
    private ArrayList<OptionModel> optionModels;
    private LayoutInflater inflater;

    public OptionSpAdapter(Context context, int resource, ArrayList<OptionModel> objects) {
        super(context, resource, objects);
        mContext = context;
        optionModels = objects;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is filled again instead of inflating a fresh one. Positions run from 0 to
        // getCount() - 1.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sp_drop_down, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvSpDropDown);
        textView.setText(optionModels.get(position).getName());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sp_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvSpText);
        textView.setText(optionModels.get(position).getName());
        return convertView;
    }

    @Override
    public int getCount() {
        // Zero entries means zero rows.
        return optionModels.size();
    }
}
