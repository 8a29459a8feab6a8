/*
 * Shows each option as a check box labelled with its OptionModel name. Check changes are recorded
 * by position in a SparseBooleanArray owned by the caller, so the caller sees selections without
 * asking. selectAll and resetAll rewrite that array and rebind every row, and getSelectedItems
 * reads it back as models. Positions missing from the array read as unchecked.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

/**
 * A check box per option; the checked positions are kept in the SparseBooleanArray it is given.
 * The options are OptionModels or their subclasses.
 */
public class MultipleSelectAdpter<T> extends RecyclerView.Adapter<MultipleSelectAdpter.SelectViewHolder> {
    private Context mContext;
    private ArrayList<T> optionModels;
    /**
     * Shared with the caller, not copied. Its keys are adapter positions, so it only stays
     * meaningful while the order of the options is unchanged.
     */
    private SparseBooleanArray selectedItems;

    public MultipleSelectAdpter(Context context, ArrayList<T> optionModels, SparseBooleanArray selectedItems) {
        this.mContext = context;
        this.optionModels = optionModels;
        this.selectedItems = selectedItems;
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_multiple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        // Detaching the previous listener keeps setChecked below from firing it as though the user
        // had made a change.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Each option is cast to OptionModel, so T must be OptionModel or a subclass, or binding
        // throws ClassCastException.
        holder.checkBox.setText(((OptionModel) optionModels.get(position)).getName());
        holder.checkBox.setChecked(selectedItems.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The holder's position is read at click time rather than taken from the bound
                // position, so the entry follows the row if items have shifted.
                selectedItems.put(holder.getAdapterPosition(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionModels == null ? 0 : optionModels.size();
    }

    public void selectAll() {
        // For example, with 3 options, keys 0, 1 and 2 are set true, then every row rebinds as
        // checked.
        for (int i = 0; i < getItemCount(); i++) {
            selectedItems.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void resetAll() {
        // Clearing rather than storing false works because SparseBooleanArray returns false for
        // absent keys, so every position reads as unchecked.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * The checked options, in list order.
     */
    public ArrayList<OptionModel> getSelectedItems() {
        ArrayList<OptionModel> selected = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (selectedItems.get(i)) {
                selected.add((OptionModel) optionModels.get(i));
            }
        }
        return selected;
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        SelectViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.chOption);
        }
    }
}
