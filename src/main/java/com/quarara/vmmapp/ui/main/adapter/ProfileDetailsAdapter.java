/*
 * Lists label and value pairs as two-text rows: each OptionModel's name fills the label and its
 * value fills the value. updateList swaps in a new list and redraws every row.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

/**
 * A row per detail of another member's profile: its name and its value.
 */
public class ProfileDetailsAdapter extends RecyclerView.Adapter<ProfileDetailsAdapter.DetailViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    private ArrayList<OptionModel> list;

    public ProfileDetailsAdapter(Context context, ArrayList<OptionModel> list) {
        this.mContext = context;
        this.list = list;
    }

    public void updateList(ArrayList<OptionModel> list) {
        this.list = list;
        // A full redraw, since the new list can differ in size and content at any position. No
        // per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_profile_details, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Name and value come from the same list entry, read twice by position, and rows follow
        // the list's order.
        holder.tvLabel.setText(list.get(position).getName());
        holder.tvValue.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        TextView tvValue;

        DetailViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }
}
