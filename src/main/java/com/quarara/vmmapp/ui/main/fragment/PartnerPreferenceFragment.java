/*
 * Loads a user's saved partner preferences from the server into the base drop-down form, and posts
 * the edited form back. When the view is created with a connection, the fetch runs; without one,
 * the no-internet layout shows, and onRefreshRequest retries. A successful fetch stores the
 * drop-down model in response. It then copies the model's lists and labels into the base
 * fragment's selections and picks the age, height, marital, eating and drinking values by matching
 * option names. Only after that does it call the subclass hook onLoadUI. Saving builds a
 * SearchRequestModel, lets the base fragment fill it, and sends it as a JSON-derived map before
 * calling onSaveSuccess. Fetch and save share the subscription field, which onDestroyView
 * unsubscribes.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.userModels.GetPartnerPreferenceResponse;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.searchModels.SearchDropDownModel;
import com.quarara.vmmapp.model.searchModels.SearchRequestModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.DropDownBaseFragment;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;

import java.util.Map;

import rx.Subscription;

/**
 * Subclasses supply onLoadUI, which runs after each prefill, and onSaveSuccess, which runs after a
 * save succeeds; the form widgets and selection fields come from DropDownBaseFragment.
 */
public abstract class PartnerPreferenceFragment extends DropDownBaseFragment {

    /**
     * Taken from getActivity in onCreate, so it is null until then; it serves the internet check,
     * the auth token and the alert dialogs.
     */
    private Context mContext;
    protected Utils utils;
    /**
     * Stays null until the first fetch returns a non-null drop-down model; loadSearchData does
     * nothing while it is null.
     */
    protected SearchDropDownModel response;

    /**
     * These names are compared case-insensitively with OptionModel names, so an option named
     * "preferred age from" still matches AGE_FROM.
     */
    private String AGE_FROM = "Preferred Age From";
    private String AGE_TO = "Preferred Age To";
    private String MARITAL_STATUS = "Marital status";
    private String HEIGHT_FROM = "Height from";
    private String HEIGHT_TO = "Height to";
    private String EATING_HABITS = "Eating Habits";
    private String DRINKING_HABITS = "Drinking Habits";

    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView, which calls utils.isInternetConnected.
        utils = Utils.getUtils();
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Made visible here, but getPartnerPreferenceDetails hides it again at once while the
        // fetch runs.
        layout.setVisibility(View.VISIBLE);
        btnSave.setText(saveLabel);
        partnerPrefernceLayout.setVisibility(View.VISIBLE);
        if (utils.isInternetConnected(mContext)) {
            getPartnerPreferenceDetails();
        } else {
            showNoInterNetLayout();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Request parameters for the fetch: the user id and the stored auth token.
     */
    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        return map;
    }

    /**
     * Hides the form and the search-only rows and shows the progress bar. It disables save until
     * data arrives, so a save cannot go out before the fetch ends.
     */
    protected void getPartnerPreferenceDetails() {
        hideInterNetLayout();
        layout.setVisibility(View.INVISIBLE);
        saveSearchLayout.setVisibility(View.GONE);
        searchWithPhotoLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        searchCityLayout.setVisibility(View.GONE);
        btnSave.setEnabled(false);
        // Only the latest subscription is kept. onDestroyView unsubscribes that one alone.
        subscription = RxApiCall.getApiCall().getPartnerPreference(getCasteSmallName(), getMap(), new ApiHandler<GetPartnerPreferenceResponse>() {
            @Override
            public void onSuccess(GetPartnerPreferenceResponse partnerPreferenceResponse) {
                // The form and save button come back even when the drop-down model is null, but
                // then nothing is prefilled and onLoadUI is not called.
                layout.setVisibility(View.VISIBLE);
                btnSave.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                if (partnerPreferenceResponse.getDropDownModel() != null) {
                    // The field is assigned first because loadSearchData reads it; onLoadUI runs
                    // last, so the subclass sees the filled-in values.
                    response = partnerPreferenceResponse.getDropDownModel();
                    loadSearchData();
                    onLoadUI();
                }
            }

            @Override
            public void onError(String message) {
                // On failure the form stays invisible and save stays disabled. The alert is shown
                // only while the fragment is added, because it needs mContext and string
                // resources.
                progressBar.setVisibility(View.INVISIBLE);
                if (isFragmentAdded()) {
                    showSimpleAlertView(message, mContext.getString(R.string.label_ok));
                }
            }
        });
    }

    /**
     * Hook that runs after each successful prefill of the form.
     */
    public abstract void onLoadUI();

    /**
     * Shows the msg_partner_preference text in a simple alert with an OK button.
     */
    public void showPartnerPreferenceWarning() {
        utils.showSimpleAlertView(mContext, getString(R.string.msg_partner_preference), getString(R.string.label_ok));
    }

    /**
     * For each non-empty multi-select list, the whole list becomes the base selection, and its
     * label shows SearchUtil's selected-values text or "Please select" when that text is empty. An
     * empty list leaves the earlier selection and label as they were. The city label is reset on
     * every load.
     */
    private void loadSearchData() {

        if (response != null) {
            if (!utils.isArrayListEmpty(response.getSubCaste())) {
                selectedSubCasteList = response.getSubCaste();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getSubCaste()))) {
                    tvSubCaste.setText(SearchUtil.getSelectedValues(response.getSubCaste()));
                } else {
                    tvSubCaste.setText("Please select");
                }
            }
            if (!utils.isArrayListEmpty(response.getMotherTongue())) {
                selectedMotherTongueList = response.getMotherTongue();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getMotherTongue()))) {
                    tvMotherToungue.setText(SearchUtil.getSelectedValues(response.getMotherTongue()));
                } else {
                    tvMotherToungue.setText("Please select");
                }
            }
            tvCity.setText("Please select");
            if (!utils.isArrayListEmpty(response.getEducation())) {
                selectedEducation = response.getEducation();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getEducation()))) {
                    tvEducation.setText(SearchUtil.getSelectedValues(response.getEducation()));
                } else {
                    tvEducation.setText("Please select");
                }
            }

            if (!utils.isArrayListEmpty(response.getOccupation())) {
                selectedOccupation = response.getOccupation();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getOccupation()))) {
                    tvOccupation.setText(SearchUtil.getSelectedValues(response.getOccupation()));
                } else {
                    tvOccupation.setText("Please select");
                }
            }

            if (!utils.isArrayListEmpty(response.getRegligion())) {
                selectedReligion = response.getRegligion();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getRegligion()))) {
                    tvReligion.setText(SearchUtil.getSelectedValues(response.getRegligion()));
                } else {
                    tvReligion.setText("Please select");
                }
            }
            if (!utils.isArrayListEmpty(response.getStar())) {
                selectedStar = response.getStar();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getStar()))) {
                    tvStar.setText(SearchUtil.getSelectedValues(response.getStar()));
                } else {
                    tvStar.setText("Please select");
                }
            }
            if (!utils.isArrayListEmpty(response.getMangalik())) {
                selectedManglik = response.getMangalik();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getMangalik()))) {
                    tvManglik.setText(SearchUtil.getSelectedValues(response.getMangalik()));
                } else {
                    tvManglik.setText("Please select");
                }
            }
            // Only the first annual-income entry is read. Its value fills the income box, and any
            // exception is caught and printed so setSpinnerValue still runs.
            if (!utils.isArrayListEmpty(response.getAnnualIncome())) {
                try {
                    OptionModel optionModel = response.getAnnualIncome().get(0);
                    if (optionModel != null) {
                        if (!utils.isEmpty(optionModel.getValue())) {
                            edIncome.setText(optionModel.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            setSpinnerValue();
        }
    }

    // Set spinner default value
    private void setSpinnerValue() {

        //Set age
        setAge();
        //Set height
        setHeight();
        //Set marital status
        setMaritalStatus();
        //Set Eating habits
        setEatingHabits();
        //Set Drinking Habits
        setDrinkingHabits();

        // Runs after the five setters, because it applies the str* values they have just filled.
        setSpinnerSelected();

    }

    /**
     * Age takes getValue while the other spinners take getId. If several entries match, the last
     * one wins; if none match, strAgeFrom and strAgeTo keep their earlier values.
     */
    private void setAge() {
        if (!utils.isArrayListEmpty(response.getAgeList())) {
            for (OptionModel optionModel : response.getAgeList()) {
                if (!utils.isEmpty(optionModel.getName())) {
                    if (optionModel.getName().equalsIgnoreCase(AGE_FROM)) {
                        strAgeFrom = optionModel.getValue();
                    } else if (optionModel.getName().equalsIgnoreCase(AGE_TO)) {
                        strAgeTo = optionModel.getValue();
                    }
                }
            }
        }
    }

    /**
     * Same scan as setAge, but it stores option ids; an entry named "height to" sets strHeightTo.
     */
    private void setHeight() {
        if (!utils.isArrayListEmpty(response.getHeight())) {
            for (OptionModel optionModel : response.getHeight()) {
                if (!utils.isEmpty(optionModel.getName())) {
                    if (optionModel.getName().equalsIgnoreCase(HEIGHT_TO)) {
                        strHeightTo = optionModel.getId();
                    } else if (optionModel.getName().equalsIgnoreCase(HEIGHT_FROM)) {
                        strHeightFrom = optionModel.getId();
                    }
                }
            }
        }
    }

    /**
     * Stores the id of the entry named "Marital status" (any case); the other entries in the list
     * are ignored.
     */
    private void setMaritalStatus() {
        if (!utils.isArrayListEmpty(response.getMaterialStatus())) {
            for (OptionModel optionModel : response.getMaterialStatus()) {
                if (!utils.isEmpty(optionModel.getName())) {
                    if (optionModel.getName().equalsIgnoreCase(MARITAL_STATUS)) {
                        strMaritalStatusModel = optionModel.getId();
                    }
                }
            }
        }
    }

    /**
     * Stores the id of the entry named "Eating Habits"; if there is no match, strEatingHabits is
     * left unchanged.
     */
    private void setEatingHabits() {
        if (!utils.isArrayListEmpty(response.getEatingHabits())) {
            for (OptionModel optionModel : response.getEatingHabits()) {
                if (!utils.isEmpty(optionModel.getName())) {
                    if (optionModel.getName().equalsIgnoreCase(EATING_HABITS)) {
                        strEatingHabits = optionModel.getId();
                    }
                }
            }
        }
    }

    /**
     * Stores the id of the entry named "Drinking Habits" in strDrikningHabits.
     */
    private void setDrinkingHabits() {
        if (!utils.isArrayListEmpty(response.getDrinkingHabits())) {
            for (OptionModel optionModel : response.getDrinkingHabits()) {
                if (!utils.isEmpty(optionModel.getName())) {
                    if (optionModel.getName().equalsIgnoreCase(DRINKING_HABITS)) {
                        strDrikningHabits = optionModel.getId();
                    }
                }
            }
        }
    }

    /**
     * Sets identity, gender and the raw income text, then sends the instance that
     * saveSearchDetails returns rather than the one built here.
     */
    @Override
    protected void onSaveClick() {
        SearchRequestModel requestModel = new SearchRequestModel();
        requestModel.setUserid(getUserid());
        requestModel.setAuthToken(ResponsePreference.getAuthToken(mContext));
        requestModel.setGender(utils.getSearchGender(getGender()));
        requestModel.setAnnualIncome(edIncome.getText().toString());
        requestModel = saveSearchDetails(requestModel);
        savePartnerPreferenceApiCall(requestModel);
    }

    /**
     * The request model is turned into JSON with Gson and then into a map by utils.getRequestMap.
     * Assigning subscription replaces the fetch's handle, so onDestroyView cancels only this save.
     */
    private void savePartnerPreferenceApiCall(SearchRequestModel postPartnerPreferenceModel) {
        hideInterNetLayout();
        showProgressDialog(getString(R.string.msg_save_partner_prefernce));
        subscription = RxApiCall.getApiCall().savePartnerPreference(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(postPartnerPreferenceModel)), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                // Success dismisses the dialog and calls onSaveSuccess without checking
                // isFragmentAdded; the error path only touches the UI while the fragment is added.
                dismissProgressDialog();
                onSaveSuccess(response);
            }

            @Override
            public void onError(String message) {
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    utils.showSimpleAlertView(mContext, message, getString(R.string.label_ok));
                }
            }
        });
    }

    public abstract void onSaveSuccess(UpdateModel response);

    @Override
    protected void onRefreshRequest() {
        getPartnerPreferenceDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing drops any pending callback, so no result touches the views once they are
        // gone; a fetch or save still running when the screen only stops ends as usual.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
