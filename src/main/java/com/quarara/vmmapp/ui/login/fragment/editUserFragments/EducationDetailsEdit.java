/*
 * Edit screen for a user's education, occupation, income and work-location details, built on the
 * registration fragment's form and widgets. newInstance puts a list of MyProfileModel entries into
 * the arguments, and onCreate reads it back into list. onCreateView relabels the save button and,
 * when the device is online, fetches the form options. When they arrive, onSuccess sets up the
 * spinners and then prefills every widget from list. On save, the checks pass, save() copies the
 * form into userInfoModel, and updateDetails posts getMap() to the server. A successful reply
 * closes the activity and posts the response on the EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.userFormModels.EducationDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.EducationDetailsFragment;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EducationDetailsEdit extends EducationDetailsFragment {
    private Context mContext;
    /**
     * Labels passed to SearchUtil as keys when reading entries out of list.
     */
    private String EDUCATION = "Education";
    private String EDUCATION_DETAILS = "Education in detail";
    private String OCCUPATION = "Occupation";
    private String OCCUPATION_DETAILS = "Occupation in detail";
    private String EMPLOYEED_IN = "Employeed in";
    private String INCOME = "Income";
    private String CURRENCY = "Currency";
    private String STATE = "State";
    private String CITY = "City";
    private String COUNTRY = "Country";
    /**
     * Stays null if the fragment has no arguments; the load methods run only when
     * utils.isArrayListEmpty reports it non-empty.
     */
    ArrayList<MyProfileModel> list;

    /**
     * Keeping the list in the arguments, under the "my_profile" key that onCreate reads, lets the
     * framework hand it back when it recreates the fragment.
     */
    public static EducationDetailsEdit newInstance(ArrayList<MyProfileModel> educationDetailsModels) {
        EducationDetailsEdit fragment = new EducationDetailsEdit();
        Bundle args = new Bundle();
        args.putSerializable("my_profile", educationDetailsModels);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity; later calls use it for connectivity checks, dialogs and the auth
        // token.
        mContext = getActivity();
        if (getArguments() != null) {
            // Unchecked cast: the stored value must be the ArrayList that newInstance put in.
            list = (ArrayList<MyProfileModel>) getArguments().getSerializable("my_profile");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // btnSave exists only after super.onCreateView has built the views, so the label is set
        // after that call.
        btnSave.setText(updateLabel);
        // When offline, the dialog is shown and the form stays unfilled until a swipe to refresh
        // calls getEducationDetails again.
        if (utils.isInternetConnected(mContext)) {
            getEducationDetails();
        } else {
            utils.showInternetDialog(mContext);
        }



        return view;
    }

    @Override
    protected void onSuccess(EducationDetailsModel model) {
        // setSpinners runs on every success; the prefill steps after it run only when there are
        // stored entries, so an absent or empty list leaves the form as setSpinners left it.
        setSpinners();
        if (!utils.isArrayListEmpty(list)) {
            loadSpinner();
            loadTextView();
            loadEditText();
            setEditCity();

        }

    }

    @Override
    protected void loadSpinner() {
        String text = "";
        // Each spinner is matched by its view id; a spinner whose id matches no case keeps its
        // selection. text is overwritten in each case before use.
        for (Spinner sp : spinnerList) {
            switch (sp.getId()) {
                case R.id.spCurrency:
                    text = SearchUtil.getProfileId(list, CURRENCY);
                    spCurrency.setSelection(SearchUtil.searchInCurrency(educationDetailsModel.getCurrencyModels()
                            , text));
                    break;
                case R.id.spCurrentCountry:
                    text = SearchUtil.getProfileId(list, COUNTRY);
                    spCurrentCountry.setSelection(SearchUtil.searchInCountry(educationDetailsModel.getCountryList()
                            , text));

                    break;
                case R.id.spCurrentState:
                    // State is preselected only if stateModels already holds entries when this
                    // runs; otherwise its selection is left alone.
                    if (!utils.isArrayListEmpty(stateModels)) {
                        text = SearchUtil.getProfileId(list, STATE);
                        spCurrentState.setSelection(SearchUtil.searchInStateModel(stateModels
                                , text));
                    }

                    break;
                case R.id.spEmployedin:
                    text = SearchUtil.getProfileId(list, EMPLOYEED_IN);
                    spEmployedin.setSelection(SearchUtil.searchInOptionModel(educationDetailsModel.getEmployedInList()
                            , text));

                    break;
            }
        }
        // Runs after the spinner loop, once per call, to pick the income period radio button.
        setCheckboxValue();

    }

    @Override
    protected void setCityName() {
        // selectedCity must be a valid index into optionModels; setEditCity sets it from the
        // stored city.
        txtCurrentCity.setText(optionModels.get(selectedCity).getName());
    }

    @Override
    protected void setEditCity() {
        // Nothing changes when the stored id is empty or optionModels is empty. The found position
        // goes into selectedCity, so that setCityName later shows the same entry.
        String text = SearchUtil.getProfileId(list, "city");
        if (!utils.isEmpty(text)) {
            if (!utils.isArrayListEmpty(optionModels)) {
                int pos = SearchUtil.searchInOptionModel(optionModels, text);
                selectedCity = pos;
                txtCurrentCity.setText(optionModels.get(pos).getName());

            }
        }

    }

    private void setCheckboxValue() {
        // The stored income id is looked up in the income period list. Position 0 checks monthly
        // and any other result checks yearly: an id found at index 1 gives rbYearly.
        String text = SearchUtil.getProfileId(list, INCOME);
        Logger.d("InComeType", text + "");
        int pos = SearchUtil.searchInOptionModel(educationDetailsModel.getIncomePeriodList()
                , text);
        Logger.d("index", pos + "");
        if (pos == 0) {
            rbMonthly.setChecked(true);
        } else {
            rbYearly.setChecked(true);
        }
    }

    @Override
    protected void loadTextView() {
        // Placeholders come first and are replaced only by non-empty stored values. The ids are
        // copied into educationChildId and occupationChildId, which are left unchanged when the
        // entry is empty.
        tvEducation.setText("Select Education");
        tvOccupation.setText("Select Occupation");

        if (!utils.isEmpty(SearchUtil.getProfileId(list, EDUCATION))) {
            educationChildId = SearchUtil.getProfileId(list, EDUCATION);

        }
        if (!utils.isEmpty(SearchUtil.getProfileId(list, OCCUPATION))) {
            occupationChildId = SearchUtil.getProfileId(list, OCCUPATION);

        }
        if (!utils.isEmpty(SearchUtil.getProfileValue(list, EDUCATION))) {
            tvEducation.setText(SearchUtil.getProfileValue(list, EDUCATION));

        }
        if (!utils.isEmpty(SearchUtil.getProfileValue(list, OCCUPATION))) {
            tvOccupation.setText(SearchUtil.getProfileValue(list, OCCUPATION));

        }
    }

    @Override
    protected void loadEditText() {
        // The stored income value passes through utils.getNumber before it is shown.
        edInCome.setText(utils.getNumber(SearchUtil.getProfileValue(list, INCOME)));
        edEducationDetails.setText(SearchUtil.getProfileValue(list, EDUCATION_DETAILS));
        edOccupationDetails.setText(SearchUtil.getProfileValue(list, OCCUPATION_DETAILS));

    }

    @Override
    protected void onSaveClick() {
        if (utils.isInternetConnected(mContext)) {
            // The && chain stops at the first failing check, so later checks do not run. save()
            // comes before updateDetails because getMap reads the values it copies into
            // userInfoModel.
            if (isEducationOccupationFilled()
                    && isValidationApplied() && checkEmployedIn()
                    && isCitySelected()) {
                save();
                updateDetails();
            }
        } else {
            utils.showInternetDialog(mContext);
        }

    }

    @Override
    protected void onSwipeToRefresh() {
        getEducationDetails();
    }

    private void updateDetails() {
        // The dialog is dismissed in both callbacks, but only while the fragment is still added.
        showProgressDialog("Updating education details...");
        RxApiCall.getApiCall().updateEducationDetails(getCasteSmallName(), getMap(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {

                // When the response is null, the dialog is dismissed and no alert is shown, so the
                // screen stays open.
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    if (response != null) {
                        showSimpleAlertView(response.getMessage(), mContext.getString(R.string.label_ok)
                                , new AlertListener() {
                                    @Override
                                    public void onYesPressed() {
                                        // The activity is finished first, then the response is
                                        // posted so that EventBus subscribers receive the update.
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
                    // On error the activity stays open, so the user can correct the form and save
                    // again.
                    showSimpleAlertView(error_message, getString(R.string.label_ok));

                }

            }
        });

    }

    public Map<String, String> getMap() {
        // userid, auth_token and income are always sent, income even when empty. Every other field
        // is added only when non-empty, so a blank field is left out of the request rather than
        // sent empty.
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        if (!utils.isEmpty(userInfoModel.getEducationCategory())) {
            map.put("education", userInfoModel.getEducationCategory());
        }
        if (!utils.isEmpty(userInfoModel.getEducationDetails())) {
            map.put("education_details", userInfoModel.getEducationDetails());
        }
        if (!utils.isEmpty(userInfoModel.getOccupationCategory())) {
            map.put("occupation", userInfoModel.getOccupationCategory());
        }
        if (!utils.isEmpty(userInfoModel.getOccupationDetails())) {
            map.put("occupation_details", userInfoModel.getOccupationDetails());
        }
        if (!utils.isEmpty(userInfoModel.getEmployedIn())) {
            map.put("employed_in", userInfoModel.getEmployedIn());
        }
        map.put("income", userInfoModel.getIncome());
        if (!utils.isEmpty(userInfoModel.getIncomeType())) {
            map.put("income_type", userInfoModel.getIncomeType());
        }
        if (!utils.isEmpty(userInfoModel.getCurrency())) {
            map.put("currency", userInfoModel.getCurrency());
        }
        if (!utils.isEmpty(userInfoModel.getWorkState())) {
            map.put("wlsate", userInfoModel.getWorkState());
        }
        if (!utils.isEmpty(userInfoModel.getWorkCity())) {
            map.put("wlcity", userInfoModel.getWorkCity());
        }
        if (!utils.isEmpty(userInfoModel.getWorkCountry())) {
            map.put("wlcountry", userInfoModel.getWorkCountry());
        }
        return map;
    }

}
