/*
 * Shows one profile passed in the starting intent: a header with name and photo, then a three-tab
 * pager filled from a profile-details API response. onCreate binds the views and reads the
 * profile. It then calls initViews, and makeApiCall only when online; without the extra, nothing
 * is set up. Footer actions go through RequestApiCall, which confirms in a dialog and then hands a
 * JSON request map to RequestFooter, or places a phone call. For a call, the number waits in
 * mobileNumber until the permission result arrives. onDestroy releases the view bindings and the
 * pending details call.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.requestModels.RequestModels;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.RequestClicks;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments.ProfileDetailsPager;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.widget.ErrorLayout;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;
import com.quarara.vmmapp.widget.RequestFooter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class ProfileDetailsActivity extends BaseActivity {

    @BindView(R.id.profileDetailstoolbar)
    Toolbar toolbar;
    @BindView(R.id.profileDetailsPager)
    ViewPager viewPager;
    @BindView(R.id.ivProfileDescriptionPhotoLoader)
    ProfilePhotoLoader ivProfilePhoto;
    @BindView(R.id.profileDetailsTab)
    TabLayout tab;
    @BindView(R.id.profile_details_footer)
    RequestFooter requestFooter;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.btnRequestPhoto)
    Button btnRequestPhoto;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorLayout)
    ErrorLayout errorLayout;
    @BindView(R.id.txtProfileName)
    TextView txtProfileName;
    /**
     * The activity itself, kept for dialogs, strings and the font lookup.
     */
    private Context mContext;
    /**
     * The in-flight details call, unsubscribed in onDestroy. Each retry from the error layout
     * replaces it.
     */
    private Subscription subscription;
    /**
     * Read from the intent; every handler below dereferences it, so they rely on onCreate having
     * found it.
     */
    private ProfileListModel profileListModel;
    /**
     * Tab titles in page order (about, family, looking for); their length, 3, also serves as the
     * pager's page count.
     */
    private CharSequence[] titles;
    /**
     * Carries the number across the asynchronous permission request.
     */
    private String mobileNumber;
    Unbinder unbinder;

    /**
     * Left empty, so regaining a connection does not by itself fetch the details; the error
     * layout's retry button does.
     */
    @Override
    public void onNetworkAvailable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);
        mContext = this;
        // Must follow setContentView, because the views are looked up in the content view just
        // set.
        unbinder = ButterKnife.bind(this);
        titles = new CharSequence[]{getString(R.string.label_about_tab),
                getString(R.string.label_family_tab), getString(R.string.label_looking_for_tab)};
        if (getIntent() != null) {
            // The extra under this key is cast to the whole ProfileListModel, not just an id.
            profileListModel = (ProfileListModel) getIntent().getSerializableExtra("registrationId");
        }
        // With no profile, no views are set up and no request is made, so the screen stays as laid
        // out.
        if (profileListModel != null) {
            initViews();
            if (isInternetConnected()) {
                makeApiCall();
            } else {
                showInternetDialog();
            }
        }
    }


    /**
     * Fills the header from the list model before any response arrives, so the name and photo
     * appear at once.
     */
    private void initViews() {

        if (profileListModel != null) {
            toolbar.setTitle("");
            txtProfileName.setText(utils.getProfileName(profileListModel, isPaidUser()));
            ivProfilePhoto.setHeightToWidth();
            if (!utils.isArrayListEmpty(profileListModel.getProfilePhoto())) {
                // The URL is base + "/" + registrationId + "/" + picture name. For example, id
                // "R1" and picture "a.jpg" give base + "/R1/a.jpg".
                ivProfilePhoto.loadImage(getImageBaseURL() + "/" + profileListModel.getRegistrationId() + "/" +
                        SearchUtil.getProfilePic(profileListModel.getProfilePhoto()));
            }
        }


        // setSupportActionBar must come before getSupportActionBar, which would otherwise return
        // no toolbar-backed bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One RequestApiCall handles every footer action for this screen.
        requestFooter.setRequestClickListener(new RequestApiCall());

        btnRequestPhoto.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());

        // When the profile has photos, the request button is hidden and the footer shows the count
        // (three photos show 3). With none, the button shows and the count hides.
        if (!utils.isArrayListEmpty(profileListModel.getProfilePhoto())) {
            btnRequestPhoto.setVisibility(View.GONE);
            requestFooter.setPhotoCountVisibility(View.VISIBLE);
            requestFooter.setPhotoCount(profileListModel.getProfilePhoto().size());

        } else {
            btnRequestPhoto.setVisibility(View.VISIBLE);
            requestFooter.setPhotoCountVisibility(View.GONE);
        }

    }


    /**
     * Parameters for the details call, rebuilt on each call, so a retry uses the auth token
     * current at that moment.
     */
    private Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("registration_id", profileListModel.getRegistrationId());
        return map;
    }


    /**
     * Shows progress and starts the call. The error layout's retry button re-enters this method.
     */
    private void makeApiCall() {
        progressBar.setVisibility(View.VISIBLE);
        subscription = RxApiCall.getApiCall().getProfileDetails(getCasteSmallName(), getMap(), new ApiHandler<ProfileDetailsModel>() {
            @Override
            public void onSuccess(ProfileDetailsModel response) {
                // The UI is updated only for a non-null response while isActivityAdded() holds;
                // otherwise nothing on screen changes.
                if (response != null && isActivityAdded()) {
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    requestFooter.setVisibility(View.VISIBLE);
                    // The pager gets the titles, the full response and the list model, with a page
                    // count of titles.length, which is 3.
                    ProfileDetailsPager profileDetailsPager = new ProfileDetailsPager(getSupportFragmentManager(), titles, response, profileListModel, titles.length);
                    viewPager.setAdapter(profileDetailsPager);
                    // Runs after the adapter is set, so the tabs are created from that adapter's
                    // pages.
                    tab.setupWithViewPager(viewPager);
                }

            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                // Each error attaches a fresh retry listener. A retry calls makeApiCall again,
                // which overwrites subscription.
                errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        makeApiCall();
                    }
                });
                // The footer is hidden so no request actions are offered without loaded details.
                requestFooter.setVisibility(View.GONE);

            }
        });

    }


    /**
     * The check is on getProfilePic(), not this profile's photos. When it returns a non-empty
     * list, the user may confirm a photo request; otherwise showAddPhoto is shown instead.
     */
    @OnClick(R.id.btnRequestPhoto)
    void onRequestPhoto() {
        if (!utils.isArrayListEmpty(getProfilePic())) {
            utils.showDialog(mContext, mContext.getString(R.string.label_alert),
                    mContext.getString(R.string.msg_request_photo), new AlertListener() {
                        @Override
                        public void onYesPressed() {
                            // A fresh RequestModels is built for each confirmation, so nothing
                            // carries over from earlier requests.
                            RequestModels requestModels = new RequestModels();
                            requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                            requestModels.setMyResitrationId(getRegistrationID());
                            requestModels.setRegistrationId(profileListModel.getRegistrationId());
                            requestFooter.requestPhoto(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(requestModels)));
                        }

                        @Override
                        public void onNoPressed() {

                        }
                    });
        } else {
            utils.showAddPhoto(mContext);
        }


    }


    /**
     * Implements the footer's four actions. Its single requestModels is shared by all of them, so
     * fields set by one action (such as rid and userId from favourite) stay set on later requests
     * from this instance.
     */
    private class RequestApiCall implements RequestClicks {
        RequestModels requestModels = new RequestModels();

        @Override
        public void onSendInterestClick() {
            // Nothing is sent unless the user presses yes. The map carries the auth token, the
            // caller's registration id and this profile's registration id.
            utils.showDialog(mContext, mContext.getString(R.string.label_alert),
                    mContext.getString(R.string.msg_sendInterest), new AlertListener() {
                        @Override
                        public void onYesPressed() {
                            requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                            requestModels.setMyResitrationId(getRegistrationID());
                            requestModels.setRegistrationId(profileListModel.getRegistrationId());
                            requestFooter.sendInterest(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(requestModels)));
                        }

                        @Override
                        public void onNoPressed() {

                        }
                    });
        }

        @Override
        public void onRequestContactClick() {

            // A number already on the list model is dialled directly, once permission allows.
            // Otherwise the user is asked to confirm a contact request.
            if (!utils.isEmpty(profileListModel.getMobileNumber())) {
                isPermissionAllowed(profileListModel.getMobileNumber());

            } else {
                utils.showDialog(mContext, mContext.getString(R.string.label_alert),
                        mContext.getString(R.string.msg_contact), new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                                requestModels.setMyResitrationId(getRegistrationID());
                                requestModels.setRegistrationId(profileListModel.getRegistrationId());
                                requestFooter.requestContact(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(requestModels)));
                            }

                            @Override
                            public void onNoPressed() {

                            }
                        });
            }

        }

        @Override
        public void onRequestPhotoClick() {


            // With photos, the list model is passed under "profileList" to UserPhotosActivity.
            // Without photos, an alert names the profile.
            if (!utils.isArrayListEmpty(profileListModel.getProfilePhoto())) {
                Intent intent = new Intent(mContext, UserPhotosActivity.class);
                intent.putExtra("profileList", profileListModel);
                mContext.startActivity(intent);
            } else {
                // Falls back to the label_user string when the profile name comes back empty.
                String name = utils.isEmpty(utils.getProfileName(profileListModel, isPaidUser())) ?
                        mContext.getString(R.string.label_user) : utils.getProfileName(profileListModel, isPaidUser());
                utils.showSimpleAlertView(mContext, mContext.getString(R.string.label_no_album_photo, name), mContext.getString(R.string.label_ok));
            }


        }

        @Override
        public void onFavouriteClick() {
            utils.showDialog(mContext, mContext.getString(R.string.label_alert),
                    mContext.getString(R.string.msg_fav_profile), new AlertListener() {
                        @Override
                        public void onYesPressed() {
                            requestModels.setAuthToken(ResponsePreference.getAuthToken(mContext));
                            // Favourite identifies the profile by rid and the caller by userId,
                            // unlike the other requests, which use registration ids.
                            requestModels.setRid(profileListModel.getRid());
                            requestModels.setUserId(getUserid());
                            requestFooter.requestFav(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(requestModels)));
                        }

                        @Override
                        public void onNoPressed() {

                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Releases the pending details call, so its callbacks do not reach views that unbind has
        // just nulled.
        utils.unSubscribeAPI(subscription);
    }


    private void isPermissionAllowed(String mobileNumber) {
        // Stored first, because when permission must be asked, onRequestPermissionsResult runs
        // later and reads this field instead of the argument.
        this.mobileNumber = mobileNumber;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constants.CALL_PERMISSION, Constants.CALL_REQUEST);
        } else {
            callContact(this.mobileNumber);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than CALL_REQUEST also shows the call-permission error toast.
        if (requestCode == Constants.CALL_REQUEST) {
            // the arrays are empty when the permission request was interrupted
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                // Only the first entry is checked, which matches the single CALL_PHONE permission
                // requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callContact(mobileNumber);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.error_call_permission), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_call_permission), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(mContext, mContext.getString(R.string.error_call_permission), Toast.LENGTH_SHORT).show();
    }

    private void callContact(String mobileNumber) {
        // ACTION_CALL dials immediately rather than opening the dialer, which is why CALL_PHONE is
        // checked first. For example, "9876543210" becomes the URI "tel:9876543210".
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobileNumber));
        startActivity(callIntent);
    }

}
