/*
 * Drives a navigation drawer list in which position 0 is a profile header and each later position
 * is a menu row titled from the MenuModel list. getItemViewType picks header or item,
 * onCreateViewHolder inflates the matching layout, and the ViewHolder records holderid, which
 * onBindViewHolder then uses to choose header binding or row binding. Tapping a row moves the
 * highlighted selected_position and hands the MenuModel to the OnOptionSelect listener. The
 * header's photo and add-photo button open a photo screen, and updateProfile swaps the header data
 * and rebinds only position 0.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.MenuModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.MyProfilePhotosActivity;
import com.quarara.vmmapp.ui.main.activity.UpdateProfilePhotoActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

import java.util.ArrayList;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private OnOptionSelect onOptionSelect;
    private ArrayList<MenuModel> mNavTitles;
    /**
     * Starts at 1 so the first menu row under the header is highlighted before any tap; position 0
     * is always the header.
     */
    private int selected_position = 1;

    private Context mContext;
    private String fullName, id, image;

    public NavigationAdapter(Context c, ArrayList<MenuModel> Titles, String fullName, String id, String image) {
        this.mNavTitles = Titles;
        this.mContext = c;
        this.fullName = fullName;
        this.id = id;
        this.image = image;
    }

    @Override
    public void onBindViewHolder(NavigationAdapter.ViewHolder holder, int position) {
        // holderid is 1 for menu rows and 0 for the header, set in the ViewHolder constructor from
        // the view type.
        if (holder.holderid == 1) {
            // This rebind is what moves the highlight: onClick notifies both the old and the new
            // selected position, so each one is bound again with the matching colours.
            if (selected_position == position) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_color));
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            } else {
                // A recycled holder may still carry the grey background from an earlier selected
                // position, so unselected rows get the selector drawable back.
                holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.navigation_item_selector));
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            holder.textView.setText(mNavTitles.get(position).getTitle());
        } else {
            holder.Name.setText(fullName);
            holder.email.setText(id);
            // The profile image and the add-photo button both lead to loadAddPhoto.
            holder.profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadAddPhoto();
                }
            });

            //Load profile image if exist.
            if (!Utils.getUtils().isEmpty(image)) {
                // The button must be hidden explicitly, because a recycled header holder that
                // earlier bound an empty image left it visible.
                holder.btnAddPhoto.setVisibility(View.GONE);
                holder.profile.setCircularImage(image);
            } else {
                // The photo shown before, if any, is cleared.
                holder.profile.getProfileImage().setImageDrawable(null);
                Utils.getUtils().clearCache(holder.profile.getProfileImage());
                holder.btnAddPhoto.setVisibility(View.VISIBLE);
                holder.btnAddPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadAddPhoto();
                    }
                });
            }
        }
    }

    /**
     * Picks the screen from the photo list of the stored user object: with an empty list it opens
     * UpdateProfilePhotoActivity, otherwise MyProfilePhotosActivity.
     */
    private void loadAddPhoto() {
        Intent intent;
        if (Utils.getUtils().isArrayListEmpty(ResponsePreference.getUserObject(mContext).getPhotoModels())) {
            intent = new Intent(mContext, UpdateProfilePhotoActivity.class);
        } else {
            intent = new Intent(mContext, MyProfilePhotosActivity.class);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count includes the header, so mNavTitles needs an entry at index 0 for the header
        // slot, and menu rows are entries 1 onward.
        return mNavTitles.size();
    }

    /**
     * Only the header shows these three values, so notifying position 0 rebinds it without
     * rebinding the menu rows.
     */
    public void updateProfile(String image, String fullName, String id) {
        this.image = image;
        this.fullName = fullName;
        this.id = id;
        notifyItemChanged(0);
    }

    @Override
    public NavigationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        ViewHolder vhHeader = null;
        ViewHolder vhItem = null;
        // viewType comes from getItemViewType, which only returns TYPE_HEADER or TYPE_ITEM, so the
        // final null return is not reached by this adapter.
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_adpter, parent, false);
            vhItem = new ViewHolder(v, viewType);
            return vhItem;
        } else if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_header, parent, false);
            vhHeader = new ViewHolder(v, viewType);
            return vhHeader;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public void setOnOptionSelect(OnOptionSelect onOptionSelect) {
        this.onOptionSelect = onOptionSelect;
    }

    /**
     * One holder class serves both layouts, and only the fields for its own type are looked up, so
     * header fields stay null in a row holder and row fields stay null in the header holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int holderid;
        TextView textView;
        RelativeLayout rowLayout;
        TextView Name;
        TextView email;
        ProfilePhotoLoader profile;
        Button btnAddPhoto;


        public ViewHolder(View itemView, int ViewType) {
            super(itemView);
            if (ViewType == TYPE_ITEM) {
                textView = itemView.findViewById(R.id.tvNavOption);
                textView.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                rowLayout = itemView.findViewById(R.id.navigation_row);
                // Only rows register for clicks; the header holder never calls onClick.
                itemView.setOnClickListener(this);
                holderid = 1;
            } else {
                Name = itemView.findViewById(R.id.tvProfileNameHeader);
                Name.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
                email = itemView.findViewById(R.id.tvProfileEmailAddress);
                email.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                profile = itemView.findViewById(R.id.ivProfileHeaderLoader);
                btnAddPhoto = itemView.findViewById(R.id.btnAddPhoto);
                btnAddPhoto.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
                holderid = 0;
            }
        }


        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as currently laid out, and it is used both to
            // find the MenuModel and as the new selection. Taps on entries whose MenuEnum is
            // header, or taps made while no listener is set, change nothing.
            MenuModel.MenuEnum menuEnum = mNavTitles.get(getLayoutPosition()).getMenuEnum();
            if (onOptionSelect != null && menuEnum != MenuModel.MenuEnum.header) {
                // The old row is notified first so that it is rebound unhighlighted, then the new
                // one. For example, with row 1 selected, a tap on row 3 rebinds row 1 plain, sets
                // selected_position to 3, and rebinds row 3 in grey.
                notifyItemChanged(selected_position);
                selected_position = getLayoutPosition();
                notifyItemChanged(selected_position);
                onOptionSelect.onOptionSelect(mNavTitles.get(getLayoutPosition()));
            }
        }
    }

    /**
     * The callback receives the MenuModel of the tapped row.
     */
    public interface OnOptionSelect {
        void onOptionSelect(MenuModel menuModel);
    }
}
