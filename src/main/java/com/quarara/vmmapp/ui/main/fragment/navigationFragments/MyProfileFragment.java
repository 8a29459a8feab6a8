/*
 * Shows the user's own profile: a header with name, e-mail, mobile number and photo, and a tab
 * pager filled from a profile-details request. onCreateView binds the views, fills the header from
 * stored user data and sends the request. A successful reply builds the pager, saves the first and
 * last name back to the stored user and posts the details on EventBus. The fragment stays
 * registered with EventBus from onCreate to onDetach; it refetches on UpdateModel events and
 * redraws the photo on UploadPhotoModel events. Pull-to-refresh and the photo buttons also trigger
 * reloads or screens.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.MyProfileDetails;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.main.activity.MembershipPlanActivity;
import com.quarara.vmmapp.ui.main.activity.MyProfilePhotosActivity;
import com.quarara.vmmapp.ui.main.activity.UpdateProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.adapter.pagerAdapter.MyProfilePagerAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class MyProfileFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.tvProfileName)
    TextView tvProfileName;
    @BindView(R.id.txtEmailAddress)
    TextView tvEmailAddress;

    @BindView(R.id.txtMobileNumber)
    TextView tvMobileNumber;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.ivProfilePhotoLoader)
    ProfilePhotoLoader ivProfilePhoto;

    @BindView(R.id.txtPlanType)
    TextView tvPlanId;

    @BindView(R.id.txtClickHere)
    TextView txtClickHere;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.btnAddPhoto)
    Button btnAddPhoto;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    /**
     * Rebuilt on every successful details reply, so the tabs reflect the latest response.
     */
    MyProfilePagerAdapter pagerAdapter;

    Unbinder unbinder;

    private Subscription subscription;
    private Context mContext;
    private OnTitleSet onTitleSet;


    public MyProfileFragment() {
        // Required empty public constructor
    }

    public static MyProfileFragment newInstance() {
        MyProfileFragment fragment = new MyProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Paired with the unregister in onDetach; EventBus throws if the same subscriber registers
        // twice, so this belongs in a callback that runs once per instance.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvProfileName.setText(getProfileName());
        tvEmailAddress.setText(getEmailAddress());
        // The number is inserted into a formatted string resource rather than shown bare.
        tvMobileNumber.setText(mContext.getString(R.string.label_mobile_number, getMobilNumber()));
        tvPlanId.setVisibility(View.GONE);
        txtClickHere.setVisibility(View.GONE);

        setProfile();
        // Must come after ButterKnife.bind, because the request shows progressBar and the reply
        // fills viewPager and tabLayout.
        getProfileDetails();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // App bar offset changes decide whether swipe-to-refresh is enabled; see onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private String getPlanDetails() {
        String name;
        if (isPaidUser()) {
            name = getPlanModel().getPlanName();
        } else {
            name = "Free";
        }
        return name;
    }

    private void setProfile() {
        // The photo URL is the base URL, the registration ID and the picture name chosen by
        // SearchUtil.getProfilePic, joined by slashes; e.g. base "B", ID "42" and picture "a.jpg"
        // give "B/42/a.jpg". With a photo the add button is hidden; without one it is shown in the
        // semibold face.
        if (!utils.isArrayListEmpty(getProfilePic())) {
            String url = getImageBaseURL() + "/" + getRegistrationID() + "/" + SearchUtil.getProfilePic(getProfilePic());
            Logger.d("Image Url", "" + url);
            ivProfilePhoto.setCircularImage(url);
            btnAddPhoto.setVisibility(View.GONE);
        } else {
            btnAddPhoto.setVisibility(View.VISIBLE);
            btnAddPhoto.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());
        }
    }

    private void getProfileDetails() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // This spinner is the only progress sign, because onRefresh stops the swipe indicator
        // before calling this method.
        progressBar.setVisibility(View.VISIBLE);

        subscription = RxApiCall.getApiCall().getMyProfileDetails(casteModel.getCastSmallName(), map,
                new ApiHandler<MyProfileDetails>() {
                    @Override
                    public void onSuccess(MyProfileDetails response) {
                        progressBar.setVisibility(View.GONE);
                        // A null body hides the spinner and leaves the pager and header as they
                        // were.
                        if (response != null) {
                            setPager(response);
                            updateProfileName(response);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        progressBar.setVisibility(View.GONE);
                        if (isFragmentAdded())
                            utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
                    }
                });
    }

    private void updateProfileName(MyProfileDetails myProfileDetails) {
        // The names are read by their row labels "First name" and "Last name" from the
        // registration details and written to the stored user before the header is refreshed.
        if (myProfileDetails != null && !utils.isArrayListEmpty(myProfileDetails.getRegistrationDetails())) {
            String firstName = "First name", lastName = "Last name";
            UserObject userObject = getUserObject();
            String fName = SearchUtil.getProfileValue(myProfileDetails.getRegistrationDetails(), firstName);
            userObject.setFirstName(fName);
            String lName = SearchUtil.getProfileValue(myProfileDetails.getRegistrationDetails(), lastName);
            userObject.setLastName(lName);
            // Set User
            ResponsePreference.saveUserObject(mContext, userObject);
            tvProfileName.setText(getProfileName());
            // Posts the whole details object on EventBus for other subscribers.
            EventBus.getDefault().post(myProfileDetails);
        }
    }

    private void setPager(MyProfileDetails profileDetails) {
        // Utils.Titles supplies the tab titles, and the child fragment manager makes the tab
        // fragments belong to this fragment; scrollable mode lets the tabs keep their natural
        // width.
        pagerAdapter = new MyProfilePagerAdapter(getChildFragmentManager(), Utils.Titles, profileDetails);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @OnClick({R.id.btnAddPhoto, R.id.ivProfilePhoto})
    public void onClick() {
        loadProfilePhotos();
    }

    private void loadProfilePhotos() {
        Intent intent = null;
        // With no stored photos the user goes straight to uploading one; otherwise to the list of
        // existing photos.
        if (utils.isArrayListEmpty(getProfilePic())) {
            intent = new Intent(getActivity(), UpdateProfilePhotoActivity.class);
        } else {
            intent = new Intent(getActivity(), MyProfilePhotosActivity.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.ivUpdatePhoto)
    public void onUpdateClick() {
        loadProfilePhotos();
    }

    @OnClick(R.id.txtClickHere)
    public void onPlanDetailClick() {
        Intent intent = new Intent(mContext, MembershipPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            onTitleSet = (OnTitleSet) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (onTitleSet != null)
            onTitleSet.onTitleSet(getActivity().getString(R.string.menu_my_profile));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check matters because onDestroy unbinds the views before onDetach runs, leaving
        // this field null.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // Matches the register in onCreate, so EventBus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        onTitleSet = null;
    }

    @Subscribe
    public void onEvent(UpdateModel updateModel) {
        Logger.d("OnEventCalled", "MyProfile");
        // Events can arrive while the fragment is not added; in that case the refetch is skipped.
        if (isFragmentAdded())
            getProfileDetails();
    }

    @Subscribe
    public void onProfileChange(UploadPhotoModel uploadPhotoModel) {
        if (isFragmentAdded())
            setProfile();
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is cleared at once; progressBar shows the reload instead.
        swipeRefreshLayout.setRefreshing(false);
        getProfileDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is allowed only when the app bar is fully expanded (offset 0). A collapsed bar
        // has a negative offset, so a downward drag first expands the bar instead of refreshing.
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding happens in onDestroy rather than onDestroyView, so view fields stay set
            // between the two; a second unbind would throw.
            unbinder.unbind();
        }
    }
}
