/*
 * Builds success-story cards. Each row's image view is sized once, at creation, to a height that
 * utils computes for the screen. Each bind then sets the names and the story, and has Glide load
 * the photo from the success-story image URL plus the model's image name. updateList replaces the
 * list and redraws every row.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.SuccessStoryModel;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

/**
 * A card per success story: the couple's photo, their names and their story.
 */
public class SuccessStoreAdapter extends RecyclerView.Adapter<SuccessStoreAdapter.StoryViewHolder> {
    private Context mContext;
    private ArrayList<SuccessStoryModel> list;

    public SuccessStoreAdapter(Context context, ArrayList<SuccessStoryModel> list) {
        this.mContext = context;
        this.list = list;
    }

    public void updateList(ArrayList<SuccessStoryModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_success_story, parent, false);
        // Fixing the height before any image loads keeps the cards the same size whatever the
        // photo's proportions. Because it is done at creation, recycled views keep it.
        view.findViewById(R.id.ivStory).getLayoutParams().height = Utils.getUtils().getSuccessStoryHeight(mContext);
        return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        SuccessStoryModel model = list.get(position);
        holder.tvName.setText(model.getName());
        holder.tvStory.setText(model.getStory());
        // Loading into a recycled view replaces that view's previous Glide request, so an earlier
        // photo does not land in a reused card.
        Glide.with(mContext).load(Constants.SUCCESS_STORY_IMAGE_URL + model.getImage()).into(holder.ivStory);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both here and when passed to updateList, since its size is
        // read directly.
        return list.size();
    }

    static class StoryViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStory;
        TextView tvName;
        TextView tvStory;

        StoryViewHolder(View itemView) {
            super(itemView);
            ivStory = (ImageView) itemView.findViewById(R.id.ivStory);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvStory = (TextView) itemView.findViewById(R.id.tvStory);
        }
    }
}
