/*
 * Shows a RecyclerView list of profile summaries and handles the actions on each row. The
 * constructor reads the signed-in user from ResponsePreference once, and from it sets the paid
 * flag and the caste short name that every later footer request sends. onBindViewHolder fills a
 * ProfileShortView from the ProfileListModel at its position. It then attaches a new
 * RequestApiCall to that row's RequestFooter. Footer actions and the photo-request button ask for
 * confirmation first, then pass the footer a request map built from a RequestModels serialized
 * with Gson. A contact click on a row that has a mobile number calls the ContactCallback directly,
 * so makeCall must be called before that can happen.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.apiModel.requestModels.RequestModels;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ContactCallback;
import com.quarara.vmmapp.callback.RequestClicks;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.ProfileDetailsActivity;
import com.quarara.vmmapp.ui.main.activity.UserPhotosActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;
import com.quarara.vmmapp.widget.RequestFooter;

import java.util.ArrayList;

public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ProfileShortView> {
    private Context mContext;
    private ArrayList<ProfileListModel> list;
    private Utils utils;
    private String mImageUrl;
    private ContactCallback contactCallback;
    private UserObject userObject;
    /**
     * This flag is fixed when the adapter is built and is passed to getProfileName. A plan change
     * after that point does not affect the names shown.
     */
    private boolean isPaidUser;
    /**
     * Stays empty when no caste is stored or its short name is empty. It is the first argument of
     * every footer request.
     */
    private String casteSmallName = "";

    public ProfileListAdapter(Context context, ArrayList<ProfileListModel> list, String imageUrl) {
        mContext = context;
        this.list = list;
        mImageUrl = imageUrl;
        utils = Utils.getUtils();
        userObject = ResponsePreference.getUserObject(mContext);
        isPaidUser = Boolean.FALSE;
        // Only the first account-details entry decides the flag. An empty list or a null first
        // entry leaves it false.
        if (!utils.isArrayListEmpty(userObject.getAccountDetails())) {
            MyPlanModel dataObject = userObject.getAccountDetails().get(0);
            isPaidUser = dataObject != null && dataObject.isPaid();
        }

        if (ResponsePreference.getUserCaste(mContext) != null && !utils.isEmpty(ResponsePreference.getUserCaste(mContext).getCastSmallName())) {
            casteSmallName = ResponsePreference.getUserCaste(mContext).getCastSmallName();
        }

    }

    /**
     * Only stores the callback. onRequestContactClick uses it when a row already has a mobile
     * number.
     */
    public void makeCall(ContactCallback contactCallback) {
        this.contactCallback = contactCallback;
    }

    /**
     * The new list reference replaces the old one rather than being copied into it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void updateProfileList(ArrayList<ProfileListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ProfileShortView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_row, parent, false);
        return new ProfileShortView(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileShortView holder, int position) {
        ProfileListModel model = list.get(position);
        // A non-empty photo list shows the loader and hides both the error image and the request
        // button. An empty list shows the error image and the request button instead.
        if (!utils.isArrayListEmpty(model.getProfilePhoto())) {
            Logger.d("Image", "" + position);
            holder.ivProfile.setVisibility(View.VISIBLE);
            holder.ivErrorImage.setVisibility(View.GONE);
            holder.btnRequestPhoto.setVisibility(View.INVISIBLE);

            // The URL is the base, the registration id and the chosen picture name, joined with
            // slashes. For example, a base "B", id 42 and picture "p.jpg" give "B/42/p.jpg".
            holder.ivProfile.loadImage(mImageUrl + "/" + model.getRegistrationId() + "/" + SearchUtil.getProfilePic(model.getProfilePhoto()));
        } else {
            Logger.d("requestPhoto", "" + position);
            // Clears the cache and the drawable so that an image from an earlier bind of this
            // holder does not stay on screen.
            utils.clearCache(holder.ivProfile.getProfileImage());
            holder.ivProfile.getProfileImage().setImageDrawable(null);
            holder.ivErrorImage.setVisibility(View.VISIBLE);
            utils.setImageViewWithResoure(mContext, R.drawable.ic_error_image, holder.ivErrorImage);
            holder.btnRequestPhoto.setVisibility(View.VISIBLE);
        }
        holder.tvAboutyourSelf.setText(utils.getProfileName(model, isPaidUser));
        // Each optional detail is filled in when it is non-empty and hidden otherwise.
        if (!utils.isEmpty(model.getAge()))
            holder.tvDOB.setText(mContext.getString(R.string.label_year, model.getAge()));
        else
            holder.tvDOB.setVisibility(View.GONE);

        if (!utils.isEmpty(model.getEducation()))
            holder.tvEducation.setText(mContext.getString(R.string.label_education, model.getEducation()));
        else
            holder.tvEducation.setVisibility(View.GONE);

        if (!utils.isEmpty(model.getOccupation()))
            holder.tvOccupation.setText(model.getOccupation());
        else
            holder.tvOccupation.setVisibility(View.GONE);

        if (!utils.isEmpty(model.getHeight()))
            holder.tvHeight.setText(mContext.getString(R.string.label_height, model.getHeight()));
        else
            holder.tvHeight.setVisibility(View.GONE);

        if (!utils.isEmpty(model.getLocation()))
            holder.tvCity.setText(model.getLocation());
        else
            holder.tvCity.setVisibility(View.GONE);

        if (!utils.isEmpty(model.getSubCaste()))
            holder.tvSubCaste.setText(model.getSubCaste());
        else
            holder.tvSubCaste.setVisibility(View.GONE);

        // The footer's photo count shows the size of the photo list, for example 3 for three
        // photos. It is hidden when the list is empty.
        if (!utils.isArrayListEmpty(model.getProfilePhoto())) {
            holder.requestFooter.setPhotoCountVisibility(View.VISIBLE);
            holder.requestFooter.setPhotoCount(model.getProfilePhoto().size());
        } else {
            holder.requestFooter.setPhotoCountVisibility(View.GONE);
        }

        // The alternate number becomes the second format argument with a leading " , ". For
        // example, mobile "111" with alternate "222" passes "111" and " , 222". With no alternate,
        // it passes "".
        if (!utils.isEmpty(model.getMobileNumber())) {
            holder.tvMobileNumber.setVisibility(View.VISIBLE);
            String alternateNumber = "";
            if (!utils.isEmpty(model.getAlternateNumber())) {
                alternateNumber = " , " + model.getAlternateNumber();
            }
            holder.tvMobileNumber.setText(mContext.getString(R.string.label_contact_number, model.getMobileNumber(), alternateNumber));
        } else {
            holder.tvMobileNumber.setVisibility(View.GONE);
        }
        // A new handler is built on every bind. It captures the position at bind time, and all its
        // actions index list with that position.
        holder.requestFooter.setRequestClickListener(new RequestApiCall(position, holder.requestFooter));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder's fields are filled through ButterKnife, and its two click methods are wired to
     * the ivProfilePhoto and btnRequestPhoto ids.
     */
    class ProfileShortView extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProfilePhotoLoader)
        ProfilePhotoLoader ivProfile;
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
        @BindView(R.id.requestFooter)
        RequestFooter requestFooter;
        @BindView(R.id.tvMobileNumber)
        TextView tvMobileNumber;
        @BindColor(R.color.colorPrimary)
        int primaryColor;
        @BindView(R.id.ivErrorImage)
        ImageView ivErrorImage;

        ProfileShortView(View itemView) {
            super(itemView);
            // Binding has to come before the typeface calls, because they dereference the bound
            // fields.
            ButterKnife.bind(this, itemView);
            tvAboutyourSelf.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvDOB.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvEducation.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvHeight.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvOccupation.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvSubCaste.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvCity.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            tvMobileNumber.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            btnRequestPhoto.setTypeface(FontFace.getFontFace(mContext).getFaceBold());
            // Keeps this holder out of RecyclerView's recycle pool.
            setIsRecyclable(Boolean.FALSE);
        }

        @OnClick(R.id.ivProfilePhoto)
        void onProfilePhotoClick() {
            Intent intent = new Intent(mContext, ProfileDetailsActivity.class);
            // The "registrationId" extra carries the whole ProfileListModel, not just an id. The
            // model is taken at the holder's layout position when the click happens.
            intent.putExtra("registrationId", list.get(getLayoutPosition()));
            mContext.startActivity(intent);
        }

        @OnClick(R.id.btnRequestPhoto)
        void onRequestPhoto() {
            // A photo request is offered only when the current user has photos of their own.
            // Otherwise showAddPhoto prompts them to add some.
            if (!utils.isArrayListEmpty(userObject.getPhotoModels())) {
                utils.showDialog(mContext, mContext.getString(R.string.label_alert), mContext.getString(R.string.msg_request_photo), new AlertListener() {
                    @Override
                    public void onYesPressed() {
                        RequestModels requestModels = new RequestModels();
                        requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                        requestModels.setMyResitrationId(userObject.getRegisterId());
                        // The row is looked up by layout position at the moment the user confirms,
                        // not at the moment of the first click.
                        requestModels.setRegistrationId(list.get(getLayoutPosition()).getRegistrationId());
                        requestFooter.requestPhoto(casteSmallName, utils.getRequestMap(utils.getGson().toJson(requestModels)));
                    }

                    @Override
                    public void onNoPressed() {

                    }
                });
            } else {
                utils.showAddPhoto(mContext);
            }
        }
    }

    /**
     * One handler exists for each bound row. Every action it runs reuses the same requestModels
     * object, so a field set by one action is still set when a later action serializes it.
     */
    private class RequestApiCall implements RequestClicks {
        int pos;
        RequestFooter requestFooter;
        RequestModels requestModels = new RequestModels();

        RequestApiCall(int pos, RequestFooter requestFooter) {
            this.pos = pos;
            this.requestFooter = requestFooter;
        }

        @Override
        public void onSendInterestClick() {
            utils.showDialog(mContext, mContext.getString(R.string.label_alert), mContext.getString(R.string.msg_sendInterest), new AlertListener() {
                @Override
                public void onYesPressed() {
                    requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                    requestModels.setMyResitrationId(userObject.getRegisterId());
                    requestModels.setRegistrationId(list.get(pos).getRegistrationId());
                    requestFooter.sendInterest(casteSmallName, utils.getRequestMap(utils.getGson().toJson(requestModels)));
                }

                @Override
                public void onNoPressed() {

                }
            });
        }

        @Override
        public void onRequestContactClick() {
            // When the row already has a mobile number, it is passed to contactCallback, which
            // must have been set through makeCall. Otherwise the user confirms and the footer
            // sends a contact request.
            if (!utils.isEmpty(list.get(pos).getMobileNumber())){
                contactCallback.makeCall(list.get(pos).getMobileNumber());
            }else {
                utils.showDialog(mContext, mContext.getString(R.string.label_alert), mContext.getString(R.string.msg_contact), new AlertListener() {
                    @Override
                    public void onYesPressed() {
                        requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                        requestModels.setMyResitrationId(userObject.getRegisterId());
                        requestModels.setRegistrationId(list.get(pos).getRegistrationId());
                        requestFooter.requestContact(casteSmallName,utils.getRequestMap(utils.getGson().toJson(requestModels)));
                    }

                    @Override
                    public void onNoPressed() {

                    }
                });
            }

        }

        @Override
        public void onRequestPhotoClick() {
            // With photos, this opens UserPhotosActivity with the whole model as the "profileList"
            // extra. Without photos, it shows an alert naming the profile.
            if (!utils.isArrayListEmpty(list.get(pos).getProfilePhoto())) {
                Intent intent = new Intent(mContext, UserPhotosActivity.class);
                intent.putExtra("profileList", list.get(pos));
                mContext.startActivity(intent);
            } else {
                // Falls back to the label_user string when getProfileName returns an empty name.
                String name = !utils.isEmpty(utils.getProfileName(list.get(pos), isPaidUser)) ? utils.getProfileName(list.get(pos), isPaidUser) : mContext.getString(R.string.label_user);
                utils.showSimpleAlertView(mContext, mContext.getString(R.string.label_no_album_photo, name), mContext.getString(R.string.label_ok));
            }
        }

        @Override
        public void onFavouriteClick() {
            utils.showDialog(mContext, mContext.getString(R.string.label_alert), mContext.getString(R.string.msg_fav_profile), new AlertListener() {
                @Override
                public void onYesPressed() {
                    requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                    // A favourite request identifies the profile by rid and the current user by
                    // userId, not by the registration ids used in the other requests.
                    requestModels.setRid(list.get(pos).getRid());
                    requestModels.setUserId(userObject.getUserid());
                    requestFooter.requestFav(casteSmallName, utils.getRequestMap(utils.getGson().toJson(requestModels)));
                }

                @Override
                public void onNoPressed() {

                }
            });
        }
    }
}
