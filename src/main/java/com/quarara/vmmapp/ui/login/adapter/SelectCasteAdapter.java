/*
 * Supplies CasteModel entries to a spinner, writing each entry's getCastName value into the row.
 * The closed spinner inflates sp_select_caste_layout and the open list inflates
 * sp_select_drop_down. The constructor's list is passed to the ArrayAdapter base and also kept in
 * casteModels, which answers the count and the row text.
 */
package com.quarara.vmmapp.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;

import java.util.ArrayList;

public class SelectCasteAdapter extends ArrayAdapter<CasteModel> {
    private Context mContext;
    private ArrayList<CasteModel> casteModels;
    private LayoutInflater inflater;

    public SelectCasteAdapter(Context context, int resource, ArrayList<CasteModel> objects) {
        super(context, resource, objects);
        mContext = context;
        casteModels = objects;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when given, so inflation happens only for the first rows
        // shown. Valid positions are 0 to getCount() - 1.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sp_select_drop_down, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvSpDropDown);
        textView.setText(casteModels.get(position).getCastName());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sp_select_caste_layout, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvSelectCaste);
        textView.setText(casteModels.get(position).getCastName());
        return convertView;
    }

    @Override
    public int getCount() {
        // With an empty list the spinner shows no entries.
        return casteModels.size();
    }
}
