/*
 * Shows a two-level picker as a dialog. newInstance puts the category list and the selected id in
 * the arguments. onCreateView hands both to ExpanableAdapter and builds an ExpandableListView in
 * code as the dialog's whole view. A child tap reports the category id, child id and child name to
 * the listener set through setOnExpandClose, then dismisses.
 */
package com.quarara.vmmapp.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.widget.ExpanableAdapter;

import java.util.ArrayList;

/**
 * A dialog listing categories (education or occupation) that open into their options; picking an
 * option reports its category id, its id and its name, and closes the dialog.
 */
public class ExpanbleFragment<T extends OptionModel> extends DialogFragment {

    private static final String LIST_KEY = "list";
    private static final String SELECTED_KEY = "selected";
    /**
     * Optional callback. It is a plain field, not stored in the arguments, so a recreated dialog
     * has none until it is set again.
     */
    private OnExpandClose onExpandClose;

    public interface OnExpandClose {
        void onExpandClose(String mainId, String childId, String childName);
    }

    /**
     * selectedId goes to the adapter as given, and null is stored as is.
     */
    public static <T extends OptionModel> ExpanbleFragment<T> newInstance(ArrayList<T> list, String selectedId) {
        ExpanbleFragment<T> fragment = new ExpanbleFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_KEY, list);
        bundle.putString(SELECTED_KEY, selectedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnExpandClose(OnExpandClose onExpandClose) {
        this.onExpandClose = onExpandClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<T> list = (ArrayList<T>) getArguments().getSerializable(LIST_KEY);
        final ExpanableAdapter<T> adapter = new ExpanableAdapter<>(getActivity(), list, getArguments().getString(SELECTED_KEY));
        ExpandableListView listView = new ExpandableListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child comes from the adapter, but its category comes from list at the same
                // group position, so the adapter's groups must follow list order.
                OptionModel child = (OptionModel) adapter.getChild(groupPosition, childPosition);
                // Without a listener, the tap still closes the dialog.
                if (onExpandClose != null) {
                    onExpandClose.onExpandClose(list.get(groupPosition).getId(), child.getId(), child.getName());
                }
                dismiss();
                // Returning true marks the child click as handled.
                return true;
            }
        });
        return listView;
    }
}
