/*
 * Abstract screen for editing a user's family details. onCreate loads the stored user record, and
 * onCreateView binds the layout with the form hidden and save disabled. getFamilyDetails fetches
 * the option lists; on success it shows the form and passes the result to the subclass through
 * onSucess. setSpinners must run before loadSpinners, saveSpinners or isValidationApplied, because
 * it inserts the position-0 placeholder those methods rely on. On save, isValidationApplied checks
 * the spinners in spinnerList order and saveFamilyDetails writes selections and texts into the
 * stored record, with userInfoModel and familyDetailsModel as the shared state.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.userFormModels.FamilyDetailsModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.List;

/**
 * The fragment is its own refresh listener, so onRefresh can forward a pull-to-refresh to the
 * subclass.
 */
public abstract class FamilyDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    /**
     * One adapter per option list. aliveStatusAdpter serves both parent spinners, and no_ofAdapter
     * serves all four sibling-count spinners.
     */
    OptionSpAdapter familyTypeAdapter;
    OptionSpAdapter familyValuesAdpater;
    OptionSpAdapter aliveStatusAdpter;
    OptionSpAdapter no_ofAdapter;
    OptionSpAdapter familyStatusAdapter;
    Context mContext;
    /**
     * Holds the option lists from the last successful fetch. It is null until getFamilyDetails
     * succeeds, and setSpinners and loadSpinners read it without a null check.
     */
    protected FamilyDetailsModel familyDetailsModel;
    /**
     * The user's record from preferences, or an empty model when none is stored; saveFamilyDetails
     * replaces it with a fresh read before writing.
     */
    protected UserInfoModel userInfoModel;

    @BindView(R.id.familtyDetailsLayout)
    LinearLayout view;

    @BindString(R.string.update_label)
    protected String updateLabel;

    @BindView(R.id.spFamilyStatus)
    Spinner spFamilyStatus;

    @BindView(R.id.spFather)
    Spinner spFather;

    @BindView(R.id.spMother)
    Spinner spMother;

    @BindView(R.id.spFamilyType)
    Spinner spFamilyType;

    @BindView(R.id.spFamilyValues)
    Spinner spFamilyValues;

    @BindView(R.id.spBrother)
    Spinner spBrother;

    @BindView(R.id.spSister)
    Spinner spSister;

    @BindView(R.id.spSisterMarried)
    Spinner spSisterMarried;

    @BindView(R.id.spBrotherMarried)
    Spinner spBrotherMarried;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnSave)
    protected Button btnSave;

    @BindView(R.id.edAncestral)
    protected EditText edAncestral;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindViews({R.id.edFatherOccupation, R.id.edMotherOccupation, R.id.edMama, R.id.edRelatives, R.id.edAboutFamily, R.id.edAncestral})
    protected List<EditText> editTexts;

    @BindViews({R.id.spFamilyStatus, R.id.spFather, R.id.spMother, R.id.spBrother, R.id.spBrotherMarried, R.id.spSister, R.id.spSisterMarried,R.id.spFamilyType,R.id.spFamilyValues})
    protected List<Spinner> spinnerList;

    /**
     * Counts parsed from the brother and sister selections during validation and compared against
     * the married counts; they keep the last parsed value between calls.
     */
    private int noOfBrothers=0;
    private int noOfSisters = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as the context for preferences, adapters, fonts and toasts
        // throughout the fragment.
        mContext = getActivity();
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        // A missing stored record is replaced by an empty model, so its getters can be called
        // without checking the model for null.
        if (userInfoModel == null) {
            Logger.d("Family", "NewUserModel");
            userInfoModel = new UserInfoModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_family_details, container, false);
        // Binding must come before the next lines, which use the bound layout, button and refresh
        // layout fields.
        unbinder = ButterKnife.bind(this, v);
        // The form stays hidden and saving stays disabled until getFamilyDetails gets a successful
        // response.
        view.setVisibility(View.GONE);
        btnSave.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        return v;
    }

    protected void getFamilyDetails() {
        // With no caste model, or an empty short name, nothing is requested and the progress bar
        // never appears.
        if (casteModel != null) {
            if (!utils.isEmpty(casteModel.getCastSmallName())) {
                progressBar.setVisibility(View.VISIBLE);
                RxApiCall.getApiCall().getFamily(getCasteSmallName(), new ApiHandler<FamilyDetailsModel>() {
                    @Override
                    public void onSuccess(FamilyDetailsModel response) {
                        // The response is stored even if the fragment has been removed, but views
                        // are touched only while it is still added.
                        familyDetailsModel = response;
                        if (isFragmentAdded()) {
                            btnSave.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            onSucess(familyDetailsModel);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isFragmentAdded()) {
                            // After an error the form stays hidden and save stays disabled; only
                            // the progress bar is turned off.
                            showSimpleAlertView(message, "ok");
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }
    }

    /**
     * Each non-null list gets a placeholder option inserted at index 0 before its adapter is
     * built, so position 0 means nothing chosen. The insert changes the model's own list, which
     * loadSpinners later searches. A null list leaves its spinners without an adapter.
     */
    protected void setSpinners() {
        if (familyDetailsModel.getFamiliyTypeList() != null) {
            familyDetailsModel.getFamiliyTypeList().add(0, utils.getPleaseSelect());
            familyTypeAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, familyDetailsModel.getFamiliyTypeList());
            spFamilyType.setAdapter(familyTypeAdapter);
        }
        if (familyDetailsModel.getFamiltyStatusList() != null) {
            familyDetailsModel.getFamiltyStatusList().add(0, utils.getPleaseSelect());
            familyStatusAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, familyDetailsModel.getFamiltyStatusList());
            spFamilyStatus.setAdapter(familyStatusAdapter);
        }
        if (familyDetailsModel.getFamilyValuesList() != null) {
            familyDetailsModel.getFamilyValuesList().add(0, utils.getPleaseSelect());
            familyValuesAdpater = new OptionSpAdapter(mContext, R.layout.sp_text, familyDetailsModel.getFamilyValuesList());
            spFamilyValues.setAdapter(familyValuesAdpater);
        }
        if (familyDetailsModel.getAliveStatueList() != null) {
            familyDetailsModel.getAliveStatueList().add(0, utils.getPleaseSelect());
            aliveStatusAdpter = new OptionSpAdapter(mContext, R.layout.sp_text, familyDetailsModel.getAliveStatueList());
            // Father and mother share the same alive-status options and adapter.
            spFather.setAdapter(aliveStatusAdpter);
            spMother.setAdapter(aliveStatusAdpter);
        }
        if (familyDetailsModel.getNoOfList() != null) {
            familyDetailsModel.getNoOfList().add(0, utils.getPleaseSelect());
            no_ofAdapter = new OptionSpAdapter(mContext, R.layout.sp_text, familyDetailsModel.getNoOfList());
            // All four sibling spinners share one count list and one adapter.
            spBrother.setAdapter(no_ofAdapter);
            spSister.setAdapter(no_ofAdapter);
            spSisterMarried.setAdapter(no_ofAdapter);
            spBrotherMarried.setAdapter(no_ofAdapter);
        }
    }

    /**
     * Spinners are filled before text fields; both read only from userInfoModel.
     */
    protected void loadFamilyDetails() {
        if (userInfoModel != null) {
            loadSpinners();
            loadEditText();
        }
    }

    protected void loadSpinners() {
        if (userInfoModel != null) {
            // Spinners are matched by view id, so this switch does not depend on spinnerList
            // order. The index found in the option list becomes the spinner position directly,
            // which works because the adapter shows that same list with its placeholder. An empty
            // stored value leaves the spinner where it is.
            for (Spinner spinner : spinnerList) {
                switch (spinner.getId()) {
                    case R.id.spBrother:
                        if (!utils.isEmpty(userInfoModel.getBrothers())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList(),userInfoModel.getBrothers()));
                        }
                        break;
                    case R.id.spBrotherMarried:
                        if (!utils.isEmpty(userInfoModel.getMarriedBrothers())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList(),userInfoModel.getMarriedBrothers()));
                        }
                        break;
                    case R.id.spFamilyStatus:
                        if (!utils.isEmpty(userInfoModel.getFamilyStatus())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamiltyStatusList(),userInfoModel.getFamilyStatus()));
                        }
                        break;
                    case R.id.spFamilyType:
                        if (!utils.isEmpty(userInfoModel.getFamilyType())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamiliyTypeList(),userInfoModel.getFamilyType()));
                        }
                        break;
                    case R.id.spFamilyValues:
                        if (!utils.isEmpty(userInfoModel.getFamilyValues())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamilyValuesList(),userInfoModel.getFamilyValues()));
                        }
                        break;

                    case R.id.spFather:
                        if (!utils.isEmpty(userInfoModel.getFather())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getAliveStatueList(),userInfoModel.getFather()));
                        }
                        break;
                    case R.id.spMother:
                        if (!utils.isEmpty(userInfoModel.getMother())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getAliveStatueList(),userInfoModel.getMother()));
                        }
                        break;
                    case R.id.spSister:
                        if (!utils.isEmpty(userInfoModel.getSisters())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList(),userInfoModel.getSisters()));
                        }
                        break;
                    case R.id.spSisterMarried:
                        if (!utils.isEmpty(userInfoModel.getMarriedSisters())){
                            spinner.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList(),userInfoModel.getMarriedSisters()));
                        }
                        break;
                }
            }
        }

    }

    protected void saveSpinners() {
        for (Spinner spinner : spinnerList) {
            // Position 0 is the placeholder, so a spinner left on it keeps the stored value
            // unchanged. For example, a brothers spinner at position 2 stores the id of the option
            // at index 2 of the count list.
            OptionModel optionModel= (OptionModel) spinner.getSelectedItem();
            if (spinner.getSelectedItemPosition()>0) {
                switch (spinner.getId()) {
                    case R.id.spBrother:
                        userInfoModel.setBrothers(optionModel.getId());
                        break;
                    case R.id.spBrotherMarried:
                        userInfoModel.setMarriedBrothers(optionModel.getId());
                        break;
                    case R.id.spFamilyStatus:
                        userInfoModel.setFamilyStatus(optionModel.getId());
                        break;
                    case R.id.spFamilyType:
                        userInfoModel.setFamilyType(optionModel.getId());
                        break;
                    case R.id.spFamilyValues:
                        userInfoModel.setFamilyValues(optionModel.getId());
                        break;

                    case R.id.spFather:
                        userInfoModel.setFather(optionModel.getId());
                        break;
                    case R.id.spMother:
                        userInfoModel.setMother(optionModel.getId());
                        break;
                    case R.id.spSister:
                        userInfoModel.setSisters(optionModel.getId());
                        break;
                    case R.id.spSisterMarried:
                        userInfoModel.setMarriedSisters(optionModel.getId());
                        break;
                }
            }
        }
    }

    protected void loadEditText(){
        if (userInfoModel!=null){
            for (EditText editText:editTexts){
                // The light font is applied to every text field, whether or not it has a stored
                // value.
                editText.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                switch (editText.getId()){
                    case R.id.edAboutFamily:
                        if (!utils.isEmpty(userInfoModel.getAboutFamily())){
                            editText.setText(userInfoModel.getAboutFamily());
                        }
                        break;
                    case R.id.edAncestral:
                        if (!utils.isEmpty(userInfoModel.getAncestral())){
                            editText.setText(userInfoModel.getAncestral());
                        }
                        break;
                    case R.id.edFatherOccupation:
                        if (!utils.isEmpty(userInfoModel.getFatherOccupation())){
                            editText.setText(userInfoModel.getFatherOccupation());
                        }
                        break;
                    case R.id.edMama:
                        if (!utils.isEmpty(userInfoModel.getMama())){
                            editText.setText(userInfoModel.getMama());
                        }
                        break;
                    case R.id.edMotherOccupation:
                        if (!utils.isEmpty(userInfoModel.getMotherOccupation())){
                            editText.setText(userInfoModel.getMotherOccupation());
                        }
                        break;
                    case R.id.edRelatives:
                        if (!utils.isEmpty(userInfoModel.getRelatives())){
                            editText.setText(userInfoModel.getRelatives());
                        }
                        break;
                }
            }
        }
    }

    protected void saveEditText(){
        for (EditText editText:editTexts){
            // Unlike spinners, every text field is written back, so an empty field stores an empty
            // string over any earlier value.
            String str = editText.getText().toString();
            switch (editText.getId()){
                case R.id.edAboutFamily:
                 userInfoModel.setAboutFamily(str);
                    break;
                case R.id.edAncestral:
                    userInfoModel.setAncestral(str);
                    break;
                case R.id.edFatherOccupation:
                    userInfoModel.setFatherOccupation(str);
                    break;
                case R.id.edMama:
                    userInfoModel.setMama(str);
                    break;
                case R.id.edMotherOccupation:
                    userInfoModel.setMotherOccupation(str);
                    break;
                case R.id.edRelatives:
                    userInfoModel.setRelatives(str);
                    break;

            }
        }
    }

    /**
     * Checks spinners in spinnerList order and stops at the first failure, so at most one toast
     * shows per call. Family status has no case here and is never checked. Brothers and sisters
     * come before their married counts, so the totals are set before the comparison. For example,
     * brothers id "2" with married brothers id "3" fails because 3 > 2. Option ids are parsed as
     * integers, so a non-numeric id throws NumberFormatException.
     */
    protected boolean isValidationApplied(){
        boolean isApplid =true;
        for (Spinner spinner:spinnerList){
            int index = spinner.getSelectedItemPosition();
            OptionModel optionModel= (OptionModel) spinner.getSelectedItem();
            switch (spinner.getId()){
                case R.id.spBrother:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_brother),Toast.LENGTH_SHORT).show();
                        isApplid =false;
                    }else {
                        noOfBrothers = Integer.parseInt(optionModel.getId());
                    }
                    break;
                case R.id.spBrotherMarried:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_married_brothers),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                        break;
                    }else {
                        int married_brother = Integer.parseInt(optionModel.getId());
                        // The married count must not exceed the brother count parsed earlier in
                        // this loop; equal counts pass.
                        if (married_brother>noOfBrothers){
                            Toast.makeText(mContext,getString(R.string.error_married_brothers_missmatch),Toast.LENGTH_SHORT).show();
                            isApplid=false;
                            break;
                        }
                    }

                    break;
                case R.id.spFamilyType:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_family_type),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                    }
                    break;
                case R.id.spFamilyValues:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_family_values),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                    }
                    break;

                case R.id.spFather:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_father),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                    }
                    break;
                case R.id.spMother:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_mother),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                        break;
                    }
                    break;
                case R.id.spSister:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_sister),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                    }else {
                     noOfSisters= Integer.parseInt(optionModel.getId());
                    }

                    break;
                case R.id.spSisterMarried:
                    if (index==0){
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_married_sisters),Toast.LENGTH_SHORT).show();
                        isApplid=false;
                    }else {
                        int marSisters = Integer.parseInt(optionModel.getId());
                        // The same rule applies to sisters: for example, 1 married of 1 sister
                        // passes, and 2 of 1 fails.
                        if (marSisters>noOfSisters){
                            Toast.makeText(mContext,getString(R.string.error_married_sister_missmatch),Toast.LENGTH_SHORT).show();
                            isApplid=false;
                            break;
                        }
                    }

                    break;
            }
            // Leaving the loop here keeps later spinners from showing more toasts.
            if (!isApplid){
                break;
            }
        }
        return isApplid;
    }

    protected void saveFamilyDetails(){
        // Re-reading the stored record applies the changes to what preferences hold now, not to
        // the copy loaded in onCreate.
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        saveSpinners();
        saveEditText();
        NewUserPreference.saveUserInfo(mContext,userInfoModel);
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        onSaveClick();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so no view may be used afterwards. The null
        // check covers destruction before onCreateView ever ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is cleared as soon as the subclass hook returns; getFamilyDetails
        // shows loading through progressBar.
        onSwipeToRefresh();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called with the fetched model after the form is shown, and only while the fragment is added.
     */
    public abstract void onSucess(FamilyDetailsModel familyDetailsModel);

    public abstract void onSaveClick();

    public abstract void onSwipeToRefresh();
}
