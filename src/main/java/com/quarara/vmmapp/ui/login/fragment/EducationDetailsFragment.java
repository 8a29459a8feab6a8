/*
 * Drives a form for a user's education, occupation, employment, income and work location, filled
 * from data fetched from the server and from a UserInfoModel kept in preferences. onCreate loads
 * the stored user info and state list, onCreateView binds the views and keeps the form hidden with
 * Save disabled, and getEducationDetails fetches the EducationDetailsModel, reveals the form and
 * hands it to the subclass's onSuccess. The protected setSpinners, loadTextView, loadEditText and
 * loadSpinner fill the widgets and need that model set first, with setSpinners before loadSpinner.
 * save validates and copies the widgets back into userInfoModel before storing it. The popups and
 * spinner listeners share optionModels, selectedCity and the category ids between these steps.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnSelectItemListener;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.inputTypeModels.CurrencyModel;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.inputTypeModels.OccupationCategory;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;
import com.quarara.vmmapp.model.userFormModels.EducationDetailsModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.CurrencyAdapter;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.ui.login.adapter.StateAdapter;
import com.quarara.vmmapp.utils.ExpanbleFragment;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.ListFragement;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply onSuccess, onSaveClick and onSwipeToRefresh; onSave and onRefresh here forward
 * to them.
 */
public abstract class EducationDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.spEmployedin)
    protected Spinner spEmployedin;
    @BindView(R.id.spCurrency)
    protected Spinner spCurrency;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.educationLayout)
    protected LinearLayout view;
    @BindView(R.id.btnSave)
    protected Button btnSave;
    @BindView(R.id.radioGroup1)
    protected RadioGroup radioGroup;
    @BindView(R.id.edInCome)
    protected EditText edInCome;
    @BindView(R.id.edOccupatinInDetails)
    protected EditText edOccupationDetails;
    @BindView(R.id.edEducationInDetails)
    protected EditText edEducationDetails;
    @BindView(R.id.radio0)
    protected AppCompatRadioButton rbMonthly;
    @BindView(R.id.radio2)
    protected AppCompatRadioButton rbYearly;
    @BindView(R.id.tvSelectCurrencyLabel)
    protected TextView tvCurrencyLabel;
    @BindView(R.id.tvEducation)
    protected TextView tvEducation;
    @BindView(R.id.tvOccpuation)
    protected TextView tvOccupation;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spCurrentState)
    protected Spinner spCurrentState;
    @BindView(R.id.txtCurrentCity)
    protected TextView txtCurrentCity;
    @BindView(R.id.spCurrentCountry)
    protected Spinner spCurrentCountry;
    @BindView(R.id.currentLocationLayout)
    protected LinearLayout currentLocationLayout;

    @BindString(R.string.update_label)
    protected String updateLabel;

    /**
     * The same four spinners as the single fields, so loadSpinner and saveSpinner can loop over
     * them and switch on the view id.
     */
    @BindViews({R.id.spEmployedin, R.id.spCurrency,R.id.spCurrentCountry,R.id.spCurrentState})
    protected List<Spinner> spinnerList;
    protected StateAdapter stateAdapter;

    protected OptionSpAdapter employedInAdapter,countryAdapter;
    protected CurrencyAdapter currencyAdapter;
    protected EducationDetailsModel educationDetailsModel;
    /**
     * Ids chosen in the category popups or restored by loadTextView; the child ids gate saving and
     * seed the popups' current choice, while the main ids are written only when non-empty.
     */
    protected String educationChildId, occupationChildId, educationMainId, occupationMaidId, educationName,
            occupationName;
    protected UserInfoModel userInfoModel;
    /**
     * City options for the selected state, rebuilt with a "Select City" entry at index 0 each time
     * a state with a city list is chosen; selectedCity indexes into it.
     */
    protected ArrayList<OptionModel> optionModels;
    protected ArrayList<StateModel> stateModels;
    Context mContext;
    Unbinder unbinder;

    /**
     * Index into optionModels; 0 is the "Select City" entry.
     */
    protected int selectedCity = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // An empty UserInfoModel is used below when none is stored, so later getters and setters
        // still have an object to work on.
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        optionModels = new ArrayList<>();
        stateModels = new ArrayList<>();
        // Without a stored drop-down model stateModels stays an empty list, and setCurrentState
        // then builds nothing.
        if (ResponsePreference.getDropDownModel(mContext) != null)
            stateModels = ResponsePreference.getDropDownModel(mContext).getState();
        if (userInfoModel == null) {
            Logger.d("Education", "NewUserModel");
            userInfoModel = new UserInfoModel();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_education_details, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The form and Save stay hidden and disabled until getEducationDetails succeeds, so
        // nothing can be saved before educationDetailsModel exists.
        view.setVisibility(View.GONE);
        btnSave.setEnabled(false);
        edEducationDetails.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        edOccupationDetails.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        edInCome.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        // Both the checked and unchecked states map to colorPrimary, so the radio buttons keep the
        // same tint either way.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        ContextCompat.getColor(mContext, R.color.colorPrimary),
                        ContextCompat.getColor(mContext, R.color.colorPrimary)
                }
        );
        rbMonthly.setSupportButtonTintList(colorStateList);
        rbYearly.setSupportButtonTintList(colorStateList);
        rbMonthly.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbYearly.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // The state and city block stays hidden until the country spinner selects
        // INDIA_COUNTRY_ID.
        currentLocationLayout.setVisibility(View.GONE);
        return v;
    }









    /**
     * Requests the form data for getCasteSmallName(). Both callbacks touch views only while
     * isFragmentAdded() holds, because the reply can arrive after the fragment has left.
     */
    protected void getEducationDetails() {
        progressBar.setVisibility(View.VISIBLE);
        RxApiCall.getApiCall().getEducationDetails(getCasteSmallName(), new ApiHandler<EducationDetailsModel>() {
            @Override
            public void onSuccess(EducationDetailsModel response) {
                // The response is stored even when the fragment is no longer added; only the view
                // updates and the subclass callback are skipped then.
                educationDetailsModel = response;
                if (isFragmentAdded()) {
                    btnSave.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    EducationDetailsFragment.this.onSuccess(educationDetailsModel);
                }
            }

            @Override
            public void onError(String message) {
                if (isFragmentAdded()) {
                    // On error Save stays disabled and the form stays hidden, so the screen offers
                    // only the alert.
                    showSimpleAlertView(message, "ok");
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Moves the state found by SearchUtil.searchState to the front of stateModels and builds the
     * adapter on that reordered list. Example: states A, B, C with B found at index 1 become B, A,
     * C, so spinner position 0 shows B.
     */
    protected void setCurrentState() {
        if (!utils.isArrayListEmpty(stateModels)) {
            int index = SearchUtil.searchState(stateModels);
            StateModel stateModel = stateModels.get(index);
            stateModels.remove(index);
            stateModels.add(0, stateModel);

            stateAdapter = new StateAdapter(mContext, R.layout.sp_text, stateModels);
            spCurrentState.setAdapter(stateAdapter);
            // Each state selection rebuilds the city list and resets selectedCity to 0 before the
            // label is refreshed.
            spCurrentState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    StateModel stateModel = stateModels.get(position);
                    if (stateModel != null && stateModel.getCityList() != null) {
                        // The placeholder at index 0 shifts the state's cities up by one. Example:
                        // cities X and Y give Select City, X, Y, and picking Y in the popup sets
                        // selectedCity to 2.
                        optionModels = new ArrayList<>();
                        OptionModel optionModel = new OptionModel("0", "Select City");
                        optionModels.add(optionModel);
                        optionModels.addAll(stateModel.getCityList());
                        if (optionModels != null && !optionModels.isEmpty()) {
                            selectedCity = 0;
                            setCityName();
                            // setEditCity is an empty hook that runs after each rebuild of the
                            // city list.
                            setEditCity();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Shows the city at selectedCity, then replaces it with the user's saved work city when one is
     * stored and moves selectedCity to that index. Because the saved city takes over, a new choice
     * must be written to userInfoModel first, as showPopUp does, or it would be replaced here.
     */
    protected void setCityName() {

        txtCurrentCity.setText(optionModels.get(selectedCity).getName());

        if (!utils.isEmpty(userInfoModel.getWorkCity())) {
            if (optionModels != null && !optionModels.isEmpty()) {
                int index = SearchUtil.searchInOptionModel(optionModels, userInfoModel.getWorkCity());
                selectedCity = index;
                txtCurrentCity.setText(optionModels.get(index).getName());
            }
        }

    }

    protected void setEditCity() {

    }

    /**
     * Opens the city list only when one exists; before any state with cities has been selected the
     * tap does nothing.
     */
    @OnClick(R.id.txtCurrentCity)
    protected void showPopUp() {
        if (optionModels != null && !optionModels.isEmpty()) {
            FragmentManager fragmentManager = getChildFragmentManager();

            ListFragement fragement = ListFragement.newInstance(optionModels);
            fragement.setSelectListener(new OnSelectItemListener() {
                @Override
                public void onSelect(int index) {
                    selectedCity = index;
                    Logger.d("onClick", "" + optionModels.get(selectedCity).getName());
                    Logger.d("selectedCity", "" + selectedCity);

                    // The choice goes into userInfoModel before setCityName, so setCityName's
                    // lookup of the saved city lands on the same entry and the label matches the
                    // choice.
                    userInfoModel.setWorkCity(optionModels.get(selectedCity).getId());
                    setCityName();
                }
            });
            fragement.show(fragmentManager, "Select a City");
        }
    }

    /**
     * Builds the employed-in, currency and country adapters, then the state spinner and the radio
     * listener; nothing happens until the model has been fetched. The model's lists are changed in
     * place, so a second call on the same model adds another please-select entry.
     */
    protected void setSpinners() {
        if (educationDetailsModel != null) {
            if (educationDetailsModel.getEmployedInList() != null) {
                // The entry at position 0 is what isValidationApplied rejects; it shifts every
                // server entry by one, matching the positions checkEmployedIn reads.
                educationDetailsModel.getEmployedInList().add(0, utils.getPleaseSelect());
                employedInAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, educationDetailsModel
                        .getEmployedInList());
                spEmployedin.setAdapter(employedInAdapter);
                spEmployedin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // An entry whose id equals NOT_WORKING_ID hides the currency and income
                        // inputs, and any other non-empty id shows them; an entry with an empty id
                        // leaves them as they are. saveSpinner and save later test these
                        // visibilities.
                        if (!utils.isEmpty(educationDetailsModel.getEmployedInList().get(i).getId())) {
                            if (educationDetailsModel.getEmployedInList().get(i).getId().equalsIgnoreCase(NOT_WORKING_ID)) {
                                spCurrency.setVisibility(View.GONE);
                                edInCome.setVisibility(View.GONE);
                                tvCurrencyLabel.setVisibility(View.GONE);
                                radioGroup.setVisibility(View.GONE);
                            } else {
                                edInCome.requestFocus();
                                spCurrency.setVisibility(View.VISIBLE);
                                edInCome.setVisibility(View.VISIBLE);
                                edInCome.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                                tvCurrencyLabel.setVisibility(View.VISIBLE);
                                radioGroup.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            if (!utils.isArrayListEmpty(educationDetailsModel.getCurrencyModels())) {
                currencyAdapter = new CurrencyAdapter(mContext, R.layout.sp_text, educationDetailsModel
                        .getCurrencyModels());
                spCurrency.setAdapter(currencyAdapter);
            }

            // Moves the country found by searchIndiaCountry to position 0 so it is preselected,
            // the same reordering setCurrentState applies to states.
            if(!utils.isArrayListEmpty(educationDetailsModel.getCountryList())){
                int index = SearchUtil.searchIndiaCountry(educationDetailsModel.getCountryList());
                OptionModel optionModel = educationDetailsModel.getCountryList().get(index);
                educationDetailsModel.getCountryList().remove(index);
                educationDetailsModel.getCountryList().add(0,optionModel);

                countryAdapter = new OptionSpAdapter(mContext,R.layout.sp_text,educationDetailsModel.getCountryList());
                spCurrentCountry.setAdapter(countryAdapter);
                spCurrentCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Only INDIA_COUNTRY_ID shows the state and city block; isCitySelected
                        // checks the city for the same id.
                        if (educationDetailsModel.getCountryList().get(i).getId().equalsIgnoreCase(INDIA_COUNTRY_ID)){
                            currentLocationLayout.setVisibility(View.VISIBLE);
                        }
                        else{
                            currentLocationLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            setCurrentState();
            setRadioGroup();
        }

    }
    /**
     * Resets both labels to their prompts. Then, for each saved category, it finds the entry among
     * all child options flattened by SearchUtil and restores its name and child id. Restoring the
     * child ids lets a user with saved categories pass isEducationOccupationFilled without
     * reopening the popups.
     */
    protected void loadTextView() {
        tvEducation.setText("Select Education");
        tvOccupation.setText("Select Occupation");
        if (userInfoModel != null) {
            if (!utils.isArrayListEmpty(educationDetailsModel.getEducationCategories())) {
                ArrayList<OptionModel> optionModels = SearchUtil.getAllEducation(educationDetailsModel
                        .getEducationCategories());
                if (!utils.isEmpty(userInfoModel.getEducationCategory())) {
                    int index = SearchUtil.searchInOptionModel(optionModels, userInfoModel.getEducationCategory());
                    educationName = optionModels.get(index).getName();
                    educationChildId = optionModels.get(index).getId();
                    tvEducation.setText(educationName);
                }
            }

            if (!utils.isArrayListEmpty(educationDetailsModel.getOccupationCategories())) {
                ArrayList<OptionModel> optionModels = SearchUtil.getAllOccupation(educationDetailsModel
                        .getOccupationCategories());
                if (!utils.isEmpty(userInfoModel.getOccupationCategory())) {
                    int index = SearchUtil.searchInOptionModel(optionModels, userInfoModel.getOccupationCategory());
                    occupationName = optionModels.get(index).getName();
                    occupationChildId = optionModels.get(index).getId();
                    tvOccupation.setText(occupationName);
                }
            }

        }

    }

    /**
     * Fields keep their current text when nothing is saved for them.
     */
    protected void loadEditText() {
        if (userInfoModel != null) {
            if (!utils.isEmpty(userInfoModel.getEducationDetails())) {
                edEducationDetails.setText(userInfoModel.getEducationDetails());
            }
            if (!utils.isEmpty(userInfoModel.getOccupationDetails())) {
                edOccupationDetails.setText(userInfoModel.getOccupationDetails());
            }

        }
    }

    @OnClick(R.id.tvEducation)
    protected void onEducationClick() {
        showEducationCategory();
    }

    @OnClick(R.id.tvOccpuation)
    protected void onOccupationClick() {
        showOccupationCategory();
    }

    /**
     * Passes the current educationChildId so the popup opens on that choice. On close, mainId,
     * childId and childName are each applied only when non-empty, so closing without a choice
     * keeps the earlier values.
     */
    protected void showEducationCategory() {
        FragmentManager fragmentManager = getChildFragmentManager();
        ExpanbleFragment<EducationCategory> fragement = ExpanbleFragment.newInstance(educationDetailsModel
                .getEducationCategories(), educationChildId);
        fragement.setOnExpandClose(new ExpanbleFragment.OnExpandClose() {
            @Override
            public void onExpandClose(String mainId, String childId, String childName) {
                if (!utils.isEmpty(mainId)) {
                    educationMainId = mainId;
                }
                if (!utils.isEmpty(childId)) {
                    educationChildId = childId;
                }
                if (!utils.isEmpty(childName)) {
                    tvEducation.setText(childName);
                }
            }
        });
        fragement.show(fragmentManager, "Select");
    }

    /**
     * Same pattern as showEducationCategory for occupations; the main id is kept in
     * occupationMaidId.
     */
    protected void showOccupationCategory() {
        FragmentManager fragmentManager = getChildFragmentManager();
        ExpanbleFragment<OccupationCategory> fragement = ExpanbleFragment.newInstance(educationDetailsModel
                .getOccupationCategories(), occupationChildId);
        fragement.setOnExpandClose(new ExpanbleFragment.OnExpandClose() {
            @Override
            public void onExpandClose(String mainId, String childId, String childName) {
                if (!utils.isEmpty(mainId)) {
                    occupationMaidId = mainId;
                }
                if (!utils.isEmpty(childId)) {
                    occupationChildId = childId;
                }
                if (!utils.isEmpty(childName)) {
                    tvOccupation.setText(childName);
                }
            }
        });
        fragement.show(fragmentManager, "Select");
    }

    /**
     * Restores the saved income text, the position of each spinner, and the income period button.
     * The positions come from SearchUtil searching the same reordered, placeholder-prefixed lists
     * the adapters hold, so setSpinners must have run first.
     */
    protected void loadSpinner() {
        if (userInfoModel != null) {
            if (!utils.isEmpty(userInfoModel.getIncome())) {
                edInCome.setText(userInfoModel.getIncome());
            }
            for (Spinner spinner : spinnerList) {
                switch (spinner.getId()) {
                    case R.id.spEmployedin:
                        if (!utils.isEmpty(userInfoModel.getEmployedIn())) {
                            spEmployedin.setSelection(SearchUtil.searchInOptionModel(educationDetailsModel
                                    .getEmployedInList(), userInfoModel.getEmployedIn()));
                        }
                        break;
                    case R.id.spCurrency:
                        if (!utils.isEmpty(userInfoModel.getCurrency())) {
                            spCurrency.setSelection(SearchUtil.searchInCurrency(educationDetailsModel.getCurrencyModels(),
                                    userInfoModel.getCurrency()));
                        }
                        break;
                    case R.id.spCurrentCountry:
                        if(!utils.isEmpty(userInfoModel.getWorkCountry())){
                            spinner.setSelection(SearchUtil.searchInCountry(educationDetailsModel.getCountryList(),userInfoModel.getWorkCountry()));
                        }
                        break;
                    case R.id.spCurrentState:
                        if(!utils.isEmpty(userInfoModel.getWorkState())){
                            // stateModels is the list reordered by setCurrentState, so the index
                            // matches the state spinner's adapter.
                            spinner.setSelection(SearchUtil.searchInStateModel(stateModels,userInfoModel.getWorkState()));
                        }
                        break;
                }
            }

            if (!utils.isEmpty(userInfoModel.getIncomeType())) {
                int index = SearchUtil.searchInOptionModel(educationDetailsModel.getIncomePeriodList(), userInfoModel
                        .getIncomeType());
                Logger.d("index base", "" + index);
                // Index 0 of getIncomePeriodList maps to the monthly button and any other index to
                // yearly, matching how save maps the buttons back to entries 0 and 1.
                if (index == 0) {
                    rbMonthly.setChecked(true);
                } else {
                    rbYearly.setChecked(true);
                }
            }


        }
    }

    /**
     * Copies each spinner's current item into userInfoModel; getSelectedItem has to return an item
     * here, so every spinner needs an adapter with entries.
     */
    protected void saveSpinner() {
        OptionModel optionModel = null;
        CurrencyModel currencyModel = null;
        for (Spinner spinner : spinnerList) {
            switch (spinner.getId()) {
                case R.id.spEmployedin:
                    optionModel = (OptionModel) spinner.getSelectedItem();
                    userInfoModel.setEmployedIn(optionModel.getId());
                    // Not working stores fixed currency, income and income type values; the
                    // visibility checks later in this loop and in save keep them from being
                    // overwritten.
                    if (optionModel.getId().equalsIgnoreCase(NOT_WORKING_ID)) {
                        userInfoModel.setCurrency("-1");
                        userInfoModel.setIncome("0");
                        userInfoModel.setIncomeType("0");
                    }
                    break;
                case R.id.spCurrency:
                    currencyModel = (CurrencyModel) spinner.getSelectedItem();
                    // The hidden currency spinner does not replace the "-1" set for id "4".
                    if (spCurrency.getVisibility() == View.VISIBLE)
                        userInfoModel.setCurrency(currencyModel.getId());
                    break;
                case R.id.spCurrentCountry:
                    optionModel = (OptionModel) spinner.getSelectedItem();
                    userInfoModel.setWorkCountry(optionModel.getId());
                    break;
                case R.id.spCurrentState:
                    StateModel stateModel = (StateModel) spCurrentState.getSelectedItem();
                    userInfoModel.setWorkState(stateModel.getId());
                    break;
            }
        }
    }

    protected void setRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
    }

    /**
     * Reloads userInfoModel from preferences first, so only values written after this point are
     * stored. Saving happens only when all four checks pass; otherwise their toasts or field
     * errors show what is missing.
     */
    protected void save() {
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        Logger.d("Education", "" + educationChildId);
        Logger.d("Occupation", "" + occupationChildId);
        // The && chain stops at the first failing check, so one message shows per tap.
        // checkEmployedIn also writes the income into userInfoModel, which is why the reload comes
        // before it.
        if (isEducationOccupationFilled() && isValidationApplied()&& checkEmployedIn() && isCitySelected()) {
            Logger.d("If Education", "" + educationChildId);
            Logger.d("If Occupation", "" + occupationChildId);
            // saveSpinner runs before the radio step below, so not-working values it stores stay
            // in place when the radio group is hidden.
            saveSpinner();
            saveEditText();
            saveExpandDetails();
            saveTextView();
            // getIncomePeriodList needs at least two entries. With no button checked, the second
            // entry is stored. The hidden radio group of employed-in id "4" keeps the "0" that
            // saveSpinner stored.
            if (radioGroup.getVisibility() == View.VISIBLE) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio0) {
                    userInfoModel.setIncomeType(educationDetailsModel.getIncomePeriodList().get(0).getId());
                } else {
                    userInfoModel.setIncomeType(educationDetailsModel.getIncomePeriodList().get(1).getId());
                }
            }
            NewUserPreference.saveUserInfo(mContext, userInfoModel);
        }
    }

    protected abstract void onSuccess(EducationDetailsModel educationDetailsModel);

    protected boolean isEducationOccupationFilled() {
        boolean isFill = false;

        // Education is checked first, so when both are missing only the education message shows.
        if (!utils.isEmpty(educationChildId) && !utils.isEmpty(occupationChildId)) {
            isFill = true;
        } else if (utils.isEmpty(educationChildId)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_please_select_education), Toast.LENGTH_SHORT)
                    .show();
        } else if (utils.isEmpty(occupationChildId)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_please_select_occupation), Toast
                    .LENGTH_SHORT).show();
        }

        return isFill;
    }

    protected void saveExpandDetails() {
        if (!utils.isEmpty(educationChildId))
            userInfoModel.setEducationCategory(educationChildId);
        if (!utils.isEmpty(educationMainId))
            userInfoModel.setEducationMainCategory(educationMainId);
        if (!utils.isEmpty(occupationChildId))
            userInfoModel.setOccupationCategory(occupationChildId);
        if (!utils.isEmpty(occupationMaidId))
            userInfoModel.setOccupationMainCategory(occupationMaidId);
    }

    protected void saveEditText() {
        if (edEducationDetails.getText().length() > 0) {
            userInfoModel.setEducationDetails(edEducationDetails.getText().toString());
        }
        if (edOccupationDetails.getText().length() > 0) {
            userInfoModel.setOccupationDetails(edOccupationDetails.getText().toString());
        }
    }

    /**
     * Reads the employed-in entry at the spinner's position in the same placeholder-prefixed list.
     * Any entry other than NOT_WORKING_ID needs income text. When the check passes it also stores
     * that text, so it has a side effect.
     */
    protected boolean checkEmployedIn() {
        boolean isFill = true;
        if (!educationDetailsModel.getEmployedInList().get(spEmployedin.getSelectedItemPosition()).getId()
                .equalsIgnoreCase(NOT_WORKING_ID)) {
            if (edInCome.getText().length() > 0) {
                userInfoModel.setIncome(edInCome.getText().toString());
                edInCome.setError(null);
            } else {
                edInCome.setError(mContext.getString(R.string.error_compulsory));
                isFill = false;
            }
        }
        return isFill;
    }

    protected boolean isValidationApplied() {
        boolean isApplied = true;
        // Position 0 is the please-select entry added in setSpinners.
        if (spEmployedin.getSelectedItemPosition() == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.error_employeed_in), Toast.LENGTH_SHORT).show();
            isApplied = false;
        }
        return isApplied;
    }

    /**
     * Compares the city label with the "Select City" text, so it relies on setCityName showing
     * that entry while selectedCity is 0; countries other than INDIA_COUNTRY_ID skip the check.
     */
    protected boolean isCitySelected(){
        boolean isCitySelected = true;
        OptionModel optionModel = (OptionModel) spCurrentCountry.getSelectedItem();
        if(optionModel.getId().equalsIgnoreCase(INDIA_COUNTRY_ID)){
            if(txtCurrentCity.getText().toString().equalsIgnoreCase("Select City")){
                isCitySelected = false;
                txtCurrentCity.requestFocus();
                Toast.makeText(mContext,mContext.getString(R.string.error_city),Toast.LENGTH_SHORT).show();
            }
        }
        return isCitySelected;
    }

    protected void saveTextView(){
        // Stores the id at selectedCity, which is the "Select City" entry when no city was chosen.
        userInfoModel.setWorkCity(optionModels.get(selectedCity).getId());
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        onSaveClick();
    }

    protected abstract void onSaveClick();
    /**
     * The bindings are released only when the fragment is destroyed; the null check covers a
     * fragment whose view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }



    protected abstract void onSwipeToRefresh();
    @Override
    public void onRefresh() {
        onSwipeToRefresh();
        // The refresh indicator is stopped as soon as the subclass hook returns, even if work the
        // hook started is still running.
        swipeRefreshLayout.setRefreshing(false);
    }
}
