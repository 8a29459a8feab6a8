/*
 * Backs a RecyclerView list of pending interest profiles. Each row shows a photo or request-photo
 * button, plus name, age, education, occupation, height, city and sub-caste lines that collapse
 * when empty. Accept and reject taps are passed, with the profile's registration id and row
 * position, to a listener set from outside. A photo tap opens the profile details screen. The
 * caller supplies the paid status, which only affects how names are rendered, and removeItem and
 * updateList change the backing list.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AcceptRejectProfileListener;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.ui.main.activity.ProfileDetailsActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

import java.util.ArrayList;

public class InterestPendingAdapter extends RecyclerView.Adapter<InterestPendingAdapter.InterestPendingViewHolder> {
    private ArrayList<ProfileListModel> list;
    private Context mContext;
    private String mImageUrl;
    private Utils utils = Utils.getUtils();
    /**
     * May stay null; onClick then ignores every tap, including the photo tap.
     */
    private AcceptRejectProfileListener mAcceptRejectProfileListener;
    private boolean isPaidUser;

    public InterestPendingAdapter(Context context, ArrayList<ProfileListModel> list, String imageUrl, boolean isPaidUser) {
        this.list = list;
        mContext = context;
        this.isPaidUser = isPaidUser;
        mImageUrl = imageUrl;
    }

    @Override
    public InterestPendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pending, parent, false);
        return new InterestPendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InterestPendingViewHolder holder, int position) {
        // Holders are recycled, so each optional text line sets its visibility in both branches to
        // avoid showing values from an earlier profile.
        ProfileListModel model = list.get(position);

        if (!utils.isArrayListEmpty(model.getProfilePhoto())) {
            Logger.d("Image", position + "");
            holder.profilePhotoLoader.setVisibility(View.VISIBLE);
            holder.btnRequestPhoto.setVisibility(View.INVISIBLE);
            // The URL is the base, the registration id and the chosen picture joined with slashes;
            // for example base B, id 7 and picture p.jpg give B/7/p.jpg.
            holder.profilePhotoLoader.loadImage(mImageUrl + "/" + model.getRegistrationId() + "/" + SearchUtil.getProfilePic(model.getProfilePhoto()));
        } else {
            Logger.d("requestPhoto", position + "");
            // The image is emptied and its cache entry cleared so a recycled row doesn't keep the
            // previous profile's photo.
            holder.profilePhotoLoader.getProfileImage().setImageDrawable(null);
            utils.clearCache(holder.profilePhotoLoader.getProfileImage());
            holder.btnRequestPhoto.setVisibility(View.VISIBLE);
        }
        holder.tvAboutyourSelf.setText(utils.getProfileName(model, isPaidUser));

        if (!utils.isEmpty(model.getAge())) {
            holder.tvDOB.setVisibility(View.VISIBLE);
            holder.tvDOB.setText(mContext.getString(R.string.label_year, model.getAge()));
        } else {
            holder.tvDOB.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(model.getEducation())) {
            holder.tvEducation.setVisibility(View.VISIBLE);
            holder.tvEducation.setText(mContext.getString(R.string.label_education, model.getEducation()));
        } else {
            holder.tvEducation.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(model.getOccupation())) {
            holder.tvOccupation.setVisibility(View.VISIBLE);
            holder.tvOccupation.setText(model.getOccupation());
        } else {
            holder.tvOccupation.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(model.getHeight())) {
            holder.tvHeight.setVisibility(View.VISIBLE);
            holder.tvHeight.setText(mContext.getString(R.string.label_height, model.getHeight()));
        } else {
            holder.tvHeight.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(model.getLocation())) {
            holder.tvCity.setVisibility(View.VISIBLE);
            holder.tvCity.setText(model.getLocation());
        } else {
            holder.tvCity.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(model.getSubCaste())) {
            holder.tvSubCaste.setVisibility(View.VISIBLE);
            holder.tvSubCaste.setText(model.getSubCaste());
        } else {
            holder.tvSubCaste.setVisibility(View.GONE);
        }

    }

    /**
     * The item is removed from the backing list first and then reported at the same index, so only
     * that row is animated away and later rows shift up by one. The position must be in range or
     * ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The reference is replaced rather than the contents copied, so later removeItem calls act on
     * the caller's new list; notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(ArrayList<ProfileListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAcceptRejectProfileListener(AcceptRejectProfileListener acceptRejectProfileListener) {
        mAcceptRejectProfileListener = acceptRejectProfileListener;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class InterestPendingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAboutMySelf)
        TextView tvAboutyourSelf;
        @BindView(R.id.tvDOB)
        TextView tvDOB;
        @BindView(R.id.tvEducation)
        TextView tvEducation;
        @BindView(R.id.tvHeight)
        TextView tvHeight;
        @BindView(R.id.tvOccpuation)
        TextView tvOccupation;
        @BindView(R.id.tvSubCaste)
        TextView tvSubCaste;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.btnRequestPhoto)
        Button btnRequestPhoto;
        @BindView(R.id.btnAccept)
        Button btnAccept;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.pendingProfileLoader)
        ProfilePhotoLoader profilePhotoLoader;

        public InterestPendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            profilePhotoLoader.setHeightToWidth();

            tvAboutyourSelf.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvDOB.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvEducation.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvHeight.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvOccupation.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvSubCaste.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvCity.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            // Hidden when the holder is created; onBindViewHolder later makes it visible or
            // invisible depending on whether the profile has photos.
            btnRequestPhoto.setVisibility(View.GONE);
            btnAccept.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
            btnReject.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());

        }

        /**
         * One handler serves three ids, and the whole switch is skipped when no listener is set.
         * The position passed to the listener is the layout position at tap time, an index of the
         * kind removeItem takes.
         */
        @OnClick({R.id.btnAccept, R.id.btnReject, R.id.pendingProfileLoader})
        public void onClick(View view) {
            if (mAcceptRejectProfileListener != null)
                switch (view.getId()) {
                    case R.id.btnAccept:
                        mAcceptRejectProfileListener.onAcceptProfile(list.get(getLayoutPosition()).getRegistrationId(), getLayoutPosition());
                        break;
                    case R.id.btnReject:
                        mAcceptRejectProfileListener.onRejectProfile(list.get(getLayoutPosition()).getRegistrationId(), getLayoutPosition());
                        break;
                    case R.id.pendingProfileLoader:
                        Intent intent = new Intent(mContext, ProfileDetailsActivity.class);
                        // The full ProfileListModel is stored under the registrationId key, as in
                        // the grid adapter.
                        intent.putExtra("registrationId", list.get(getLayoutPosition()));
                        mContext.startActivity(intent);
                        break;
                }

        }
    }
}
