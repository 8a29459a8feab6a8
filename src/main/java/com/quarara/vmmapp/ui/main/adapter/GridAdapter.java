/*
 * Backs a RecyclerView grid of profile cards. Each cell shows either the profile photo or, when
 * the profile has none, an error image and a request-photo button, followed by name, age, height
 * and sub-caste lines that hide when empty. The constructor reads the stored user object and caste
 * once. Those values decide how names are rendered and which caste slug a photo request sends.
 * Tapping the photo opens the profile details screen, and the request button sends a photo request
 * whose reply or error is shown in an alert.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.requestModels.RequestModels;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.ProfileDetailsActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

import java.util.ArrayList;
import java.util.Map;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridShortView> {
    private Context mContext;
    private ArrayList<ProfileListModel> list;
    /**
     * Stays empty when there is no stored caste or its short name is empty, and is then sent
     * unchanged as the caste slug of a photo request.
     */
    private String casteSmallName;
    private UserObject userObject;
    private String mImageUrl;
    private Utils utils;
    /**
     * True only when the first account-details entry is non-null and reports paid; getProfileName
     * uses it to decide how each card's name is rendered.
     */
    private boolean isPaidUser;

    public GridAdapter(Context mContext, ArrayList<ProfileListModel> list, String imageUrl) {
        casteSmallName = "";
        this.mContext = mContext;
        this.list = list;
        mImageUrl = imageUrl;
        utils = Utils.getUtils();
        userObject = ResponsePreference.getUserObject(mContext);
        isPaidUser = false;
        // Only the first plan in the account details is consulted, and an empty list leaves the
        // user unpaid.
        if (!utils.isArrayListEmpty(userObject.getAccountDetails())) {
            MyPlanModel myPlanModel = userObject.getAccountDetails().get(0);
            isPaidUser = myPlanModel != null && myPlanModel.isPaid();
        }

        // getUserCaste is read up to three times here, and a null caste or an empty short name
        // keeps the empty default.
        if (ResponsePreference.getUserCaste(mContext) != null && !utils.isEmpty(ResponsePreference.getUserCaste(mContext).getCastSmallName())) {
            casteSmallName = ResponsePreference.getUserCaste(mContext).getCastSmallName();
        }

    }

    @Override
    public GridShortView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gird, parent, false);
        return new GridShortView(view);
    }

    @Override
    public void onBindViewHolder(GridShortView holder, int position) {
        // Holders are recycled, so the photo area and each optional line set their visibility in
        // both branches; otherwise a cell could keep views left over from an earlier profile.
        ProfileListModel profileListModel = list.get(position);
        if (!utils.isArrayListEmpty(profileListModel.getProfilePhoto())) {
            Logger.d("Image", position + "");
            holder.ivProfile.setVisibility(View.VISIBLE);
            holder.btnRequestPhoto.setVisibility(View.INVISIBLE);
            holder.ivErrorImage.setVisibility(View.GONE);
            // The URL joins the base, the registration id and the chosen picture with slashes; for
            // example base B, id 42 and picture a.jpg give B/42/a.jpg.
            holder.ivProfile.loadImage(mImageUrl + "/" + profileListModel.getRegistrationId() + "/" + SearchUtil.getProfilePic(profileListModel.getProfilePhoto()));
        } else {
            Logger.d("requestPhoto", position + "");
            // Clearing the cache entry and the drawable keeps a recycled cell from showing the
            // previous profile's photo beside the request button.
            utils.clearCache(holder.ivProfile.getProfileImage());
            holder.ivProfile.getProfileImage().setImageDrawable(null);

            holder.ivErrorImage.setVisibility(View.VISIBLE);
            utils.setImageViewWithResoure(mContext, R.drawable.ic_error_image, holder.ivErrorImage);
            holder.btnRequestPhoto.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(utils.getProfileName(profileListModel, isPaidUser));
        if (!utils.isEmpty(profileListModel.getAge())) {
            holder.tvDOB.setVisibility(View.VISIBLE);
            // The label_year format string receives the age as its argument, and label_height
            // below works the same way with the height.
            holder.tvDOB.setText(mContext.getString(R.string.label_year, profileListModel.getAge()));
        } else {
            holder.tvDOB.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(profileListModel.getHeight())) {
            holder.tvHeight.setVisibility(View.VISIBLE);
            holder.tvHeight.setText(mContext.getString(R.string.label_height, profileListModel.getHeight()));
        } else {
            holder.tvHeight.setVisibility(View.GONE);
        }

        if (!utils.isEmpty(profileListModel.getSubCaste())) {
            holder.tvSubCaste.setVisibility(View.VISIBLE);
            holder.tvSubCaste.setText(profileListModel.getSubCaste());
        } else {
            holder.tvSubCaste.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner, non-static class so that its click handlers can reach the adapter's list,
     * context and user data. ButterKnife.bind fills the annotated fields and must run before the
     * typeface is applied to btnRequestPhoto.
     */
    class GridShortView extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGridView)
        ProfilePhotoLoader ivProfile;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDOB)
        TextView tvDOB;
        @BindView(R.id.tvHeight)
        TextView tvHeight;
        @BindView(R.id.tvSubCaste)
        TextView tvSubCaste;
        @BindView(R.id.btnRequestPhoto)
        Button btnRequestPhoto;
        @BindView(R.id.ivErrorImage)
        ImageView ivErrorImage;

        GridShortView(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            btnRequestPhoto.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
        }

        @OnClick(R.id.ivGridView)
        void onProfilePhotoClick() {
            Intent intent = new Intent(mContext, ProfileDetailsActivity.class);
            // getLayoutPosition maps the tapped holder back to its list entry, and the whole
            // ProfileListModel is stored under the registrationId key, not only the id.
            intent.putExtra("registrationId", list.get(getLayoutPosition()));
            mContext.startActivity(intent);
        }

        @OnClick(R.id.btnRequestPhoto)
        void onRequestPhotoClick() {
            // A photo request is sent only when the current user has photos of their own;
            // otherwise the add-photo prompt is shown and nothing is sent.
            if (!utils.isArrayListEmpty(userObject.getPhotoModels())) {
                RequestModels requestModels = new RequestModels();
                requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                requestModels.setMyResitrationId(userObject.getRegisterId());
                requestModels.setRegistrationId(list.get(getLayoutPosition()).getRegistrationId());
                // The request fields are serialized to JSON with Gson, and getRequestMap turns
                // that JSON into the map passed to the call.
                requestPhoto(casteSmallName, utils.getRequestMap(utils.getGson().toJson(requestModels)));
            } else {
                utils.showAddPhoto(mContext);
            }
        }
    }

    private void requestPhoto(String casteSlug, Map<String, String> requestMap) {
        // On success an alert appears only when the reply carries a non-empty message, while
        // onError shows the given message as it is.
        RxApiCall.getApiCall().requestPhoto(casteSlug, requestMap, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel apiModel) {
                if (apiModel != null && !utils.isEmpty(apiModel.getMessage())) {
                    utils.showSimpleAlertView(mContext, apiModel.getMessage(), mContext.getString(R.string.label_ok));
                }
            }

            @Override
            public void onError(String message) {
                utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
            }
        });
    }

}
