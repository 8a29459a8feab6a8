/*
 * Provides a shared search form. It has single-choice spinners for age, height, marital status and
 * habits, a state spinner, and text fields that open multi-select dialogs for city, mother tongue,
 * sub-caste, education, occupation, religion, manglik and star. All options come from a
 * DropDownModel read from ResponsePreference in onCreate. When that model exists, onCreateView
 * binds the views and then fills the adapters, reorders the states and sets placeholder texts.
 * Dialog callbacks replace the selected* lists, and saveSearchDetails copies those lists and the
 * spinner choices into a SearchRequestModel. Subclasses supply onSaveClick, which runs only when a
 * connection is available, and onRefreshRequest, and may fill the str* fields before calling
 * setSpinnerSelected.
 */
package com.quarara.vmmapp.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.MultipleSelectListener;
import com.quarara.vmmapp.model.DropDownModel;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;
import com.quarara.vmmapp.model.searchModels.SearchRequestModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.ui.login.adapter.StateAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.MultipleSelectorFragment;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class DropDownBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.spAgeFrom)
    public Spinner spAgeFrom;
    @BindView(R.id.spAgeTo)
    public Spinner spAgeTo;
    @BindView(R.id.spHeightFrom)
    public Spinner spHeightFrom;
    @BindView(R.id.spHeightTo)
    public Spinner spHeightTo;
    @BindView(R.id.spMaritalStatus)
    public Spinner spMarritalStatus;
    @BindView(R.id.spState)
    public Spinner spState;
    @BindView(R.id.tvSubCaste)
    public TextView tvSubCaste;
    @BindView(R.id.tvEducation)
    public TextView tvEducation;
    @BindView(R.id.tvOccpuation)
    public TextView tvOccupation;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvMotherTongue)
    public TextView tvMotherToungue;
    @BindView(R.id.saveSearchLayout)
    public RelativeLayout saveSearchLayout;
    @BindView(R.id.chSaveSearch)
    public CheckBox chSave;
    @BindView(R.id.txtSearch)
    public TextView txtSearch;
    @BindView(R.id.edInCome)
    public EditText edIncome;
    @BindView(R.id.tvManglik)
    public TextView tvManglik;
    @BindView(R.id.tvStar)
    public TextView tvStar;
    @BindView(R.id.tvReligion)
    public TextView tvReligion;
    @BindView(R.id.spEatingHabits)
    public Spinner spEatingHabits;
    @BindView(R.id.spDrikingHabits)
    public Spinner spDrinkingHabits;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.dropDownLayout)
    public LinearLayout layout;
    @BindView(R.id.partnerLayout)
    public LinearLayout partnerPrefernceLayout;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.no_internet_layout)
    public NoInternetConnectionLayout noInternetConnectionLayout;
    /**
     * Package-private, unlike its neighbours, yet still bound because the binder is in the same
     * package.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_with_photo_layout)
    public LinearLayout searchWithPhotoLayout;
    @BindView(R.id.search_city_layout)
    public LinearLayout searchCityLayout;
    @BindView(R.id.chSearchWithPhoto)
    public CheckBox chSearchWithPhoto;

    /**
     * Holds seven of the eight spinners. spState is absent, so saveSearchDetails never copies the
     * state choice.
     */
    @BindViews({R.id.spAgeTo, R.id.spAgeFrom, R.id.spHeightFrom, R.id.spHeightTo,
            R.id.spMaritalStatus, R.id.spDrikingHabits, R.id.spEatingHabits})
    public List<Spinner> spinnerList;
    @BindString(R.string.please_select)
    public String strPleaseSelect;
    @BindString(R.string.search_label)
    public String searchLabel;
    @BindString(R.string.save)
    public String saveLabel;

    /**
     * Option lists shown by the mother tongue, sub-caste, occupation, education and city dialogs.
     * The emptiness checks in the show methods mean a null or empty list opens no dialog.
     */
    protected ArrayList<OptionModel> motherToungueModels;
    protected ArrayList<OptionModel> subCasteModels;
    protected ArrayList<OptionModel> occupationModels;
    protected ArrayList<OptionModel> educationModels;
    /**
     * Assigned only by the state spinner's listener, so it stays null until a state with a city
     * list is selected.
     */
    protected ArrayList<OptionModel> cityModels;

    /**
     * Read once in onCreate. When it is null, the view is still inflated, but the spinners get no
     * adapters and every text-view click is ignored.
     */
    public DropDownModel dropDownModel;
    OptionSpAdapter ageAdapter, heightAdapter, maritalStatusAdapter,
            drinkingHabitsAdapter, eatingHabitsAdapter;

    Unbinder unbinder;
    StateAdapter stateAdapter;
    /**
     * The hosting activity, captured in onCreate and reused for adapters, fonts and colours.
     */
    private Context mContext;

    /**
     * Each list holds the items last picked in its dialog. It is passed back to
     * MultipleSelectorFragment as the current selection and is replaced by the callback, not
     * appended to.
     */
    protected ArrayList<OptionModel> selectedCityList, selectedMotherTongueList, selectedSubCasteList
            , selectedReligion, selectedStar, selectedManglik, selectedEducation, selectedOccupation, selectedDrinkingHabits,
            selectedEatingHabits;

    /**
     * setSpinnerSelected only reads these values; nothing in this class assigns them.
     */
    protected String strAgeFrom, strAgeTo, strHeightFrom, strHeightTo, strMaritalStatusModel, strDrikningHabits, strEatingHabits;
    /**
     * Values that SearchUtil.searchInOptionModel looks up in the age and height lists to preselect
     * the upper-bound spinners. The lower-bound spinners keep the adapter's first entry.
     */
    private String defaultAgeTo = "30";
    private String defaultHeightTo = "183";

    public static String SIMPLE_SEARCH = "1";
    public static String SAVE_SEARCH = "2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is captured here because onCreate runs after the fragment is attached.
        mContext = getActivity();
        dropDownModel = ResponsePreference.getDropDownModel(mContext);
        // Occupation and education start as empty lists, so showOccupation and showEducation find
        // an empty list rather than null when the model lacks them. The ten selected lists are
        // likewise non-null before any dialog runs, which saveMultipleValue relies on.
        occupationModels = new ArrayList<>();
        educationModels = new ArrayList<>();
        selectedCityList = new ArrayList<>();
        selectedMotherTongueList = new ArrayList<>();
        selectedSubCasteList = new ArrayList<>();
        selectedReligion = new ArrayList<>();
        selectedStar = new ArrayList<>();
        selectedManglik = new ArrayList<>();
        selectedDrinkingHabits = new ArrayList<>();
        selectedEatingHabits = new ArrayList<>();
        selectedEducation = new ArrayList<>();
        selectedOccupation = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_drop_down, container, false);
        // Must run before any bound field is touched; the unbinder is kept so onDestroy can
        // release the bindings.
        unbinder = ButterKnife.bind(this, v);
        // The text search entry starts hidden and the form starts visible, with the no-connection
        // layout gone.
        txtSearch.setVisibility(View.GONE);
        hideInterNetLayout();
        if (dropDownModel != null) {
            edIncome.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
            motherToungueModels = dropDownModel.getMotherTongue();
            subCasteModels = dropDownModel.getSubCaste();
            // SearchUtil transforms the raw occupation and education lists. When the model's list
            // is empty, the empty list from onCreate stays.
            if (!utils.isArrayListEmpty(dropDownModel.getOccupation())) {
                occupationModels = SearchUtil.getAllOccupation(dropDownModel.getOccupation());
            }
            if (!utils.isArrayListEmpty(dropDownModel.getEducation())) {
                educationModels = SearchUtil.getAllEducation(dropDownModel.getEducation());
            }

            chSave.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
            // Both the unchecked and the checked state map to colorPrimary, so the box tint is the
            // same in either state. The same list is applied to both check boxes.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked

                    }, new int[]{
                    ContextCompat.getColor(mContext, R.color.colorPrimary), ContextCompat.getColor(mContext, R.color.colorPrimary)
            }
            );
            CompoundButtonCompat.setButtonTintList(chSave, colorStateList);
            CompoundButtonCompat.setButtonTintList(chSearchWithPhoto, colorStateList);


            // These steps run only inside the model check, since each of them reads dropDownModel.
            loadSpinners();
            setStateAdapter();
            initTextViews();
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh listener and colour are set in onStart, so they are reapplied each time the
        // fragment starts.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
    }

    /**
     * Each setter changes its text only when its source list is non-empty; otherwise the layout's
     * own text stays.
     */
    private void initTextViews() {
        setCityName();
        setMotherToungue();
        setSubCaste();
    }

    /**
     * Each pair of age and height spinners shares one adapter, so both bounds offer the same
     * entries. Each block is skipped when its list is empty, which leaves that spinner without an
     * adapter.
     */
    private void loadSpinners() {
        if (dropDownModel != null) {
            if (!utils.isArrayListEmpty(dropDownModel.getAgeList())) {
                ageAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, dropDownModel.getAgeList());
                spAgeTo.setAdapter(ageAdapter);
                // Selects the index that SearchUtil finds for defaultAgeTo. spAgeFrom gets no
                // explicit selection and so starts at position 0.
                spAgeTo.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getAgeList(), defaultAgeTo));
                spAgeFrom.setAdapter(ageAdapter);
            }

            if (!utils.isArrayListEmpty(dropDownModel.getHeight())) {
                heightAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, dropDownModel.getHeight());
                spHeightTo.setAdapter(heightAdapter);
                SearchUtil.searchInOptionModel(dropDownModel.getHeight(), defaultHeightTo);
                spHeightTo.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getHeight(), defaultHeightTo));
                spHeightFrom.setAdapter(heightAdapter);
            }
            if (!utils.isArrayListEmpty(dropDownModel.getMaterialStatus())) {
                maritalStatusAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, dropDownModel.getMaterialStatus());
                spMarritalStatus.setAdapter(maritalStatusAdapter);
            }
            if (!utils.isArrayListEmpty(dropDownModel.getDrinkingHabits())) {
                drinkingHabitsAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, dropDownModel.getDrinkingHabits());
                spDrinkingHabits.setAdapter(drinkingHabitsAdapter);
            }
            if (!utils.isArrayListEmpty(dropDownModel.getEatingHabits())) {
                eatingHabitsAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, dropDownModel.getEatingHabits());
                spEatingHabits.setAdapter(eatingHabitsAdapter);
            }
        }
    }

    /**
     * Call only after loadSpinners and with a non-null dropDownModel, because each branch reads
     * the model's list and moves an already adapted spinner. Fields for which utils.isEmpty is
     * true are skipped. For example, if only strAgeTo holds a value found in the age list, spAgeTo
     * moves to that index and the other six spinners stay where they are.
     */
    protected void setSpinnerSelected() {
        if (!utils.isEmpty(strAgeFrom)) {
            spAgeFrom.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getAgeList(), strAgeFrom));
        }
        if (!utils.isEmpty(strAgeTo)) {
            spAgeTo.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getAgeList(), strAgeTo));
        }
        if (!utils.isEmpty(strHeightFrom)) {
            spHeightFrom.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getHeight(), strHeightFrom));
        }
        if (!utils.isEmpty(strHeightTo)) {
            spHeightTo.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getHeight(), strHeightTo));
        }
        if (!utils.isEmpty(strMaritalStatusModel)) {
            spMarritalStatus.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getMaterialStatus(), strMaritalStatusModel));
        }
        if (!utils.isEmpty(strDrikningHabits)) {
            spDrinkingHabits.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getDrinkingHabits(), strDrikningHabits));
        }
        if (!utils.isEmpty(strEatingHabits)) {
            spEatingHabits.setSelection(SearchUtil.searchInOptionModel(dropDownModel.getEatingHabits(), strEatingHabits));
        }
    }


    /**
     * Has no null check of dropDownModel itself; its only caller, onCreateView, invokes it inside
     * that check.
     */
    private void setStateAdapter() {
        if (!utils.isArrayListEmpty(dropDownModel.getState())) {
            final ArrayList<StateModel> stateModels = dropDownModel.getState();
            // move the found state to the top of the list
            int index = SearchUtil.searchState(stateModels);
            // The found state is moved to index 0. For example, if searchState returns 4, the
            // state at 4 is removed and reinserted at 0, and states 0 to 3 shift to 1 to 4. The
            // model's own list is reordered in place.
            StateModel stateModel = stateModels.get(index);
            stateModels.remove(index);
            stateModels.add(0, stateModel);
            // The adapter and the listener below share the same reordered list, so a spinner
            // position indexes the matching StateModel.
            stateAdapter = new StateAdapter(mContext, R.layout.sp_text, stateModels);
            spState.setAdapter(stateAdapter);

            // If the selected state's city list is null, cityModels keeps its old value. If the
            // list is non-empty, it replaces cityModels and tvCity shows its first city. If the
            // list is empty, it also replaces cityModels, so showCity then opens nothing while
            // tvCity keeps its old text.
            spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    StateModel stateModel = stateModels.get(position);
                    if (stateModel != null && stateModel.getCityList() != null) {
                        cityModels = stateModel.getCityList();
                        if (!utils.isArrayListEmpty(cityModels)) {
                            setCityName();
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
     * Writes only the first city's name as a default label; the city dialog's callback later
     * overwrites it with the selected names.
     */
    private void setCityName() {
        if (!utils.isArrayListEmpty(cityModels)) {
            tvCity.setText(cityModels.get(0).getName());
        }
    }

    /**
     * Shows the placeholder only when there are sub-castes to pick from.
     */
    private void setSubCaste() {
        if (!utils.isArrayListEmpty(subCasteModels)) {
            tvSubCaste.setText(strPleaseSelect);
        }
    }

    private void setMotherToungue() {
        if (!utils.isArrayListEmpty(motherToungueModels)) {
            tvMotherToungue.setText(strPleaseSelect);
        }
    }

    /**
     * Reached through the binder's debouncing listeners. Clicks are ignored while dropDownModel is
     * null, and each case opens one selector dialog.
     */
    @OnClick({R.id.tvCity, R.id.tvMotherTongue, R.id.tvSubCaste, R.id.tvOccpuation,
            R.id.tvEducation, R.id.tvManglik, R.id.tvStar, R.id.tvReligion})
    public void onTextViewClick(View view) {
        if (dropDownModel != null) {
            switch (view.getId()) {
                case R.id.tvCity:
                    showCity();
                    break;
                case R.id.tvMotherTongue:
                    showMotherTongue();
                    break;
                case R.id.tvSubCaste:
                    showSubCaste();
                    break;
                case R.id.tvOccpuation:
                    showOccupation();
                    break;
                case R.id.tvEducation:
                    showEducation();
                    break;
                case R.id.tvReligion:
                    showReligion();
                    break;
                case R.id.tvManglik:
                    showManglik();
                    break;
                case R.id.tvStar:
                    showStar();
                    break;

            }
        }
    }

    /**
     * Each show method follows the same pattern. It skips when the option list is empty and builds
     * a MultipleSelectorFragment from the full list and the current selection. The callback
     * replaces the selection field and writes the comma-separated names into the text view, and
     * the dialog is shown through the child fragment manager.
     */
    private void showCity() {
        if (!utils.isArrayListEmpty(cityModels)) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(cityModels, selectedCityList);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedCityList = selectedOptions;
                    tvCity.setText(SearchUtil.getCommaSepratedName(selectedCityList));
                }
            });
            // The string is the fragment tag registered with the child FragmentManager.
            fragment.show(fragmentManager, "Select city");
        }
    }

    private void showMotherTongue() {
        if (!utils.isArrayListEmpty(motherToungueModels)) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // move the found mother tongue to the top of the list
            int index = SearchUtil.searchMotherTongue(motherToungueModels);
            // The entry SearchUtil finds is moved to the front before each dialog opens, which
            // changes the model's list in place.
            OptionModel optionModel = motherToungueModels.get(index);
            motherToungueModels.remove(index);
            motherToungueModels.add(0, optionModel);
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(motherToungueModels, selectedMotherTongueList);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedMotherTongueList = selectedOptions;
                    tvMotherToungue.setText(SearchUtil.getCommaSepratedName(selectedMotherTongueList));
                }
            });
            fragment.show(fragmentManager, "Select Caste");
        }
    }

    private void showSubCaste() {
        if (!utils.isArrayListEmpty(subCasteModels)) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(subCasteModels, selectedSubCasteList);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedSubCasteList = selectedOptions;
                    tvSubCaste.setText(SearchUtil.getCommaSepratedName(selectedSubCasteList));
                }
            });
            fragment.show(fragmentManager, "Select Caste");
        }
    }

    private void showOccupation() {
        if (!utils.isArrayListEmpty(occupationModels)) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(occupationModels, selectedOccupation);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedOccupation = selectedOptions;
                    tvOccupation.setText(SearchUtil.getCommaSepratedName(selectedOccupation));
                }
            });
            fragment.show(fragmentManager, "Select Occupation");
        }
    }

    private void showEducation() {
        if (!utils.isArrayListEmpty(educationModels)) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(educationModels, selectedEducation);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedEducation = selectedOptions;
                    tvEducation.setText(SearchUtil.getCommaSepratedName(selectedEducation));
                }
            });
            fragment.show(fragmentManager, "Select Occupation");
        }
    }

    private void showReligion() {
        // Religion, manglik and star options are read straight from dropDownModel on each click
        // rather than cached in a field.
        if (!utils.isArrayListEmpty(dropDownModel.getRegligion())) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(dropDownModel.getRegligion(), selectedReligion);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedReligion = selectedOptions;
                    tvReligion.setText(SearchUtil.getCommaSepratedName(selectedReligion));
                }
            });
            fragment.show(fragmentManager, "Select Religion");
        }
    }

    private void showManglik() {
        if (!utils.isArrayListEmpty(dropDownModel.getMangalik())) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(dropDownModel.getMangalik(), selectedManglik);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedManglik = selectedOptions;
                    tvManglik.setText(SearchUtil.getCommaSepratedName(selectedManglik));
                }
            });
            fragment.show(fragmentManager, "Select Manglik");
        }
    }

    private void showStar() {
        if (!utils.isArrayListEmpty(dropDownModel.getStar())) {
            FragmentManager fragmentManager = getChildFragmentManager();
            MultipleSelectorFragment<OptionModel> fragment = MultipleSelectorFragment.newInstance(dropDownModel.getStar(), selectedStar);
            fragment.setMultipleSelectListener(new MultipleSelectListener() {
                @Override
                public void onMultipleSelect(ArrayList<OptionModel> selectedOptions) {
                    selectedStar = selectedOptions;
                    tvStar.setText(SearchUtil.getCommaSepratedName(selectedStar));
                }
            });
            fragment.show(fragmentManager, "Select star");
        }
    }

    /**
     * Fills the passed model in two passes: saveMultipleValue first, then one id per spinner in
     * spinnerList. Each selected item is cast to OptionModel and its id is stored, so every listed
     * spinner needs an adapter with a selected item. Eating and drinking habits are written in
     * both passes, and the spinner pass runs last, so their spinner ids are the values left in the
     * model.
     */
    public SearchRequestModel saveSearchDetails(SearchRequestModel searchRequestModel) {
        searchRequestModel = saveMultipleValue(searchRequestModel);
        for (Spinner spinner : spinnerList) {
            OptionModel optionModel = (OptionModel) spinner.getSelectedItem();
            switch (spinner.getId()) {
                case R.id.spAgeTo:
                    searchRequestModel.setToAge(optionModel.getId());
                    break;
                case R.id.spAgeFrom:
                    searchRequestModel.setFromAge(optionModel.getId());
                    break;
                case R.id.spHeightFrom:
                    searchRequestModel.setFromHeight(optionModel.getId());
                    break;
                case R.id.spHeightTo:
                    searchRequestModel.setToHeight(optionModel.getId());
                    break;
                case R.id.spMaritalStatus:
                    searchRequestModel.setMartialStatue(optionModel.getId());
                    break;
                case R.id.spDrikingHabits:
                    searchRequestModel.setDrinkingHabits(optionModel.getId());
                    break;
                case R.id.spEatingHabits:
                    searchRequestModel.setEatingHabits(optionModel.getId());
                    break;
            }
        }
        return searchRequestModel;
    }

    /**
     * Each setter runs only when the comma-separated id string of its list is non-empty, so values
     * already in the incoming model survive when nothing was picked. The id string is computed
     * twice per list, once for the test and once for the value.
     */
    private SearchRequestModel saveMultipleValue(SearchRequestModel searchRequestModel) {
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedCityList))) {
            searchRequestModel.setCity(SearchUtil.getCommaSepratedId(selectedCityList));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedMotherTongueList))) {
            searchRequestModel.setMotherTongue(SearchUtil.getCommaSepratedId(selectedMotherTongueList));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedSubCasteList))) {
            searchRequestModel.setSubCaste(SearchUtil.getCommaSepratedId(selectedSubCasteList));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedEducation))) {
            searchRequestModel.setEducation(SearchUtil.getCommaSepratedId(selectedEducation));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedOccupation))) {
            searchRequestModel.setOccupation(SearchUtil.getCommaSepratedId(selectedOccupation));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedReligion))) {
            searchRequestModel.setRegligion(SearchUtil.getCommaSepratedId(selectedReligion));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedStar))) {
            searchRequestModel.setStar(SearchUtil.getCommaSepratedId(selectedStar));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedManglik))) {
            searchRequestModel.setMangalik(SearchUtil.getCommaSepratedId(selectedManglik));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedEatingHabits))) {
            searchRequestModel.setEatingHabits(SearchUtil.getCommaSepratedId(selectedEatingHabits));
        }
        if (!utils.isEmpty(SearchUtil.getCommaSepratedId(selectedDrinkingHabits))) {
            searchRequestModel.setDrinkingHabits(SearchUtil.getCommaSepratedId(selectedDrinkingHabits));
        }
        return searchRequestModel;
    }

    /**
     * Shared handler for btnSave and txtSearch. The subclass's onSaveClick() runs only when utils
     * reports a connection; otherwise showInternetDialog is called instead.
     */
    @OnClick({R.id.btnSave, R.id.txtSearch})
    public void onSaveClick(View view) {
        if (utils.isInternetConnected(mContext)) {
            onSaveClick();
        } else {
            showInternetDialog();
        }
    }

    /**
     * Subclass hook for the actual save or search; it is reached only after the connectivity check
     * in onSaveClick(View).
     */
    protected abstract void onSaveClick();

    /**
     * Unbinding nulls all bound views and detaches their listeners. The null check covers a
     * fragment destroyed before onCreateView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The form is made INVISIBLE rather than GONE, so it keeps its space while the no-connection
     * layout is shown.
     */
    public void showNoInterNetLayout() {
        noInternetConnectionLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.INVISIBLE);
    }

    public void hideInterNetLayout() {
        noInternetConnectionLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh indicator is stopped immediately, so it does not wait for onRefreshRequest to
     * finish.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        onRefreshRequest();
    }

    /**
     * Subclass hook for the pull-to-refresh action; it is called after the indicator has been
     * stopped.
     */
    protected abstract void onRefreshRequest();
}
