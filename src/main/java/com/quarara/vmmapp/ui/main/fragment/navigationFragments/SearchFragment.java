/*
 * Fills the shared drop-down search form from server data and runs a search that opens the profile
 * list screen. onCreateView sets up the buttons and calls handleCall, which fetches the drop-down
 * data, including any selected values, when online. loadSearchData then copies that data into the
 * inherited selection fields and labels. onSaveClick gathers the form into a SearchRequestModel
 * starting at index zero and posts it; a non-empty result starts ProfileListActivity with the
 * first page and the criteria. The host activity receives a title through OnTitleSet, and both
 * requests are unsubscribed in onDestroyView.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.searchAPIModel.SaveSearchResponse;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.model.BaseRequestModel;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.searchModels.SearchDropDownModel;
import com.quarara.vmmapp.model.searchModels.SearchRequestModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.DropDownBaseFragment;
import com.quarara.vmmapp.ui.main.activity.ProfileListActivity;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.Map;

import rx.Subscription;

public class SearchFragment extends DropDownBaseFragment {

    private OnTitleSet onTitleSet;
    private Subscription getSearchSubScription;
    private Context mContext;
    private Subscription saveSearchSubscription;
    private SearchDropDownModel response;
    /**
     * These labels are compared case-insensitively with option names in the response to pick which
     * option fills each age, height and marital-status field.
     */
    private String AGE_FROM = "Age From", AGE_TO = "Age To", MARITAL_STATUS = "Marital status", HEIGHT_FROM = "Height from", HEIGHT_TO = "Height to";
    /**
     * Read from the "IS_FROM_DASH" argument; it decides whether the search text or the save button
     * is shown.
     */
    private boolean isLoadFromDashBoard = false;

    public static SearchFragment newInstance(boolean isLoadFromDashBoard) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back; with no arguments, the flag keeps its
        // false default.
        bundle.putBoolean("IS_FROM_DASH", isLoadFromDashBoard);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLoadFromDashBoard = getArguments().getBoolean("IS_FROM_DASH");
        }
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // handleSearchButton runs before the fetch; getSearchDetails then hides the form while
        // loading, and onSuccess calls handleSearchButton again to restore it.
        handleSearchButton();
        searchWithPhotoLayout.setVisibility(View.VISIBLE);
        searchCityLayout.setVisibility(View.VISIBLE);
        tvSubCaste.setMovementMethod(new ScrollingMovementMethod());
        handleCall();
        return view;
    }

    /**
     * Handle Search button. When opened from the dashboard the search text is shown,
     * otherwise the save button is shown with the search label.
     */
    private void handleSearchButton() {
        layout.setVisibility(View.VISIBLE);
        partnerPrefernceLayout.setVisibility(View.GONE);
        saveSearchLayout.setVisibility(View.VISIBLE);
        if (isLoadFromDashBoard) {
            btnSave.setVisibility(View.GONE);
            txtSearch.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setText(searchLabel);

        }
    }

    /**
     * make server call or show the no internet layout
     */
    private void handleCall() {
        if (utils.isInternetConnected(mContext)) {
            getSearchDetails();
        } else {
            showNoInterNetLayout();
        }

    }

    private Map<String, String> getUserMap() {
        BaseRequestModel baseRequestModel = new BaseRequestModel();
        baseRequestModel.setAuthToken(ResponsePreference.getAuthToken(mContext));
        baseRequestModel.setUserid(getUserid());
        // The auth token and user id are serialized with Gson to JSON, which utils then turns into
        // the request map.
        return utils.getRequestMap(utils.getGson().toJson(baseRequestModel));
    }


    private void getSearchDetails() {
        hideInterNetLayout();
        layout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Both search controls stay disabled until the drop-down data arrives, so no search can
        // start from an unfilled form.
        btnSave.setEnabled(false);
        txtSearch.setEnabled(false);
        getSearchSubScription = RxApiCall.getApiCall().getSearch(getCasteSmallName(), getUserMap(), new ApiHandler<SearchDropDownModel>() {
            @Override
            public void onSuccess(SearchDropDownModel searchDropDownModel) {
                btnSave.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                handleSearchButton();
                txtSearch.setEnabled(true);
                response = searchDropDownModel;
                loadSearchData();
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // On failure the form and save section are hidden, and the alert appears only
                // while the fragment is still added, so no dialog is raised for a detached
                // fragment.
                layout.setVisibility(View.GONE);
                saveSearchLayout.setVisibility(View.GONE);
                if (isFragmentAdded()) {
                    showSimpleAlertView(message, mContext.getString(R.string.label_ok));
                }
            }
        });
    }


    /**
     * Each list is copied into its inherited selection field only when non-empty, and its label
     * shows the values joined by SearchUtil, or "Please select" when none is selected. An empty or
     * missing list leaves both the field and its label untouched.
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
            if (!utils.isArrayListEmpty(response.getCityList())) {
                selectedCityList = response.getCityList();
                if (!utils.isEmpty(SearchUtil.getSelectedValues(response.getCityList()))) {
                    tvCity.setText(SearchUtil.getSelectedValues(response.getCityList()));
                } else {
                    tvCity.setText("Please select");
                }

            }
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
            // The spinner setters read the same response field, so they run only after response is
            // assigned and only when it is not null.
            setSpinnerValue();

        }
    }

    private void setSpinnerValue() {
        setAge();
        setHeight();
        setMaritalStatus();
        // The three setters fill the inherited string fields before the inherited
        // setSpinnerSelected runs.
        setSpinnerSelected();
    }

    private void setAge() {
        if (!utils.isArrayListEmpty(response.getAgeList())) {
            for (OptionModel optionModel : response.getAgeList()) {
                if (!utils.isEmpty(optionModel.getName())) {

                    // Age takes the option's value, while height and marital status below take its
                    // id. An option named "age from" with value "21" sets strAgeFrom to "21", and
                    // a later match would overwrite it.
                    if (optionModel.getName().equalsIgnoreCase(AGE_FROM)) {
                        strAgeFrom = optionModel.getValue();

                    } else if (optionModel.getName().equalsIgnoreCase(AGE_TO)) {
                        strAgeTo = optionModel.getValue();

                    }
                }
            }
        }
    }

    private void setHeight() {
        if (!utils.isArrayListEmpty(response.getHeight())) {
            for (OptionModel model : response.getHeight()) {
                if (!utils.isEmpty(model.getName())) {

                    if (model.getName().equalsIgnoreCase(HEIGHT_FROM)) {
                        strHeightFrom = model.getId();

                    } else if (model.getName().equalsIgnoreCase(HEIGHT_TO)) {

                        strHeightTo = model.getId();

                    }
                }
            }
        }

    }

    private void setMaritalStatus() {
        if (!utils.isArrayListEmpty(response.getMaterialStatus())) {
            for (OptionModel model : response.getMaterialStatus()) {
                if (!utils.isEmpty(model.getName())) {

                    // Only options named "Marital status" count; if several match, the last one's
                    // id wins.
                    if (model.getName().equalsIgnoreCase(MARITAL_STATUS)) {
                        strMaritalStatusModel = model.getId();
                    }
                }
            }
        }
    }


    @Override
    protected void onSaveClick() {
        SearchRequestModel model = new SearchRequestModel();
        // The checkbox chooses between SAVE_SEARCH and SIMPLE_SEARCH, but both are posted to the
        // same save-search endpoint.
        if (chSave.isChecked()) {
            model.setSearchType(SAVE_SEARCH);
        } else {
            model.setSearchType(SIMPLE_SEARCH);
        }
        model.setUserid(getUserid());
        model.setAuthToken(ResponsePreference.getAuthToken(mContext));
        model.setGender(utils.getSearchGender(getGender()));
        // saveSearchDetails is inherited and returns the model with the form's choices added; its
        // return value replaces the local reference before the photo flag and paging fields are
        // set.
        model = saveSearchDetails(model);
        model.setSearchWithPhoto(chSearchWithPhoto.isChecked() ? Constants.SEARCH_WITH_PHOTO : Constants.SEARCH_WITHOUT_PHOTO);
        // Index zero with PAGE_LIMIT asks for the first page; the same model is passed on with the
        // results so later pages can reuse it.
        model.setIndex(INDEX_ZERO);
        model.setLimit(String.valueOf(PAGE_LIMIT));
        saveSearchAPICall(model);
    }

    @Override
    protected void onRefreshRequest() {
        handleCall();

    }

    /**
     * Runs the search and opens the profile list with the results.
     *
     * @param searchModel search criteria
     */

    private void saveSearchAPICall(final SearchRequestModel searchModel) {
        hideInterNetLayout();
        showProgressDialog(getString(R.string.msg_search_profile));
        saveSearchSubscription = RxApiCall.getApiCall().saveSearch(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(searchModel)), new ApiHandler<SaveSearchResponse>() {
            @Override
            public void onSuccess(SaveSearchResponse saveSearchResponse) {
                dismissProgressDialog();
                if (!utils.isArrayListEmpty(saveSearchResponse.getProfileListModels())) {
                    Intent intent = new Intent(mContext, ProfileListActivity.class);
                    // The extras use the same "profileList" and "searchData" keys that
                    // ProfileListFragment reads from its arguments.
                    intent.putExtra("profileList", saveSearchResponse.getProfileListModels());
                    intent.putExtra("searchData", searchModel);
                    startActivity(intent);
                } else {
                    // An empty result keeps the user on the form with a not-found alert instead of
                    // opening an empty list.
                    if (isFragmentAdded()) {
                        showSimpleAlertView(getString(R.string.record_not_found), mContext.getString(R.string.label_ok));
                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                if (isFragmentAdded()) {
                    showSimpleAlertView(message, mContext.getString(R.string.label_ok));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any Activity host is cast to OnTitleSet, so the host must implement it or the cast
        // throws ClassCastException.
        if (context instanceof Activity) {
            onTitleSet = (OnTitleSet) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only once the activity exists, and only when a listener was captured in
        // onAttach.
        if (onTitleSet != null)
            onTitleSet.onTitleSet(getActivity().getString(R.string.menu_search));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getSearchSubScription != null) {
            getSearchSubScription.unsubscribe();
        }
        if (saveSearchSubscription != null) {
            saveSearchSubscription.unsubscribe();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener drops this fragment's reference to the host activity.
        onTitleSet = null;
    }
}
