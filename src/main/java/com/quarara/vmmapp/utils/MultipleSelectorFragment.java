/*
 * Shows a dialog that lists options with a checkbox each, plus a select-all box, and reports the
 * checked items to a listener. newInstance puts the full option list and the already-selected list
 * into the arguments. onCreate reads them and marks pre-selected rows in a SparseBooleanArray
 * keyed by position, which onCreateView hands to the adapter along with the options. The
 * select-all box drives the adapter through selectAll and resetAll, and the select button passes
 * the adapter's selected items to the listener set with setMultipleSelectListener before the
 * dialog closes.
 */
package com.quarara.vmmapp.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.MultipleSelectListener;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.ui.main.adapter.MultipleSelectAdpter;

import java.util.ArrayList;

/**
 * this alert is used to select multiple item using check box
 *
 */

public class MultipleSelectorFragment<T> extends DialogFragment {


    /**
     * Bound fields are package-private so that the view binder in this package can assign them.
     */
    @BindView(R.id.recyler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.chSelectedAll)
    CheckBox checkBox;

    @BindView(R.id.btnSelect)
    Button btnSelect;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    MultipleSelectListener multipleSelectListener;

    private ArrayList<T> optionModels;

    private ArrayList<T> selectedList;
    private MultipleSelectAdpter<T> adapter;
    private Context mContext;
    /**
     * Row positions that start out checked; filled in onCreate before the adapter exists and then
     * shared with it.
     */
    private SparseBooleanArray sparseBooleanArray;
    Unbinder unbinder;
    View view;


    /**
     * Both lists travel as Serializable arguments, so their elements need to be serializable when
     * the fragment's state is saved.
     */
    public static MultipleSelectorFragment newInstance(
            ArrayList optionModels,ArrayList selected) {

        MultipleSelectorFragment fragement = new MultipleSelectorFragment<>();
        Bundle bundle=new Bundle();
        bundle.putSerializable(Constants.OPTION_MODEL,optionModels);
        bundle.putSerializable(Constants.SELECTED_MODEL_LIST,selected);
        fragement.setArguments(bundle);
        return fragement;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        // Created before setSelectedValue runs, because that method writes into it.
        sparseBooleanArray=new SparseBooleanArray();
        if(getArguments()!=null){
            optionModels=(ArrayList<T>) getArguments().getSerializable(Constants.OPTION_MODEL);
            selectedList=(ArrayList<T>) getArguments().getSerializable(Constants.SELECTED_MODEL_LIST);
            setSelectedValue(optionModels,selectedList);
        }
    }


    /**
     * Marks a position when an option and a selected item are both OptionModel and their ids match
     * ignoring case. For options with ids "3", "7" and "9" and a selected id "7", position 1 is
     * set. Items of any other type are never marked.
     */
    private void setSelectedValue(ArrayList<T> optionModels, ArrayList selectedList) {
        if(!Utils.getUtils().isArrayListEmpty(optionModels)&&!Utils.getUtils().isArrayListEmpty(selectedList))
            for(Object mOptionModel:optionModels){
                for(Object mSelectedModel:selectedList) {
                    if(mOptionModel instanceof OptionModel && mSelectedModel instanceof OptionModel) {
                        if(((OptionModel)mOptionModel).getId().equalsIgnoreCase(((OptionModel)mSelectedModel).getId())){
                            sparseBooleanArray.put(optionModels.indexOf(mOptionModel),true);
                        }
                    }
                }
            }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setMultipleSelectListener(MultipleSelectListener selectListener) {
        multipleSelectListener = selectListener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_multiple_selector,container,false);
        unbinder= ButterKnife.bind(this,view);
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns, so removing the title here happens in time.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        btnCancel.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
        btnSelect.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
        checkBox.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());

        // Both states map to colorPrimary, so the checkbox tint stays the same whether it is
        // checked or not.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked }, // unchecked
                new int[] {  android.R.attr.state_checked }  // checked
        };

        int[] colors = new int[] {
                ContextCompat.getColor(mContext,R.color.colorPrimary),
                ContextCompat.getColor(mContext,R.color.colorPrimary)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckChange(isChecked);
            }
        });
        // Checking the box here fires onCheckChange while adapter is still null, so it only shows
        // the box as checked; which rows appear checked comes from the array filled in onCreate.
        if(isSelectedAll()){
            checkBox.setChecked(true);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultipleSelectAdpter<>(mContext,optionModels,sparseBooleanArray);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    private boolean isSelectedAll() {
        boolean isSelected=false;
        // Compares list sizes only, not ids, so 4 options and 4 selected items count as all
        // selected.
        if(!Utils.getUtils().isArrayListEmpty(selectedList)&&!Utils.getUtils().isArrayListEmpty(optionModels)&&selectedList.size()==optionModels.size())
            isSelected=true;
        return isSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog to full screen width, with height fitting its content, each time
        // the fragment resumes.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference so the fragment no longer holds it after destruction.
        multipleSelectListener=null;
    }

    @OnClick(R.id.btnCancel)
    protected void cancelAlert(){
        getDialog().dismiss();
    }
    @OnClick(R.id.btnSelect)
    protected void setIds(){
        // Without a listener the selection is discarded, but the dialog still closes.
        if(multipleSelectListener!=null){
            multipleSelectListener.onMultipleSelect(adapter.getSelectedItems());
        }
        getDialog().dismiss();
    }

    private void onCheckChange(boolean isChecked) {
        // Guards the case where the checkbox changes before the adapter is created, as happens in
        // onCreateView.
        if(adapter!=null){
            if(isChecked){
                adapter.selectAll();
            }else{
                adapter.resetAll();
            }
        }
    }



}
