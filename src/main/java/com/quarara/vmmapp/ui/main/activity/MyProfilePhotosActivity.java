/*
 * Shows the user's profile photos in a pager and lets the user add a photo, delete the one on
 * screen, or make it the profile picture. setViewPager switches between the pager with its buttons
 * and an empty-photos message, based on getProfilePic. It runs at start, after a delete, and
 * whenever an UploadPhotoModel arrives on EventBus. Delete and set-profile ask for confirmation,
 * then send the user id, auth token and the current page's photo id. A successful answer replaces
 * the photo list in the saved user object and is posted as an event, while adding goes through a
 * bottom sheet that opens UpdateProfilePhotoActivity.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnBottomMenuSelect;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.adapter.pagerAdapter.ProfilePhotoAdapter;
import com.quarara.vmmapp.ui.main.fragment.bottomsheets.BottomSheetBaseFragment;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.widget.ZoomOutPageTransformer;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class MyProfilePhotosActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.profileViewPager)
    ViewPager viewPager;
    @BindView(R.id.tvNoProfilePhotoMsg)
    TextView tvProfilePhotoMsg;
    @BindView(R.id.btnDelete)
    TextView tvDelete;
    @BindView(R.id.btnSetProfilePic)
    TextView tvSetProfilePic;
    /**
     * Filled from resources at bind time, so it is ready for the toolbar title.
     */
    @BindString(R.string.my_photos)
    String myPhotos;
    private Context mContext;
    
    Unbinder unbinder;
    /**
     * Holds only the latest request: a new request replaces it, and onDestroy ends only the one
     * held here.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_photos);
        // Binding comes first because toolbar, myPhotos and the other fields used below are empty
        // until then.
        unbinder = ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mContext = this;
        setSupportActionBar(toolbar);
        toolbar.setTitle(myPhotos);
        // Registered here and unregistered in onDestroy, so addProfilePic receives
        // UploadPhotoModel posts only while the screen exists, including the posts this activity
        // makes itself.
        EventBus.getDefault().register(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setViewPager();
    }

    @Override
    public void onNetworkAvailable() {

    }

    /**
     * Chooses the screen state from the cached photo list. With photos, it shows the buttons,
     * pager and indicator and sets a new adapter, so the pager starts over with the current list;
     * with none, only the empty message stays visible.
     */
    private void setViewPager() {
        if (!utils.isArrayListEmpty(getProfilePic())) {
            tvDelete.setVisibility(View.VISIBLE);
            tvSetProfilePic.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            pageIndicator.setVisibility(View.VISIBLE);
            tvProfilePhotoMsg.setVisibility(View.INVISIBLE);
            // The adapter gets the image base URL joined to the registration id by a slash, so
            // base "B" and id "7" give "B/7".
            ProfilePhotoAdapter viewPagerAdapter = new ProfilePhotoAdapter(this, getProfilePic(), getImageBaseURL() + "/" + getRegistrationID());
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            viewPager.setAdapter(viewPagerAdapter);
            pageIndicator.setViewPager(viewPager);
            // Rebuilding the options menu makes the add-more item follow the new photo count; the
            // empty branch does not call it.
            invalidateOptionsMenu();
        } else {
            tvProfilePhotoMsg.setVisibility(View.VISIBLE);
            pageIndicator.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.INVISIBLE);
            tvSetProfilePic.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-more item appears when there are no photos or fewer than
        // Constants.PHOTO_ALBUM_SIZE, and at that limit the menu stays empty; returning true shows
        // whatever was inflated.
        if (!utils.isArrayListEmpty(getProfilePic())) {
            if (getProfilePic().size() < Constants.PHOTO_ALBUM_SIZE) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.menu_add_more, menu);
            }
        } else {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_add_more, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_addmore:
                showBottomSheet();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The option picked in the sheet is passed unchanged to UpdateProfilePhotoActivity as the
     * "photo_option" extra.
     */
    private void showBottomSheet() {
        BottomSheetBaseFragment baseFragment = new BottomSheetBaseFragment();
        baseFragment.setOnBottomMenuSelect(new OnBottomMenuSelect() {
            @Override
            public void onMenuSelect(int option) {
                Intent intent = new Intent(getApplicationContext(), UpdateProfilePhotoActivity.class);
                intent.putExtra("photo_option", option);
                startActivity(intent);
            }
        });
        baseFragment.show(getSupportFragmentManager(), baseFragment.getTag());
    }

    @OnClick(R.id.btnSetProfilePic)
    public void onSetProfilePic() {
        // Connectivity is checked before the dialog opens, and the request is sent only on
        // confirmation; declining does nothing.
        if (utils.isInternetConnected(mContext)) {
            utils.showDialog(mContext, getString(R.string.label_change_profile_title), getString(R.string.label_change_profile_question), new AlertListener() {
                @Override
                public void onYesPressed() {
                    setProfilePic();
                }

                @Override
                public void onNoPressed() {

                }
            });
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    @OnClick(R.id.btnDelete)
    public void onDelete() {
        // Follows the same flow as onSetProfilePic, with deletePhoto running only after
        // confirmation.
        if (utils.isInternetConnected(mContext)) {
            utils.showDialog(mContext, getString(R.string.label_delete_photo_title), getString(R.string.label_delete_photo_question), new AlertListener() {
                @Override
                public void onYesPressed() {
                    deletePhoto();
                }

                @Override
                public void onNoPressed() {

                }
            });
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    /**
     * Makes the photo on screen the profile picture. On success with a photo list, it stores that
     * list in the cached user object, saves it, posts the answer, and closes the screen when OK is
     * tapped. A success without a list only dismisses the progress dialog.
     */
    private void setProfilePic() {
        showProgressDialog(getString(R.string.label_change_profile_msg));
        subscription = RxApiCall.getApiCall().setProfilePic(getCasteSmallName(), getMap(), new ApiHandler<UploadPhotoModel>() {
            @Override
            public void onSuccess(UploadPhotoModel response) {
                // The isActivityAdded check keeps a late answer from touching dialogs or views
                // after the screen is gone.
                if (isActivityAdded()) {
                    dismissProgressDialog();
                    if (response != null && response.getPhotoModels() != null) {
                        UserObject userObject = getUserObject();
                        userObject.setPhotoModels(response.getPhotoModels());
                        ResponsePreference.saveUserObject(mContext, userObject);
                        EventBus.getDefault().post(response);
                        showSimpleAlertView(response.getMessage(), getString(R.string.label_ok), new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                finish();

                            }

                            @Override
                            public void onNoPressed() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (isActivityAdded()) {
                    dismissProgressDialog();
                    showSimpleAlertView(message, getString(R.string.label_ok));
                }

            }
        });
    }

    /**
     * Deletes the photo on screen; unlike setProfilePic, the screen stays open and is redrawn from
     * the saved list.
     */
    private void deletePhoto() {
        showProgressDialog(getString(R.string.label_photo_msg));
        subscription = RxApiCall.getApiCall().deletePhoto(getCasteSmallName(), getMap(), new ApiHandler<UploadPhotoModel>() {
            @Override
            public void onSuccess(UploadPhotoModel response) {
                if (isActivityAdded()) {
                    dismissProgressDialog();
                    if (response != null && response.getPhotoModels() != null) {
                        UserObject userObject = getUserObject();
                        userObject.setPhotoModels(response.getPhotoModels());
                        ResponsePreference.saveUserObject(mContext, userObject);
                        EventBus.getDefault().post(response);
                        // setViewPager also runs through addProfilePic when the post above is
                        // delivered; both read the same saved list, so they show the same state.
                        setViewPager();
                        showSimpleAlertView(response.getMessage(), getString(R.string.label_ok), new AlertListener() {
                            @Override
                            public void onYesPressed() {

                            }

                            @Override
                            public void onNoPressed() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (isActivityAdded()) {
                    dismissProgressDialog();
                    showSimpleAlertView(message, getString(R.string.label_ok));
                }

            }
        });
    }

    /**
     * Builds the request body for both photo actions. The photo id comes from the pager's current
     * page, so getProfilePic must be non-empty with that index in range. The buttons that lead
     * here are visible only when there are photos.
     */
    private Map<String, String> getMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        Logger.d("Id", "" + getProfilePic().get(viewPager.getCurrentItem()).getId());
        map.put("photoid", getProfilePic().get(viewPager.getCurrentItem()).getId());
        return map;
    }

    /**
     * Redraws on any UploadPhotoModel post, from this screen or elsewhere; the event's content is
     * ignored because setViewPager reads the saved list.
     */
    @Subscribe
    public void addProfilePic(UploadPhotoModel uploadPhotoModel) {
        setViewPager();
    }

    @Override
    protected void onDestroy() {
        // The request is ended and the EventBus registration removed before super.onDestroy, which
        // runs last.
        utils.unSubscribeAPI(subscription);
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
