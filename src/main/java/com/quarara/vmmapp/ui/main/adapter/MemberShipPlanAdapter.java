/*
 * Binds a list of feature strings to single-TextView rows, one row per string in list order.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarara.vmmapp.R;

import java.util.ArrayList;

/**
 * A line per feature of a membership plan.
 */
public class MemberShipPlanAdapter extends RecyclerView.Adapter<MemberShipPlanAdapter.FeatureViewHolder> {
    private ArrayList<String> features;

    public MemberShipPlanAdapter(ArrayList<String> features) {
        this.features = features;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casting the inflated root to TextView requires adapter_plan_feature to have a TextView
        // as its top-level view.
        return new FeatureViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        holder.tvFeature.setText(features.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the features arrive.
        return features == null ? 0 : features.size();
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        TextView tvFeature;

        FeatureViewHolder(TextView itemView) {
            super(itemView);
            tvFeature = itemView;
        }
    }
}
