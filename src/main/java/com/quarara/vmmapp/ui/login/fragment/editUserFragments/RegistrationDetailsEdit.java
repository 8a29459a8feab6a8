/*
 * Reuses the registration form to edit an existing profile's basic details. Once the registration
 * options load (onAPISuccess), it hides the gender, mobile and email views. Using the profile list
 * passed in the arguments, it then fills the name fields, date of birth, spinners and city. Saving
 * requires a connection and three validations. It then copies the form into userInfoModel, builds
 * a request from it in getMap, and sends it with RxApiCall.updateRegistrationDetails. Confirming
 * the success alert finishes the activity and posts the UpdateModel on the default EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.userFormModels.BasicRegistrationDetailsResponse;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.RegistrationProcessFragment;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegistrationDetailsEdit extends RegistrationProcessFragment {

    /**
     * These labels are the lookup keys passed to SearchUtil to find each field's value or id in
     * list.
     */
    private String firstName = "First name";
    private String middleName = "Middle name";
    private String lastName = "Last name";
    private String DOB = "Date of birth";
    private String subCaste = "Subcaste";
    private String motherToungue = "Mothertongue";
    private String state = "State";
    private String city = "City";
    /**
     * Taken from getActivity() in onCreate. It is kept for the connectivity check, string lookups
     * in the API callback, and the auth token in getMap.
     */
    private Context mContext;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private ArrayList<MyProfileModel> list;

    public RegistrationDetailsEdit() {

    }

    /**
     * Stores the list under "my_profile", which onCreate reads back.
     */
    public static RegistrationDetailsEdit newInstance(ArrayList<MyProfileModel> profileModelArrayList) {
        RegistrationDetailsEdit registrationDetailsEdit = new RegistrationDetailsEdit();
        Bundle args = new Bundle();
        args.putSerializable("my_profile", profileModelArrayList);
        registrationDetailsEdit.setArguments(args);
        return registrationDetailsEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        if (getArguments() != null) {
            list = (ArrayList<MyProfileModel>) getArguments().getSerializable("my_profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        btnSave.setText(updateLabel);
        return view;
    }

    @Override
    public void onAPISuccess(BasicRegistrationDetailsResponse registrationDetails) {

        // setSpinners runs first so that loadSpinners selects positions in lists already bound to
        // the new response.
        setSpinners();
        // These views are hidden on the edit screen, and getMap sends none of their fields.
        spGender.setVisibility(View.GONE);
        txtGenderLabel.setVisibility(View.GONE);
        edMobileNumber.setVisibility(View.GONE);
        emailAddress.setVisibility(View.GONE);
        tvEmailAddress.setVisibility(View.GONE);
        tvMobileLabel.setVisibility(View.GONE);
        // All prefilling, including the city, depends on a non-empty profile list.
        if (!utils.isArrayListEmpty(list)) {
            loadSpinners();
            loadEditText();
            loadTextView();
            setEditCity();
        }
    }

    private void loadEditText() {
        // value is declared outside the loop, so it carries over. An EditText whose id matches no
        // case gets the previous field's value, or "" if none came first.
        String value = "";
        for (EditText ed : editList) {
            switch (ed.getId()) {
                case R.id.edFirstName:
                     value = SearchUtil.getProfileValue(list, firstName);
                    break;
                case R.id.edMiddleName:
                     value = SearchUtil.getProfileValue(list, middleName);
                    break;
                case R.id.edLastName:
                     value = SearchUtil.getProfileValue(list, lastName);
                    break;
            }
            ed.setText(value);

        }
    }

    private void loadTextView() {
        // The date of birth is shown exactly as the profile value is stored. No date parsing
        // happens here.
        String date = SearchUtil.getProfileValue(list, DOB);
        tvDOB.setText(date);

    }

    /**
     * Sub-caste and mother tongue are matched in plain option lists. State uses searchInStateModel
     * over the state models. In each case the index found is selected on the spinner.
     */
    private void loadSpinners() {
        for (Spinner sp : spinnerList) {
            switch (sp.getId()) {
                case R.id.spSelectSubCaste:
                    String SUB_CASTE_ID = SearchUtil.getProfileId(list, subCaste);
                    sp.setSelection(SearchUtil.searchInOptionModel(response.getSubCasteList(), SUB_CASTE_ID));
                    break;
                case R.id.spMotherTongue:
                    String MOTHER_TONGUE_ID = SearchUtil.getProfileId(list, motherToungue);
                    sp.setSelection(SearchUtil.searchInOptionModel(response.getMontherTongueList(), MOTHER_TONGUE_ID));
                    break;
                case R.id.spState:
                    String STATE_ID = SearchUtil.getProfileId(list, state);
                    sp.setSelection(SearchUtil.searchInStateModel(response.getStateModels(), STATE_ID));
                    break;

            }
        }
    }

    @Override
    protected void setCityName() {
        // Shows the name of the option at selectedCity. selectedCity must therefore be a valid
        // index into optionModels when this runs.
        spcity.setText(optionModels.get(selectedCity).getName());
    }


    @Override
    protected void setEditCity() {
        // The city is only preselected when the profile has a city id and the city options have
        // loaded. Otherwise spcity keeps its current text.
        String CITY_ID = SearchUtil.getProfileId(list, city);
        if (!utils.isEmpty(CITY_ID)) {
            if (!utils.isArrayListEmpty(optionModels)) {
                selectedCity = SearchUtil.searchInOptionModel(optionModels, CITY_ID);
                spcity.setText(optionModels.get(selectedCity).getName());
            }
        }
    }

    @Override
    public void onSaveClick() {
        if (utils.isInternetConnected(mContext)) {
            // The && chain short-circuits, so each check runs only after the previous one passes.
            // With a failed validation, nothing is saved or sent.
            if (editvalidation() && isDateSelected() && isSubCasteSelected()) {

                // This runs before updateDetails, because getMap reads every value from
                // userInfoModel.
                saveRegistrationProcess();
                updateDetails();

            }
        } else {
            // With no connection, neither the model nor the server is touched.
            utils.showInternetDialog(mContext);
        }
    }

    @Override
    public void onSwipeToRefresh() {
        getRegistrationDetails();
    }

    @Override
    public void onSelectDatePress() {
        showDatePicker();
    }


    private void updateDetails() {
        showProgressDialog("Updating registration details...");
        RxApiCall.getApiCall().updateRegistrationDetails(getCasteSmallName(), getMap(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(final UpdateModel response) {
                // Once the fragment is no longer added, the whole response is ignored, including
                // dismissing the dialog.
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    if (response != null) {
                        // The button label comes from resources through mContext, while the error
                        // alert below passes a literal "ok".
                        showSimpleAlertView(response.getMessage(), mContext.getString(R.string.label_ok), new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                getActivity().finish();
                                // The activity finishes first, then the same UpdateModel is posted
                                // for any EventBus subscriber.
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
            public void onError(String errorString) {
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    showSimpleAlertView(errorString, "ok");
                }

            }
        });
    }

    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<String, String>();
        // dob and the three names are always put, even when null or empty, since HashMap accepts
        // null values. The four option fields are added only when non-empty, so an unset choice is
        // omitted instead of sent blank.
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("dob", userInfoModel.getDateOfBirth());
        map.put("first_name", userInfoModel.getFirstName());
        map.put("middle_name", userInfoModel.getMiddleName());
        map.put("last_name", userInfoModel.getLastName());
        if (!utils.isEmpty(userInfoModel.getMotherTongue())) {
            map.put("mother_tongue", userInfoModel.getMotherTongue());
        }
        if (!utils.isEmpty(userInfoModel.getCity())) {
            map.put("city", userInfoModel.getCity());
        }
        if (!utils.isEmpty(userInfoModel.getState())) {
            map.put("state", userInfoModel.getState());
        }
        if (!utils.isEmpty(userInfoModel.getSubcaste())) {
            map.put("subcaste", userInfoModel.getSubcaste());
        }

        return map;
    }
}
