package com.quarara.vmmapp.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.OnSelectItemListener;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.widget.MultiTextAutocompleteAdapter;

import java.util.ArrayList;

/**
 * A dialog listing options, such as the cities of a state, with a box that narrows the list to
 * names starting with what is typed. Picking one reports its index in the list given to
 * newInstance and closes the dialog.
 */
public class ListFragement extends DialogFragment {

    private static final String LIST_KEY = "list";
    private OnSelectItemListener selectListener;

    public static ListFragement newInstance(ArrayList<OptionModel> optionModels) {
        ListFragement fragment = new ListFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_KEY, optionModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSelectListener(OnSelectItemListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final ArrayList<OptionModel> optionModels = (ArrayList<OptionModel>) getArguments().getSerializable(LIST_KEY);
        final MultiTextAutocompleteAdapter adapter = new MultiTextAutocompleteAdapter(getActivity(), R.layout.city_adapter, optionModels);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Each row carries its option, so a narrowed list still reports the full list's index.
                if (selectListener != null) {
                    selectListener.onSelect(optionModels.indexOf(row.getTag()));
                }
                dismiss();
            }
        });
        ((EditText) view.findViewById(R.id.edSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }
}
