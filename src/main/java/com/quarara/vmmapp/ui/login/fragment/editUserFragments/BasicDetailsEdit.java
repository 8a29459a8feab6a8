/*
 * Reuses the basic details form from BasicDetaillsFragment to edit an existing profile. The
 * profile entries arrive through newInstance's arguments. Each time the option lists load,
 * onSucess sets up the spinners, copies the matching entries into userInfoModel and lets the
 * parent's loaders fill the views from it. Save validates, stores the form back into
 * userInfoModel, then sends only its non-empty fields with the member's id and token. The server's
 * reply is shown in an alert, and confirming it closes the activity and posts the reply on the
 * default EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.userFormModels.BasicDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.BasicDetaillsFragment;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit mode of the basic details form. It pre-fills from the profile entries passed to
 * newInstance and submits through the basic details update endpoint.
 */
public class BasicDetailsEdit extends BasicDetaillsFragment {
    private Context mContext;
    /**
     * Null when the fragment was created without arguments. An empty or null list leaves the form
     * showing only its options.
     */
    private ArrayList<MyProfileModel> list;
    /**
     * Each label must match the profile entry label (case aside), or that field stays unfilled.
     */
    private String profileCreatedFor = "Profile created for";
    private String maritalStatus = "Marital status";
    private String noOfChildren = "No of children";
    private String liveWithMe = "Children living with me";
    private String height = "Height";
    private String weight = "Weight";
    private String bodyType = "Body type";
    private String complexion = "Complexion";
    private String physicalStatus = "Physical status";
    private String bloodGroup = "Blood group";
    private String birthPlaceTime = "Birth place and time";
    private String address = "Address";
    private String alternateNumber = "Alternate number";
    private String gotra = "Gotra";
    private String gan = "Gan";
    private String nadi = "Nadi";
    private String aboutMe = "About me";

    /**
     * The list goes into the arguments as a Serializable under "my_profile", so it comes back with
     * the arguments when the system recreates the fragment.
     */
    public static BasicDetailsEdit newInstance(ArrayList<MyProfileModel> basicDetailsModels) {
        BasicDetailsEdit fragment = new BasicDetailsEdit();
        Bundle args = new Bundle();
        args.putSerializable("my_profile", basicDetailsModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            // Unchecked cast: the value is the ArrayList that newInstance stored under the same
            // key.
            list = (ArrayList<MyProfileModel>) getArguments().getSerializable("my_profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // updateLabel replaces the save button text. getBasicDetails starts loading the option
        // lists, and the form is filled only once onSucess runs.
        btnSave.setText(updateLabel);
        getBasicDetails();
        return view;
    }

    @Override
    public void onSucess(BasicDetailsModel basicDetailsModel) {
        // The spinners are set up before any profile values go into them. loadProfile must come
        // before loadEditText and loadSpinner, which restore the views from userInfoModel.
        setSpinners();
        if (!utils.isArrayListEmpty(list)) {
            loadProfile();
            loadEditText();
            loadSpinner();
        }
    }

    @Override
    public void onSwipeToRefresh() {
        // A refresh runs onSucess again, which copies list into userInfoModel anew, so the fields
        // loaded from list return to the values passed to newInstance.
        getBasicDetails();
    }

    /**
     * Copies the profile entries into userInfoModel (ids for the spinners, values for the edit
     * texts), so the parent's loaders restore the form, the child section included.
     */
    private void loadProfile() {
        userInfoModel.setProfileCreatedFor(SearchUtil.getProfileId(list, profileCreatedFor));
        userInfoModel.setMaritalStatus(SearchUtil.getProfileId(list, maritalStatus));
        userInfoModel.setNoOfChild(SearchUtil.getProfileId(list, noOfChildren));
        userInfoModel.setLiveWithMe(SearchUtil.getProfileId(list, liveWithMe));
        userInfoModel.setHeight(SearchUtil.getProfileId(list, height));
        userInfoModel.setWeight(SearchUtil.getProfileId(list, weight));
        userInfoModel.setBodyType(SearchUtil.getProfileId(list, bodyType));
        userInfoModel.setComplexion(SearchUtil.getProfileId(list, complexion));
        userInfoModel.setPhysicalStatus(SearchUtil.getProfileId(list, physicalStatus));
        userInfoModel.setBloodGroup(SearchUtil.getProfileId(list, bloodGroup));
        userInfoModel.setBirthPlaceTime(SearchUtil.getProfileValue(list, birthPlaceTime));
        userInfoModel.setAddress(SearchUtil.getProfileValue(list, address));
        userInfoModel.setAleternatNo(SearchUtil.getProfileValue(list, alternateNumber));
        userInfoModel.setGotra(SearchUtil.getProfileValue(list, gotra));
        userInfoModel.setGan(SearchUtil.getProfileValue(list, gan));
        userInfoModel.setNadi(SearchUtil.getProfileValue(list, nadi));
        userInfoModel.setInMyWords(SearchUtil.getProfileValue(list, aboutMe));
    }

    @Override
    public void onSaveClick() {
        // When offline, only the internet dialog appears and nothing is validated or sent.
        if (utils.isInternetConnected(mContext)) {
            // Because of &&, isAlernateFilled runs only when isValidationApplied passes, and both
            // must hold for the request to go out.
            if (isValidationApplied() && isAlernateFilled()) {
                // saveBasicDetails comes first, before updateDetails builds the request from
                // userInfoModel through getMap.
                saveBasicDetails();
                updateDetails();
            }
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    private void updateDetails() {
        // The progress dialog is dismissed in both callbacks, but only while the fragment is still
        // added.
        showProgressDialog("Updating basic details...");
        RxApiCall.getApiCall().updateBasicDetails(getCasteSmallName(), getMap(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(final UpdateModel response) {
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    // A null reply dismisses the progress dialog and shows nothing, leaving the
                    // form open.
                    if (response != null) {
                        showSimpleAlertView(response.getMessage(), getString(R.string.label_ok)
                                , new AlertListener() {
                                    @Override
                                    public void onYesPressed() {
                                        // finish is requested before the reply is posted, so
                                        // UpdateModel subscribers receive it while the edit screen
                                        // is already closing.
                                        getActivity().finish();
                                        EventBus.getDefault().post(response);
                                    }

                                    @Override
                                    public void onNoPressed() {

                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(String error_message) {
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    // The form stays as filled, so the member can correct it and save again.
                    showSimpleAlertView(error_message, getString(R.string.label_ok));
                }
            }
        });
    }

    /**
     * userid and auth_token are always sent. Every other field is sent only when non-empty.
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        // Empty fields are left out rather than sent blank. For example, with only height and
        // gotra filled, the map holds four entries: userid, auth_token, and the values under
        // HEIGHT and GORTA.
        if (!utils.isEmpty(userInfoModel.getProfileCreatedFor())) {
            map.put(PROFILE_CREATED_FOR, userInfoModel.getProfileCreatedFor());
        }
        if (!utils.isEmpty(userInfoModel.getMaritalStatus())) {
            map.put(MARITAL_STATUE, userInfoModel.getMaritalStatus());
        }
        if (!utils.isEmpty(userInfoModel.getNoOfChild())) {
            map.put(NO_OF_CHILD, userInfoModel.getNoOfChild());
        }
        if (!utils.isEmpty(userInfoModel.getLiveWithMe())) {
            map.put(LIVE_WITH_ME, userInfoModel.getLiveWithMe());
        }
        if (!utils.isEmpty(userInfoModel.getHeight())) {
            map.put(HEIGHT, userInfoModel.getHeight());
        }
        if (!utils.isEmpty(userInfoModel.getWeight())) {
            map.put(WEIGHT, userInfoModel.getWeight());
        }
        if (!utils.isEmpty(userInfoModel.getBodyType())) {
            map.put(BODY_TYPE, userInfoModel.getBodyType());
        }
        if (!utils.isEmpty(userInfoModel.getComplexion())) {
            map.put(COMPLEXION, userInfoModel.getComplexion());
        }
        if (!utils.isEmpty(userInfoModel.getPhysicalStatus())) {
            map.put(PHYISCAL_STATUS, userInfoModel.getPhysicalStatus());
        }
        if (!utils.isEmpty(userInfoModel.getBloodGroup())) {
            map.put(BLOOD_GROUP, userInfoModel.getBloodGroup());
        }
        if (!utils.isEmpty(userInfoModel.getBirthPlaceTime())) {
            map.put(BIRTH_PLACE_TIME, userInfoModel.getBirthPlaceTime());
        }
        if (!utils.isEmpty(userInfoModel.getAddress())) {
            map.put(ADDRESS, userInfoModel.getAddress());
        }
        if (!utils.isEmpty(userInfoModel.getAleternatNo())) {
            map.put(ALTERNATE_NO, userInfoModel.getAleternatNo());
        }
        if (!utils.isEmpty(userInfoModel.getGotra())) {
            map.put(GORTA, userInfoModel.getGotra());
        }
        if (!utils.isEmpty(userInfoModel.getGan())) {
            map.put(GAN, userInfoModel.getGan());
        }
        if (!utils.isEmpty(userInfoModel.getNadi())) {
            map.put(NADI, userInfoModel.getNadi());
        }
        if (!utils.isEmpty(userInfoModel.getInMyWords())) {
            map.put(IN_MY_WORDS, userInfoModel.getInMyWords());
        }
        // A new map is built on each call, so a caller may add to it without touching stored
        // state.
        return map;
    }
}
