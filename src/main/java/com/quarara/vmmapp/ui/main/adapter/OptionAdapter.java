/*
 * Shows a list of strings, one inflated option_adapter row each, and reports taps by position
 * through the OnOptionSelect callback. The listener is set after construction through
 * setOnOptionSelect, and taps made before that are ignored.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.OnOptionSelect;
import com.quarara.vmmapp.utils.FontFace;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    /**
     * The list is held as passed rather than copied, so later changes by the caller appear once
     * the adapter is notified.
     */
    private ArrayList<String> list;
    private Context mContext;
    private OnOptionSelect onOptionSelect;

    public OptionAdapter(ArrayList<String> strings, Context context) {
        mContext = context;
        list = strings;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_adapter, parent, false);
        return new OptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.tvOption.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnOptionSelect(OnOptionSelect onOptionSelect) {
        this.onOptionSelect = onOptionSelect;
    }

    class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvOption;
        RelativeLayout layout;

        public OptionViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tvOptionName);
            tvOption.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
            layout = itemView.findViewById(R.id.optionSelectLayout);
            // The listener sits on optionSelectLayout rather than on itemView, so only taps inside
            // that layout count.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onOptionSelect != null) {
                // Reports the row index, not the string, so the receiver must map it back to its
                // own list.
                onOptionSelect.onSelect(getLayoutPosition());
            }
        }
    }
}
