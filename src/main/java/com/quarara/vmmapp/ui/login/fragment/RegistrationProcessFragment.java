/*
 * Abstract base screen for a registration form. It inflates the form, fetches option lists from
 * the server, fills the spinners, validates input and writes the result into a UserInfoModel
 * stored through NewUserPreference. The form stays hidden with Save disabled until
 * getRegistrationDetails succeeds and stores response, and then subclasses take over in
 * onAPISuccess. setSpinners and loadUserInfo both read that response, so they belong after it.
 * Choosing a state rebuilds optionModels as that state's city list, and selectedCity indexes into
 * it for display and saving. Save, date and refresh clicks go to abstract hooks, and
 * saveRegistrationProcess gathers spinners, text fields, city and date into the stored model.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.quarara.vmmapp.callback.OnDateSelect;
import com.quarara.vmmapp.callback.OnSelectItemListener;
import com.quarara.vmmapp.callback.OptionModelListener;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;
import com.quarara.vmmapp.model.userFormModels.BasicRegistrationDetailsResponse;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.ui.login.adapter.StateAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.ListFragement;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class RegistrationProcessFragment extends BaseFragment implements OptionModelListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.spSelectSubCaste)
    protected Spinner spsubcate;
    @BindView(R.id.spMotherTongue)
    protected Spinner spmothertongue;
    @BindView(R.id.spSelectGender)
    protected Spinner spGender;
    @BindView(R.id.spState)
    protected Spinner spstate;
    @BindView(R.id.spCity)
    protected TextView spcity;
    @BindView(R.id.txtGenderLabel)
    protected TextView txtGenderLabel;
    @BindView(R.id.edemailAddress)
    protected EditText emailAddress;
    @BindView(R.id.edMobileNumber)
    protected EditText edMobileNumber;
    @BindView(R.id.tvDOB)
    protected TextView tvDOB;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.registrationLayout)
    protected LinearLayout layout;
    @BindView(R.id.btnSave)
    protected Button btnSave;
    @BindView(R.id.tvMobileNumber)
    protected TextView tvMobileLabel;
    @BindView(R.id.tvEmailAddress)
    protected TextView tvEmailAddress;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These fields are validated and saved as a group. The list order decides which field keeps
     * focus when several fail, because each later failure takes focus again.
     */
    @BindViews({R.id.edFirstName, R.id.edLastName, R.id.edMobileNumber, R.id.edMiddleName, R.id.edemailAddress})
    protected List<EditText> editTexts;
    /**
     * Holds only the three name fields, for editvalidation, which skips the mobile and email
     * checks.
     */
    @BindViews({R.id.edFirstName, R.id.edLastName, R.id.edMiddleName})
    protected List<EditText> editList;
    /**
     * Walked by loadSpinners and saveSpinners, which switch on each spinner's id.
     */
    @BindViews({R.id.spSelectSubCaste, R.id.spMotherTongue, R.id.spState, R.id.spSelectGender})
    protected List<Spinner> spinnerList;

    /**
     * Null until the API succeeds. After that, setSpinners, loadSpinners and the state listener
     * read it.
     */
    protected BasicRegistrationDetailsResponse response;
    protected OptionSpAdapter genderApdater;
    protected OptionSpAdapter subCasteAdapter;
    protected OptionSpAdapter motherToungueAdapter;
    protected StateAdapter stateAdapter;
    /**
     * City choices for the currently selected state, with the Select City placeholder at index 0.
     * It stays empty until a state is chosen, and while it is empty showPopUp does nothing.
     */
    protected ArrayList<OptionModel> optionModels;
    protected UserInfoModel userInfoModel;
    /**
     * Index into optionModels, where 0 is the placeholder. showPopUp, setCityName and the state
     * listener all move it.
     */
    protected int selectedCity = 0;
    /**
     * Passed to the shared date picker. applyGenderValidation sets it to 21 or 18 according to the
     * chosen gender.
     */
    protected int year = 21;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Starts from any user info already stored, so this form edits existing values. A fresh
        // model is used when nothing is stored.
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        optionModels = new ArrayList<>();
        if (userInfoModel == null) {
            Logger.d("Registration", "NewUserModel");
            userInfoModel = new UserInfoModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registration_process, container, false);
        unbinder = ButterKnife.bind(this, v);
        setFonts();
        clearDOB();
        // Hidden and disabled until the registration details arrive, so the user cannot save
        // before the spinners have data.
        layout.setVisibility(View.GONE);
        btnSave.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // Without a connection, the details are never requested and the form stays hidden.
        if (utils.isInternetConnected(mContext)) {
            if (isFragmentAdded()) {
                getRegistrationDetails();
            }
        } else {
            showInternetDialog();
        }

        return v;
    }

    private void setFonts() {
        for (EditText editText : editTexts) {
            editText.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        }
    }

    private void clearDOB() {
    }

    protected void getRegistrationDetails() {
        progressBar.setVisibility(View.VISIBLE);
        // The request is sent only when a user caste is stored.
        if (ResponsePreference.getUserCaste(mContext) != null) {
            RxApiCall.getApiCall().getBasicRegistration(getCasteSmallName(), new ApiHandler<BasicRegistrationDetailsResponse>() {
                @Override
                public void onSuccess(final BasicRegistrationDetailsResponse response) {
                    // Assigned before the added check, so response is kept even when the fragment
                    // is no longer added and the UI is left alone.
                    RegistrationProcessFragment.this.response = response;
                    if (isFragmentAdded()) {
                        btnSave.setEnabled(true);
                        layout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // Runs only after the form is shown and the progress bar is hidden, so
                        // subclasses can fill views right away.
                        onAPISuccess(response);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isFragmentAdded()) {
                        showSimpleAlertView(message, "ok");
                        progressBar.setVisibility(View.GONE);
                    }
                    Logger.d("error", "" + message);
                }
            });
        }
    }

    /**
     * Receives the same object that is now in response. This is where a subclass fills the form,
     * typically through setSpinners and loadUserInfo.
     */
    public abstract void onAPISuccess(BasicRegistrationDetailsResponse response);

    /**
     * Must run after response is set. Each list is changed in place: sub-caste and gender get the
     * please-select entry at index 0, and mother tongue and state move the SearchUtil match to the
     * front. For example, a match at index 4 becomes index 0, and items 0 to 3 shift to 1 to 4.
     */
    protected void setSpinners() {
        if (response.getSubCasteList() != null) {
            response.getSubCasteList().add(0, utils.getPleaseSelect());
            subCasteAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, response.getSubCasteList());
            spsubcate.setAdapter(subCasteAdapter);
        }
        if (response.getMontherTongueList() != null) {
            int index = SearchUtil.searchMotherTongue(response.getMontherTongueList());
            OptionModel optionModel = response.getMontherTongueList().get(index);
            response.getMontherTongueList().remove(index);
            response.getMontherTongueList().add(0, optionModel);
            // The adapter gets the reordered list itself, so spinner positions match list indexes.
            motherToungueAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, response.getMontherTongueList());
            spmothertongue.setAdapter(motherToungueAdapter);
        }
        if (response.getGender() != null) {
            response.getGender().add(0, utils.getPleaseSelect());
            genderApdater = new OptionSpAdapter(mContext, R.layout.sp_text, response.getGender());
            spGender.setAdapter(genderApdater);
            // Changing gender clears the date of birth, because the picker's year value depends on
            // the gender chosen in applyGenderValidation.
            spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    tvDOB.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (response.getStateModels() != null) {
            int index = SearchUtil.searchState(response.getStateModels());
            StateModel stateModel = response.getStateModels().get(index);
            response.getStateModels().remove(index);
            response.getStateModels().add(0, stateModel);
            stateAdapter = new StateAdapter(mContext, R.layout.sp_text, response.getStateModels());
            spstate.setAdapter(stateAdapter);
            spstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the reordered state list, because stateAdapter was built
                    // from that same list.
                    StateModel stateModel = response.getStateModels().get(position);
                    if (stateModel != null && stateModel.getCityList() != null) {
                        // The city list is rebuilt for each state with a Select City placeholder
                        // first, which isCitySelected detects by its text.
                        optionModels = new ArrayList<>();
                        OptionModel optionModel = new OptionModel("0", "Select City");
                        optionModels.add(optionModel);
                        optionModels.addAll(stateModel.getCityList());
                        if (optionModels != null && !optionModels.isEmpty()) {
                            // Resets to the placeholder, then setCityName may move it to the
                            // stored city. setEditCity runs after the list and label are ready.
                            selectedCity = 0;
                            setCityName();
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
     * Empty hook, called after each city list rebuild.
     */
    protected void setEditCity() {

    }

    /**
     * Requires response to be set, because loadSpinners searches its lists. When no user is
     * stored, the fields keep what they already show.
     */
    protected void loadUserInfo() {
        UserInfoModel userInfoModel = NewUserPreference.getUserInfo(mContext);
        if (userInfoModel != null) {
            this.userInfoModel = userInfoModel;
            loadEditTextValue();
            loadTextView();
            loadSpinners();
        }

    }

    /**
     * Selects each spinner's stored value by searching the same list the adapter shows, so the
     * found index is the adapter position. An empty stored value leaves the spinner as it is.
     */
    private void loadSpinners() {
        for (Spinner spinner : spinnerList) {
            switch (spinner.getId()) {
                case R.id.spSelectSubCaste:
                    if (!utils.isEmpty(userInfoModel.getSubcaste())) {
                        spinner.setSelection(SearchUtil.searchInOptionModel(response.getSubCasteList(), userInfoModel.getSubcaste()));
                    }
                    break;
                case R.id.spMotherTongue:
                    if (!utils.isEmpty(userInfoModel.getMotherTongue())) {
                        spinner.setSelection(SearchUtil.searchInOptionModel(response.getMontherTongueList(), userInfoModel.getMotherTongue()));
                    }
                    break;
                case R.id.spSelectGender:
                    if (!utils.isEmpty(userInfoModel.getGender())) {
                        spinner.setSelection(SearchUtil.searchInOptionModel(response.getGender(), userInfoModel.getGender()));
                    }
                    break;
                // A changed state position reaches the state listener, which rebuilds the city
                // list and restores the stored city through setCityName.
                case R.id.spState:
                    if (!utils.isEmpty(userInfoModel.getState())) {
                        spinner.setSelection(SearchUtil.searchInStateModel(response.getStateModels(), userInfoModel.getState()));
                    }
                    break;
            }
        }
    }

    /**
     * Fills only the fields whose stored value is non-empty, leaving the others untouched.
     */
    private void loadEditTextValue() {
        for (EditText editText : editTexts) {
            switch (editText.getId()) {
                case R.id.edFirstName:
                    if (!utils.isEmpty(userInfoModel.getFirstName())) {
                        editText.setText(userInfoModel.getFirstName());
                    }
                    break;
                case R.id.edLastName:
                    if (!utils.isEmpty(userInfoModel.getLastName())) {
                        editText.setText(userInfoModel.getLastName());
                    }
                    break;
                case R.id.edMiddleName:
                    if (!utils.isEmpty(userInfoModel.getMiddleName())) {
                        editText.setText(userInfoModel.getMiddleName());
                    }
                    break;
                case R.id.edMobileNumber:
                    if (!utils.isEmpty(userInfoModel.getMobileNumber())) {
                        editText.setText(userInfoModel.getMobileNumber());
                    }
                    break;
                case R.id.edemailAddress:
                    if (!utils.isEmpty(userInfoModel.getEmailAddress())) {
                        editText.setText(userInfoModel.getEmailAddress());
                    }

                    break;
            }
        }
    }


    private void loadTextView() {

        if (!utils.isEmpty(userInfoModel.getDateOfBirth())) {
            // The stored date is in server form and is converted here for display. saveTextView
            // converts it back with convertToServerDate.
            tvDOB.setText(utils.convertToSimpleDate(userInfoModel.getDateOfBirth()));
        }
    }


    /**
     * Shows the entry at selectedCity first. If the model has a stored city, it looks that city up
     * and uses its index instead, so a stored city wins over selectedCity.
     */
    protected void setCityName() {

        spcity.setText(optionModels.get(selectedCity).getName());
        if (!utils.isEmpty(userInfoModel.getCity())) {
            if (optionModels != null && !optionModels.isEmpty()) {
                int index = SearchUtil.searchInOptionModel(optionModels, userInfoModel.getCity());
                selectedCity = index;
                spcity.setText(optionModels.get(index).getName());
            }
        }

    }

    @OnClick(R.id.spCity)
    protected void showPopUp() {
        // Opens nothing until a state has produced a city list.
        if (optionModels != null && !optionModels.isEmpty()) {
            android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
            ListFragement fragement = ListFragement.newInstance(optionModels);
            fragement.setSelectListener(new OnSelectItemListener() {
                @Override
                public void onSelect(int index) {
                    // Keeps the chosen index for saveTextView. The new city id is written before
                    // setCityName runs, because setCityName looks up the stored city and would
                    // otherwise jump back to it.
                    selectedCity = index;
                    Logger.d("onClick", "" + optionModels.get(selectedCity).getName());
                    Logger.d("selectedCity", "" + selectedCity);

                    userInfoModel.setCity(optionModels.get(selectedCity).getId());
                    setCityName();
                }
            });
            // A child fragment manager is used, so the list dialog belongs to this fragment.
            fragement.show(fragmentManager, "Select a City");
        }
    }

    @Override
    public void onOptionSelect(OptionModel optionModel) {

    }

    @OnClick(R.id.tvDOB)
    protected void loadDatePicker() {
        onSelectDatePress();
    }

    public abstract void onSelectDatePress();

    /**
     * Sets year from the selected gender's id before opening the picker: 21 for BOY_GENDER and 18
     * for GIRL_GENDER. The please-select entry, or any other id, only shows a toast.
     */
    protected void applyGenderValidation() {
        OptionModel optionModel = (OptionModel) spGender.getSelectedItem();

        if (optionModel != null) {
            try {
                if (optionModel.getId().equalsIgnoreCase(BOY_GENDER)) {
                    year = 21;
                    showDatePicker();
                } else if (optionModel.getId().equalsIgnoreCase(GIRL_GENDER)) {
                    year = 18;
                    showDatePicker();
                } else {
                    Toast.makeText(mContext, "Please Select Gender", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    protected void showDatePicker() {

        Logger.d("GenderIndex", "" + spGender.getSelectedItemPosition());
        Logger.d("year", "" + year);
        Utils.getUtils().showDatePicker(getActivity(), new OnDateSelect() {
            @Override
            public void onDateSelect(String date) {
                // Takes the third slash-separated part as the year, and age compares years only,
                // ignoring month and day. For example, a year 30 below the current one gives age
                // 30 and is shown, while 51 below gives 51 and the alert. A non-numeric year part
                // is caught and leaves tvDOB unchanged.
                String selectedYear = date.split("/")[2];

                Calendar now = Calendar.getInstance();
                int currentYear = now.get(Calendar.YEAR);
                try {
                    int age = currentYear - Integer.parseInt(selectedYear);

                    Logger.d("currentYear", "" + currentYear);
                    Logger.d("selectedYear", "" + selectedYear);
                    Logger.d("age", "" + age);

                    if (age <= 50) {
                        tvDOB.setText(date);
                    } else {

                        showSimpleAlertView("Age limit is 50", "OK");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }, year);
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once. An
     * empty field gets the compulsory error. A filled field gets its own rule: names need at least
     * 3 characters, mobile exactly 10, and email must pass isValidEmail, while middle name only
     * has to be non-empty. A filled field that passes has its error cleared.
     */
    protected boolean applyValidation() {
        boolean isVerified = true;
        for (EditText editText : editTexts) {
            if (editText.getText().length() == 0) {
                isVerified = false;
                // Empty fields do not take focus here; only filled fields that break a rule do.
                editText.setError(mContext.getString(R.string.error_compulsory));
            } else {
                editText.setError(null);
                switch (editText.getId()) {
                    case R.id.edFirstName:
                    case R.id.edLastName:
                        if (editText.getText().length() < 3) {
                            isVerified = false;
                            editText.setError(mContext.getString(R.string.error_name));
                            editText.requestFocus();
                        }
                        break;
                    case R.id.edMobileNumber:
                        if (editText.getText().length() != 10) {
                            editText.setError(mContext.getString(R.string.error_must_be_ten_digit));
                            editText.requestFocus();
                            isVerified = false;
                        }
                        break;
                    case R.id.edemailAddress:
                        if (!utils.isValidEmail(editText.getText().toString())) {
                            isVerified = false;
                            editText.setError(mContext.getString(R.string.error_email_message));
                            editText.requestFocus();
                        }
                        break;


                }

            }
        }
        return isVerified;
    }

    protected boolean isSubCasteSelected() {
        boolean isSelected = true;
        // Position 0 is the please-select entry that setSpinners inserted, so it counts as no
        // choice.
        if (spsubcate.getSelectedItemPosition() == 0) {
            isSelected = false;
            spsubcate.requestFocus();
            Toast.makeText(mContext, mContext.getString(R.string.error_subcaste), Toast.LENGTH_SHORT).show();
        }

        return isSelected;
    }

    protected boolean isDateSelected() {
        boolean isSelected = true;
        // A text of only blanks fails too, if utils.isEmpty treats it as empty.
        if (tvDOB.getText().length() == 0 || utils.isEmpty(tvDOB.getText().toString())) {
            isSelected = false;
            tvDOB.requestFocus();
            tvDOB.setError(mContext.getString(R.string.error_dob));
            Toast.makeText(mContext, mContext.getString(R.string.error_dob), Toast.LENGTH_SHORT).show();
        } else {
            tvDOB.setError(null);
        }
        return isSelected;
    }

    protected boolean isCitySelected() {
        boolean isCitySelected = true;
        // Compares, ignoring case, with the placeholder text added in the state listener.
        if (spcity.getText().toString().equalsIgnoreCase("Select City")) {
            isCitySelected = false;
            spcity.requestFocus();
            Toast.makeText(mContext, mContext.getString(R.string.error_city), Toast.LENGTH_SHORT).show();
        }
        return isCitySelected;
    }

    /**
     * A spinner left without a list has no selection and keeps the stored value.
     */
    protected void saveSpinners() {
        for (Spinner spinner : spinnerList) {
            switch (spinner.getId()) {
                case R.id.spSelectSubCaste:
                    OptionModel subCaste = (OptionModel) spsubcate.getSelectedItem();
                    if (subCaste != null) userInfoModel.setSubcaste(subCaste.getId());
                    break;
                case R.id.spMotherTongue:
                    OptionModel motherTongue = (OptionModel) spmothertongue.getSelectedItem();
                    if (motherTongue != null) userInfoModel.setMotherTongue(motherTongue.getId());
                    break;
                case R.id.spSelectGender:
                    OptionModel gender = (OptionModel) spGender.getSelectedItem();
                    if (gender != null) userInfoModel.setGender(gender.getId());
                    break;
                case R.id.spState:
                    StateModel stateModel = (StateModel) spstate.getSelectedItem();
                    if (stateModel != null) userInfoModel.setState(stateModel.getId());
                    break;
            }
        }

    }


    /**
     * Copies every field into the model, including empty text.
     */
    protected void saveEditText() {
        for (EditText editText : editTexts) {
            String text = editText.getText().toString();
            switch (editText.getId()) {
                case R.id.edFirstName:
                    userInfoModel.setFirstName(text);
                    break;
                case R.id.edLastName:
                    userInfoModel.setLastName(text);
                    break;
                case R.id.edMiddleName:
                    userInfoModel.setMiddleName(text);
                    break;
                case R.id.edMobileNumber:
                    userInfoModel.setMobileNumber(text);
                    break;
                case R.id.edemailAddress:
                    userInfoModel.setEmailAddress(text);
                    break;
            }
        }
    }

    /**
     * Needs optionModels to contain selectedCity. With the placeholder selected, the saved city id
     * is 0.
     */
    protected void saveTextView() {
        userInfoModel.setCity(optionModels.get(selectedCity).getId());
        // An empty date keeps whatever date the model already holds.
        if (tvDOB.getText().length() > 0) {
            userInfoModel.setDateOfBirth(utils.convertToServerDate(tvDOB.getText().toString()));
        }
    }

    /**
     * Reloads the stored model first, so stored values this form does not touch are kept. The
     * order matters because each save step writes into userInfoModel before it is written back.
     */
    protected void saveRegistrationProcess() {

        userInfoModel = NewUserPreference.getUserInfo(mContext);
        saveSpinners();
        saveEditText();
        saveTextView();
        NewUserPreference.saveUserInfo(mContext, userInfoModel);

    }

    @BindString(R.string.update_label)
    protected String updateLabel;

    @OnClick(R.id.btnSave)
    protected void onSave() {
        onSaveClick();
    }

    public abstract void onSaveClick();

    /**
     * Set in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Works like applyValidation but only on the three name fields. Here every failing field,
     * empty or short, takes focus, so focus ends on the last failure in list order.
     */
    protected boolean editvalidation() {
        boolean isVerified = true;
        for (EditText editText : editList) {
            if (editText.getText().length() == 0) {
                isVerified = false;
                editText.setError(mContext.getString(R.string.error_compulsory));
                editText.requestFocus();
            } else {
                editText.setError(null);
                switch (editText.getId()) {
                    case R.id.edFirstName:
                    case R.id.edLastName:
                        if (editText.getText().length() < 3) {
                            isVerified = false;
                            editText.setError(mContext.getString(R.string.error_name));
                            editText.requestFocus();
                        }
                        break;

                }
            }

        }
        return isVerified;
    }

    public abstract void onSwipeToRefresh();

    @Override
    public void onRefresh() {
        onSwipeToRefresh();
        // The refresh indicator stops right after the hook returns, so it does not track any
        // loading the hook starts.
        swipeRefreshLayout.setRefreshing(false);
    }
}
