/*
 * Shows a list of sections, each with a label, a button and either a two-column grid of its items
 * or a message card. Every bind builds a new GridAdapter for the row's nested RecyclerView from
 * the section's items and the shared base URL. It also wires the button to the listener set
 * through setSectionedClickedListener. updateList swaps the backing list and rebinds all rows.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.SectionModel;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

public class SectionedAdapter extends RecyclerView.Adapter<SectionedAdapter.SectionViewHolder> {

    private Context context;
    private SectionedClickedListener sectionedClickedListener;
    private ArrayList<SectionModel> sectionModelArrayList;
    /**
     * Handed unchanged to every GridAdapter the rows create.
     */
    private String baseUrl;

    public SectionedAdapter(Context context, ArrayList<SectionModel> sectionModelArrayList, String baseImageUrl) {
        this.context = context;
        this.sectionModelArrayList = sectionModelArrayList;
        this.baseUrl = baseImageUrl;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_sectioned, viewGroup, false);
        return new SectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, final int position) {

        final SectionModel sectionModel = sectionModelArrayList.get(position);

        holder.sectionLabel.setText(sectionModel.getSectionLabel());

        // Row 0 hides the button and card and other rows show them. The item check below then sets
        // the card's visibility again in both of its branches, so only the button's visibility
        // from this step lasts.
        if (position == 0) {
            holder.showAllButton.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);

        } else {
            holder.showAllButton.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
        }
        if (!Utils.getUtils().isArrayListEmpty(sectionModel.getItemArrayList())) {

            holder.showAllButton.setText(context.getString(R.string.show_all));
            holder.cardView.setVisibility(View.INVISIBLE);
            holder.itemRecyclerView.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the inner grid takes no part in nested scrolling
            // with the outer list.
            holder.itemRecyclerView.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    context, 2);
            holder.itemRecyclerView.setLayoutManager(gridLayoutManager);
            GridAdapter adapter = new GridAdapter(context, sectionModel.getItemArrayList(), baseUrl);
            holder.itemRecyclerView.setAdapter(adapter);

        } else {
            // An empty section keeps its grid's space (INVISIBLE, not GONE) and shows the card,
            // with the partner-preference text on the button.
            holder.itemRecyclerView.setVisibility(View.INVISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.showAllButton.setText(context.getString(R.string.label_set_partener_preference));
            // Only rows 0 and 1 get a message here; a recycled holder at any other row keeps the
            // text it last showed.
            switch (position) {
                case 0:
                case 1:
                    holder.txtClickMsg.setText(context.getString(R.string.msg_set_preference));
                    break;
            }
        }


        // A fresh listener is set on every bind, replacing the one from the holder's earlier row.
        // It captures this bind's position and model and reads the listener field at click time,
        // so a listener set later still receives clicks. Only row 1 reports: with items it calls
        // onMatchProfileClick, without items onPartnerPreferenceClick. Clicks on other rows do
        // nothing.
        holder.showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionedClickedListener != null) {
                    if (!Utils.getUtils().isArrayListEmpty(sectionModel.getItemArrayList())) {
                        switch (position) {
                            case 1:
                                sectionedClickedListener.onMatchProfileClick();
                                break;
                        }

                    } else {
                        switch (position) {
                            case 1:
                                sectionedClickedListener.onPartnerPreferenceClick();
                                break;
                        }
                    }
                }
            }
        });

    }

    public void setSectionedClickedListener(SectionedClickedListener sectionedClickedListener) {
        this.sectionedClickedListener = sectionedClickedListener;
    }


    /**
     * Keeps the given list by reference and redraws every row; later changes to that list show
     * only after another notify.
     */
    public void updateList(ArrayList<SectionModel> sectionModelArrayList) {
        this.sectionModelArrayList = sectionModelArrayList;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    /**
     * Fields are package-private so the generated binder in this package can assign them.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSectionName)
        TextView sectionLabel;
        @BindView(R.id.btnShowAll)
        Button showAllButton;
        @BindView(R.id.sectionRecyclerView)
        RecyclerView itemRecyclerView;
        @BindView(R.id.txtClickMsg)
        TextView txtClickMsg;
        @BindView(R.id.cardClickMsg)
        CardView cardView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    public interface SectionedClickedListener {

        void onPendingProfileClick();

        void onMatchProfileClick();

        void onSearchClick();

        void onPartnerPreferenceClick();
    }
}
