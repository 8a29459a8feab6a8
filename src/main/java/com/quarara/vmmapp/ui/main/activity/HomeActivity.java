/*
 * Hosts the signed-in home screen: a toolbar with a navigation drawer whose menu swaps fragments
 * in the container, an upgrade button that reflects the plan, and a no-internet layout shown in
 * place of the container. onCreate binds views and then must run initObject before initViews,
 * because the drawer callback posts to the handler. The EventBus registration delivers profile,
 * plan and partner-preference events, which refresh the drawer header, the button text or the
 * fragment. Fragment changes from the drawer, the back key, the launching notification, events and
 * ViewMoreListener callbacks all go through addFragment. Logout calls the API with the user's id
 * and tokens, then restarts at SplashScreen in a fresh task.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.LogoutListener;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.callback.ViewMoreListener;
import com.quarara.vmmapp.model.MenuModel;
import com.quarara.vmmapp.model.NotificationModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.MyProfileDetails;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.adapter.NavigationAdapter;
import com.quarara.vmmapp.ui.main.fragment.WebViewFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.EditPartnerPreference;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.FavouriteProfileFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.HomeFragments;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.InterestShownByYouFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.InterestShownInYouFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MatchingProfileFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MyContactsFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MyProfileFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.ProfileViewByOthers;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.ProfileViewByYou;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.SearchFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.SettingFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.SucessStoriesFragment;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity implements OnTitleSet, ViewMoreListener {

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rNavigationMenu)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawerMenu)
    RelativeLayout menuLayout;
    @BindView(R.id.corodinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.no_internet_layout)
    NoInternetConnectionLayout noInternetConnectionLayout;
    @BindView(R.id.container)
    FrameLayout frameLayout;
    @BindView(R.id.btnUpgrade)
    Button btnUpgrade;
    /**
     * Created in setMenu. The profile event handlers call updateProfile on it, so they rely on
     * setMenu having run.
     */
    private NavigationAdapter mAdapter;
    /**
     * Looked up in setMenu rather than bound. onBackPressed and the option callback dereference
     * it, so setMenu must run before either.
     */
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private Context mContext;
    /**
     * Main-thread handler made in initObject. It carries the delayed drawer choices and is cleared
     * in onDestroy.
     */
    private Handler handler;
    /**
     * Cached by getFragManger on first use.
     */
    private FragmentManager fragmentManager;

    /**
     * Acts only while the no-internet layout is showing. It swaps that layout back for the
     * container and reruns setFragments, which adds home again and repeats any notification
     * handling carried by the launching intent.
     */
    @Override
    public void onNetworkAvailable() {
        if (noInternetConnectionLayout.getVisibility() == View.VISIBLE) {
            noInternetConnectionLayout.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            setFragments();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        unbinder = ButterKnife.bind(this);
        initObject();
        initViews();
    }

    /**
     * Only toggles visibility on each start; reloading fragments is left to onNetworkAvailable.
     * INVISIBLE keeps the hidden view's space in the layout.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isInternetConnected()) {
            frameLayout.setVisibility(View.VISIBLE);
            noInternetConnectionLayout.setVisibility(View.INVISIBLE);
        } else {
            noInternetConnectionLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The EventBus registration pairs with the unregister in onDestroy. From here on, subscriber
     * methods can be called, and they touch views bound earlier in onCreate.
     */
    private void initObject() {
        handler = new Handler();
        this.mContext = this;
        EventBus.getDefault().register(this);
    }

    /**
     * The asserts take effect only with assertions enabled; otherwise a null toolbar or action bar
     * fails at the next dereference. setSupportActionBar must precede the getSupportActionBar
     * calls, and setMenu creates mDrawer and mAdapter, which later callbacks need.
     */
    private void initViews() {
        assert toolbar != null;
        toolbar.setNavigationIcon(R.drawable.ic_menu_hamburger);
        setSupportActionBar(toolbar);
        btnUpgrade.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
        handleUpgrade();
        assert getSupportActionBar() != null;
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setMenu();
        setFragments();
    }

    /**
     * Free users always get the upgrade label. Paid users get the remaining-days label only when a
     * plan model exists and calculateDays returns zero or more; for example, 12 days fills
     * label_subscription with "12". Otherwise the text is left as it was, so a plan update event
     * can leave an older label in place.
     */
    private void handleUpgrade() {
        if (!isPaidUser()) {
            btnUpgrade.setText(mContext.getString(R.string.upgrade_plan));
        } else if (getPlanModel() != null) {
            int days = utils.calculateDays(getPlanModel().getEndDate());
            if (days >= 0) {
                btnUpgrade.setText(mContext.getString(R.string.label_subscription, String.valueOf(days)));
            }
        }
    }

    /**
     * Always adds home first; a notification in the launching intent may then choose another
     * fragment.
     */
    private void setFragments() {
        Fragment fragment = HomeFragments.newInstance();
        String tag = HomeFragments.class.getName();
        addFragment(fragment, tag);
        if (getIntent() != null && getIntent().getSerializableExtra("notificationModel") != null) {
            NotificationModel notificationModel = (NotificationModel) getIntent().getSerializableExtra("notificationModel");
            if (!utils.isEmpty(notificationModel.getNotificationType())) {
                // The notification type arrives as numeric text. Non-numeric text throws
                // NumberFormatException, which nothing here catches.
                int notificationType = Integer.parseInt(notificationModel.getNotificationType());
                // The photo and payment cases only show a dialog, and unlisted types match no
                // case. In all of these, fragment and tag still hold the home values when
                // addFragment runs below.
                switch (notificationType) {
                    case Constants.NOTIFICATION_EXPRESS_INTEREST_TYPE:
                        toolbar.setTitle(R.string.menu_interest_shown_in_you);
                        fragment = InterestShownInYouFragment.newInstance();
                        tag = InterestShownInYouFragment.class.getName();
                        break;
                    case Constants.NOTIFICATION_REQUEST_PHOTO:
                        String msg;
                        // A null message falls back to the stock string; an empty one is shown as
                        // is.
                        if (notificationModel.getMessage() != null) {
                            msg = notificationModel.getMessage();
                        } else {
                            msg = getString(R.string.no_profile_photo_msg);
                        }
                        utils.showDialog(mContext, getString(R.string.add_photo), msg, new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                startActivity(new Intent(HomeActivity.this, UpdateProfilePhotoActivity.class));
                            }

                            @Override
                            public void onNoPressed() {
                            }
                        });
                        break;
                    case Constants.NOTIFICATION_PAYMENT_SUBSCRIPTION:
                        String message;
                        if (notificationModel.getMessage() != null) {
                            message = notificationModel.getMessage();
                        } else {
                            message = getString(R.string.msg_upgrade_account);
                        }
                        utils.showDialog(mContext, getString(R.string.upgrade_plan), message, new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                startActivity(new Intent(HomeActivity.this, MembershipPlanActivity.class));
                            }

                            @Override
                            public void onNoPressed() {

                            }
                        });
                        break;
                    case Constants.NOTIFICATION_ACCEPT_PROFILE:
                        fragment = InterestShownByYouFragment.newInstance(Constants.INTEREST_SHOWN_BY_YOU__ACCEPTED_INDEX);
                        toolbar.setTitle(R.string.menu_interest_shown_by_you);
                        tag = InterestShownByYouFragment.class.getName();
                        break;
                    case Constants.NOTIFICATION_REJECT_PROFILE:
                        toolbar.setTitle(R.string.menu_interest_shown_by_you);
                        fragment = InterestShownByYouFragment.newInstance(Constants.INTEREST_SHOWN_BY_YOU__REJECTED_INDEX);
                        tag = InterestShownByYouFragment.class.getName();
                        break;
                    // Unlike the other fragment cases, this one leaves the toolbar title
                    // unchanged.
                    case Constants.NOTIFICATION_PROFILE_VIEWED:
                        fragment = ProfileViewByOthers.newInstance();
                        tag = ProfileViewByOthers.class.getName();
                        break;
                }
                addFragment(fragment, tag);
            }
        }
    }

    /**
     * Builds the drawer. The adapter always gets the paid menu list, plus the header name,
     * registration id and image URL.
     */
    private void setMenu() {
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new NavigationAdapter(mContext, MenuModel.getPaidMenuList(), getFullName(), getRegistrationID(), getImage());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnOptionSelect(new NavigationAdapter.OnOptionSelect() {
            @Override
            public void onOptionSelect(final MenuModel option) {
                // Closes the drawer first, then runs loadOption after INTERVEL_NAVIGATION on the
                // handler, so the fragment swap follows the close.
                if (mDrawer.isDrawerOpen(GravityCompat.START)) mDrawer.closeDrawer(GravityCompat.START);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOption(option);
                    }
                }, Constants.INTERVEL_NAVIGATION);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The drawer comes from findViewById, not ButterKnife, so mDrawer stays null until this
        // line runs.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // The toggle must be registered as a drawer listener to follow the slide and open state.
        // syncState then matches the toolbar icon to the drawer's current state.
        mDrawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    /**
     * Joins the base URL, registration id and picture name from SearchUtil.getProfilePic with
     * slashes. For example, base u, id 42 and picture a.jpg give u/42/a.jpg. An empty picture name
     * gives null.
     */
    private String getImage() {
        String image = SearchUtil.getProfilePic(getProfilePic());
        return !utils.isEmpty(image) ? getImageBaseURL() + "/" + getRegistrationID() + "/" + image : null;
    }

    private FragmentManager getFragManger() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Without a connection, only the internet dialog is shown. Otherwise the title is set before
     * the switch, so it changes even for choices that only open a dialog, such as logout, or
     * myContacts for a free user.
     */
    private void loadOption(MenuModel menuModel) {
        if (isInternetConnected()) {
            toolbar.setTitle(menuModel.getTitle());
            switch (menuModel.getMenuEnum()) {
                case home:
                    addFragment(HomeFragments.newInstance(), HomeFragments.class.getName());
                    break;
                case myProfile:
                    addFragment(MyProfileFragment.newInstance(), MyProfileFragment.class.getName());
                    break;
                case myPartnerPreference:
                    addFragment(EditPartnerPreference.newInstance(), EditPartnerPreference.class.getName());
                    break;
                case search:
                    addFragment(SearchFragment.newInstance(false), SearchFragment.class.getName());
                    break;
                case interestShownInYou:
                    addFragment(InterestShownInYouFragment.newInstance(), InterestShownInYouFragment.class.getName());
                    break;
                case matchingProfiles:
                    addFragment(MatchingProfileFragment.newInstance(), MatchingProfileFragment.class.getName());
                    break;
                case favouriteProfile:
                    addFragment(FavouriteProfileFragment.newInstance(), FavouriteProfileFragment.class.getName());
                    break;
                case profileViewedByYou:
                    addFragment(ProfileViewByYou.newInstance(), ProfileViewByYou.class.getName());
                    break;
                case profileViewedByOthers:
                    addFragment(ProfileViewByOthers.newInstance(), ProfileViewByOthers.class.getName());
                    break;
                case interestShownByYou:
                    addFragment(InterestShownByYouFragment.newInstance(), InterestShownByYouFragment.class.getName());
                    break;
                case myContacts:
                    // Contacts are limited to paid users. Others get an alert whose confirm opens
                    // the membership plan screen.
                    if (isPaidUser()) {
                        addFragment(MyContactsFragment.newInstance(), MyContactsFragment.class.getName());
                    } else {
                        showSimpleAlertView(getString(R.string.msg_upgrade_account), getString(R.string.label_ok), new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                startActivity(new Intent(mContext, MembershipPlanActivity.class));
                            }

                            @Override
                            public void onNoPressed() {
                            }
                        });
                    }
                    break;
                case successStories:
                    addFragment(SucessStoriesFragment.newInstance(), SucessStoriesFragment.class.getName());
                    break;
                case settings:
                    addFragment(SettingFragment.newInstance(), SettingFragment.class.getName());
                    break;
                case feedback:
                    // The URL is the vmmapp.server system property, or the built-in default when
                    // it is unset, followed by the caste short name and the feedback path.
                    addFragment(WebViewFragment.newInstance(System.getProperty("vmmapp.server", "https://www.app-portal.example/") + getCasteSmallName() + "/index.php//Contact_c/feedback"), WebViewFragment.class.getName());
                    break;
                case contactUs:
                    addFragment(WebViewFragment.newInstance(System.getProperty("vmmapp.server", "https://www.app-portal.example/") + getCasteSmallName() + "/index.php//Contact_c/contactus_mobile"), WebViewFragment.class.getName());
                    break;
                // Logout is confirmed first; only the yes branch calls the API.
                case logout:
                    utils.showDialog(mContext, getString(R.string.label_logout), getString(R.string.logout_msg), new AlertListener() {
                        @Override
                        public void onYesPressed() {
                            logout();
                        }

                        @Override
                        public void onNoPressed() {
                        }
                    });
                    break;
            }
        } else {
            showInternetDialog();
        }
    }

    /**
     * Shows a progress dialog, then sends the logout request with getMap's values. On success,
     * utils.logout runs, and its callback restarts the app at SplashScreen.
     */
    private void logout() {
        showProgressDialog(getString(R.string.label_logout));
        RxApiCall.getApiCall().logout(getMap(), getCasteSmallName(), new ApiHandler<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response may arrive after the screen is gone, so the dialog is touched only
                // while isActivityAdded holds. The local logout runs either way.
                if (isActivityAdded()) {
                    dismissProgressDialog();
                }
                utils.logout(mContext, new LogoutListener() {
                    @Override
                    public void onLogout() {
                        Intent intent = new Intent(mContext, SplashScreen.class);
                        // NEW_TASK with CLEAR_TASK empties the task before SplashScreen starts, so
                        // back cannot return to this or any earlier screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String message) {
                if (isActivityAdded()) {
                    showSimpleAlertView(message, getString(R.string.label_ok));
                }
            }
        });
    }

    /**
     * Request values for logout: userid, auth_token and cloud_id, the last two read from
     * ResponsePreference. HashMap accepts nulls, so a missing token is stored as null.
     */
    private HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", getUserid());
        hashMap.put("auth_token", ResponsePreference.getAuthToken(mContext));
        hashMap.put("cloud_id", ResponsePreference.getFCMToken(mContext));
        return hashMap;
    }

    /**
     * If the manager already holds a fragment under this tag, that fragment is removed and the
     * passed one is not added. Otherwise the passed fragment replaces the container's content, and
     * the transaction goes on the back stack unnamed. Any exception, such as IllegalStateException
     * from committing after state is saved, is printed and swallowed.
     */
    private void addFragment(Fragment fragment, String tag) {
        try {
            Fragment existing = getFragManger().findFragmentByTag(tag);
            if (existing != null) {
                getFragManger().beginTransaction().remove(existing).commit();
            } else {
                FragmentTransaction transection = getFragManger().beginTransaction();
                transection.replace(R.id.container, fragment);
                transection.addToBackStack(null);
                transection.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back never pops the fragment stack through super. An open drawer is closed; exactly one
     * back-stack entry, or home showing, finishes the activity; any other fragment is replaced by
     * a fresh home, which pushes another entry. For example, home then search gives two entries,
     * back adds home as a third, and the next back finishes.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof HomeFragments) {
                    finish();
                } else {
                    addFragment(HomeFragments.newInstance(), HomeFragments.class.getName());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A drawer choice still waiting its 400 ms is dropped with the screen.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // After this, the default bus no longer calls this activity's @Subscribe methods.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toggle consumes the hamburger item and opens or closes the drawer; other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);

    }

    /**
     * Photo upload events refresh the drawer header from the stored profile values, not from the
     * event's payload.
     */
    @Subscribe
    public void onProfileChange(UploadPhotoModel uploadPhotoModel) {
        if (isActivityAdded()) {
            mAdapter.updateProfile(getImage(), getFullName(), getRegistrationID());
        }
    }

    /**
     * Every Integer posted on the default bus reaches here; only UPDATE_PARTNER_PREFERENCE
     * switches to matching profiles.
     */
    @Subscribe
    public void onPartnerPreferenceUpdate(Integer updateModel) {
        if (isActivityAdded() && updateModel.intValue() == Constants.UPDATE_PARTNER_PREFERENCE) {
            toolbar.setTitle(getString(R.string.menu_matching_profile));
            addFragment(MatchingProfileFragment.newInstance(), MatchingProfileFragment.class.getSimpleName());
        }
    }

    /**
     * Gives the same header refresh as onProfileChange, triggered by profile detail changes; the
     * payload is not read.
     */
    @Subscribe
    public void onChangeName(MyProfileDetails myProfileDetails) {
        if (isActivityAdded()) {
            mAdapter.updateProfile(getImage(), getFullName(), getRegistrationID());
        }
    }

    /**
     * Plan changes only rerun handleUpgrade, so its rules decide whether the button text changes;
     * the payload is ignored.
     */
    @Subscribe
    public void onUpdatePlan(UserObject userObject) {
        if (isActivityAdded()) {
            handleUpgrade();
        }
    }

    /**
     * Called through the binder's debounced listener. Paid users see their plan details, others
     * the membership plans.
     */
    @OnClick(R.id.btnUpgrade)
    public void upgradePlan() {
        if (isPaidUser()) {
            startActivity(new Intent(mContext, MyPlanDetailsActivity.class));
        } else {
            startActivity(new Intent(mContext, MembershipPlanActivity.class));
        }
    }

    /**
     * Fragments report their title here; a null or empty title keeps the current one.
     */
    @Override
    public void onTitleSet(String title) {
        if (!utils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    /**
     * View-more callbacks from home switch fragments only while the activity is added, and set the
     * matching toolbar title first.
     */
    @Override
    public void onMatchingViewMoreClick() {
        if (isActivityAdded()) {
            toolbar.setTitle(getString(R.string.menu_matching_profile));
            addFragment(MatchingProfileFragment.newInstance(), MatchingProfileFragment.class.getName());
        }
    }

    @Override
    public void onPendingViewMoreClick() {
        if (isActivityAdded()) {
            toolbar.setTitle(getString(R.string.menu_interest_shown_in_you));
            addFragment(InterestShownInYouFragment.newInstance(), InterestShownInYouFragment.class.getName());
        }
    }

    /**
     * Unlike the two view-more callbacks, this and onPartnerPreferenceClick leave the toolbar
     * title unchanged.
     */
    @Override
    public void onSearchClick() {
        if (isActivityAdded()) {
            addFragment(SearchFragment.newInstance(false), SearchFragment.class.getName());
        }
    }

    @Override
    public void onPartnerPreferenceClick() {
        if (isActivityAdded()) {
            addFragment(EditPartnerPreference.newInstance(), EditPartnerPreference.class.getName());
        }
    }
}
