/*
 * Shows and edits a user's basic profile, keeping the answers in a UserInfoModel that is read from
 * and written to NewUserPreference. onCreate loads or creates the model, and onCreateView binds
 * the views and hides the form. getBasicDetails then fetches the option lists into response,
 * reveals the form and hands control to the subclass through onSucess. setSpinners must run before
 * loadSpinner, loadChildDetails or isChildFill, because they index the lists it prefixes with a
 * placeholder. On save, isValidationApplied checks the form and saveBasicDetails writes the
 * spinners, text fields and child answers back to preferences, with subclasses deciding when each
 * step runs.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.quarara.vmmapp.model.userFormModels.BasicDetailsModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.List;

/**
 * Subclasses supply the reactions to a save click, a finished load and a refresh. This class
 * receives the pull-to-refresh callback itself and forwards it.
 */
public abstract class BasicDetaillsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(value = R.id.spProfileCreateFor)
    protected Spinner spprofilecreatefor;
    @BindView(value = R.id.spMaritalStatus)
    protected Spinner spMaritalStatus;
    @BindView(value = R.id.spHeight)
    protected Spinner spHeight;
    @BindView(value = R.id.spWeight)
    protected Spinner spWeight;
    @BindView(value = R.id.spBodyType)
    protected Spinner spBodyType;
    @BindView(value = R.id.spComplexion)
    protected Spinner spComplexion;
    @BindView(value = R.id.spBloodGroup)
    protected Spinner spBloodGroup;
    @BindView(value = R.id.spPhysicalStatus)
    protected Spinner spPhysicalStatus;



    /**
     * This order sets the validation order, because isSpinnerFilled stops at the first empty
     * spinner. With every spinner empty, only the profile message shows. spChild is not in the
     * list, so its value is written by isChildFill rather than by saveSpinners.
     */
    @BindViews(value = {R.id.spProfileCreateFor,
            R.id.spMaritalStatus,
            R.id.spHeight,
            R.id.spWeight,
            R.id.spBodyType,

            R.id.spPhysicalStatus,
            R.id.spComplexion,
            R.id.spBloodGroup})
    protected List<Spinner> spinnerList;


    @BindView(value = R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(value = R.id.basicDetailsLayout)
    protected LinearLayout view;

    @BindView(value = R.id.btnSave)
    protected Button btnSave;


    @BindView(R.id.child_layout)
    protected LinearLayout linearLayout;

    @BindView(R.id.spNoOfChild)
    protected Spinner spChild;



    /**
     * Holds the last successful API response. setSpinners inserts entries into its lists, and the
     * load, save and child methods index those same lists, so it must be set before any of them
     * run.
     */
    protected BasicDetailsModel response;
    /**
     * Replaced from preferences at the start of loadBasicDetails and saveBasicDetails. onCreate
     * falls back to an empty model when preferences hold none.
     */
    protected UserInfoModel userInfoModel;


    //adapter

    protected OptionSpAdapter profileAdpater;

    protected OptionSpAdapter maritalStatusAdapter;


    protected OptionSpAdapter heightAdapter;

    protected OptionSpAdapter wightAdapter;



    protected OptionSpAdapter bodyTypeAdapter;
    protected OptionSpAdapter complexionAdapter;
    protected OptionSpAdapter bloodAdapter;

    protected OptionSpAdapter childAdapter;

    protected OptionSpAdapter physicalStatusAdapter;


    @BindView(R.id.radioGroup1)
    protected RadioGroup radioGroup;

    @BindView(R.id.radio0)
    protected RadioButton rbLiveWithMe;
    @BindView(R.id.radio2)
    protected RadioButton rbNoLiveWithMe;

    @BindView(R.id.edBirthTime)
    protected EditText edBirthTime;


    @BindView(R.id.edAddress)
    protected EditText edAddress;

    @BindView(R.id.edAlertnateNumber)
    protected EditText edAlernateNumber;


    /**
     * Holds seven fields. isEditTextFilled requires only address and birth time, while loading and
     * saving cover all seven.
     */
    @BindViews(value = {R.id.edBirthTime,
            R.id.edGotra,
            R.id.edNadi,
            R.id.edGan,
            R.id.edAddress,
            R.id.edAlertnateNumber,
            R.id.edInMyWords



    })
    protected List<EditText> editTexts;


    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;


    @BindString(R.string.update_label)
    protected String updateLabel;



    /**
     * Set in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;



    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as the context for adapters, fonts, toasts and preference access for
        // the rest of the fragment's life.
        mContext = getActivity();
        userInfoModel=NewUserPreference.getUserInfo(mContext);
        if(userInfoModel==null) {
            Logger.d("Basic", "NewUserModel");
            userInfoModel=new UserInfoModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basic_detaills, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The form stays hidden and save stays disabled until getBasicDetails succeeds. The user
        // therefore cannot save before the spinners have their option lists.
        view.setVisibility(View.GONE);
        btnSave.setEnabled(false);

        rbNoLiveWithMe.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbLiveWithMe.setTypeface(FontFace.getFontFace(mContext).getFaceLight());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        return v;
    }

    /**
     * When connected, it shows the progress bar, hides the form and requests the option lists for
     * the value from getCasteSmallName. Otherwise only the internet dialog appears and nothing is
     * requested.
     */
    protected void getBasicDetails(){
        if (utils.isInternetConnected(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);

            RxApiCall.getApiCall().getBasicDetails(getCasteSmallName(),new ApiHandler<BasicDetailsModel>() {
                @Override
                public void onSuccess(BasicDetailsModel details) {
                    // The response is stored before the added check, so the data is kept even if
                    // the fragment has left its activity. Views are touched, and onSucess runs,
                    // only while the fragment is added.
                    response=details;
                    if(isFragmentAdded()) {
                        btnSave.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        onSucess(details);
                    }
                }

                @Override
                public void onError(String message) {

                    // The form is not revealed on error, so it stays hidden and save stays
                    // disabled. The message is logged whether or not the fragment is added.
                    if(isFragmentAdded()) {
                        progressBar.setVisibility(View.GONE);
                        showSimpleAlertView(message, getString(R.string.label_ok));
                    }
                    Logger.d("error", "" + message);
                }
            });
        } else {
            showInternetDialog();

        }
    }

    /**
     * Each non-null list gets the please-select option at index 0, so spinner position 0 means
     * nothing has been chosen; validation and isChildFill rely on this. A null list leaves its
     * spinner without an adapter, and saveSpinners then skips that spinner.
     */
    protected void  setSpinners(){

        if(response.getProfileforList()!=null){
            response.getProfileforList().add(0,utils.getPleaseSelect());
            profileAdpater = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getProfileforList());
            spprofilecreatefor.setAdapter(profileAdpater);
        }
        if(response.getBodyTypeList()!=null){
            response.getBodyTypeList().add(0,utils.getPleaseSelect());
            bodyTypeAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getBodyTypeList());
            spBodyType.setAdapter(bodyTypeAdapter);

        }


        if(response.getComplexion()!=null){
            response.getComplexion().add(0,utils.getPleaseSelect());
            complexionAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getComplexion());
            spComplexion.setAdapter(complexionAdapter);
        }

        if(response.getHightList()!=null){
            response.getHightList().add(0,utils.getPleaseSelect());
            heightAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getHightList());
            spHeight.setAdapter(heightAdapter);
        }

        if(response.getWightList()!=null){
            response.getWightList().add(0,utils.getPleaseSelect());
            wightAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getWightList());
            spWeight.setAdapter(wightAdapter);

        }




        if(response.getMaritalstatusList()!=null){
            response.getMaritalstatusList().add(0,utils.getPleaseSelect());
            maritalStatusAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getMaritalstatusList());
            spMaritalStatus.setAdapter(maritalStatusAdapter);
            // The position maps straight into the same list given to the adapter. The placeholder
            // at 0 therefore goes to loadChild like any other option, and loadChild decides from
            // its id.
            spMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    loadChild(response.getMaritalstatusList().get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }


        if(response.getBloodgroupList()!=null){
            response.getBloodgroupList().add(0,utils.getPleaseSelect());
            bloodAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getBloodgroupList());
            spBloodGroup.setAdapter(bloodAdapter);
        }


        // The children list gets two entries: the placeholder at 0 and getValue0 at 1. Choosing
        // position 1 hides the child section; any other position leaves the section as loadChild
        // last set it.
        if(response.getNoOfChildren()!=null){
            response.getNoOfChildren().add(0,utils.getPleaseSelect());
            response.getNoOfChildren().add(1,utils.getValue0());
            childAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getNoOfChildren());
            spChild.setAdapter(childAdapter);
            spChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(position==1){
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }


        if(response.getPhysicalStatus()!=null){
            response.getPhysicalStatus().add(0,utils.getPleaseSelect());
            physicalStatusAdapter = new OptionSpAdapter(mContext,  R.layout.sp_text, response.getPhysicalStatus());
            spPhysicalStatus.setAdapter(physicalStatusAdapter);
        }
    }

    /**
     * Reloads the model so the form shows what was last stored, then fills the text fields and the
     * spinners. response must already hold lists processed by setSpinners.
     */
    protected void loadBasicDetails(){
        userInfoModel= NewUserPreference.getUserInfo(mContext);
        loadEditText();
        loadSpinner();

    }

    /**
     * For each spinner with a stored value, it selects the index that SearchUtil finds for that
     * value in the matching response list. Those lists already start with the placeholder, so the
     * indexes line up with spinner positions. A spinner with nothing stored keeps its current
     * selection.
     */
    protected void loadSpinner() {

        if(userInfoModel!=null) {
            for (Spinner spinner : spinnerList) {
                switch (spinner.getId()) {


                    case R.id.spBloodGroup:
                        if(!utils.isEmpty(userInfoModel.getBloodGroup()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getBloodgroupList(),userInfoModel.getBloodGroup()));
                        break;

                    case R.id.spBodyType:
                        if(!utils.isEmpty(userInfoModel.getBodyType()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getBodyTypeList(),userInfoModel.getBodyType()));

                        break;

                    case R.id.spComplexion:
                        if(!utils.isEmpty(userInfoModel.getComplexion()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getComplexion(),userInfoModel.getComplexion()));

                        break;
                    case R.id.spHeight:
                        if(!utils.isEmpty(userInfoModel.getHeight()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getHightList(),userInfoModel.getHeight()));


                        break;
                    case R.id.spMaritalStatus:

                        if(!utils.isEmpty(userInfoModel.getMaritalStatus())){
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getMaritalstatusList(),userInfoModel.getMaritalStatus()));
                            // Reads back the item just selected and applies it to the child
                            // section at once. This does not wait for the selection listener.
                            OptionModel optionModel = (OptionModel) spinner.getSelectedItem();
                            loadChild(optionModel);
                        }

                        break;
                    case R.id.spPhysicalStatus:
                        if(!utils.isEmpty(userInfoModel.getPhysicalStatus()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getPhysicalStatus(),userInfoModel.getPhysicalStatus()));

                        break;
                    case R.id.spProfileCreateFor:
                        if(!utils.isEmpty(userInfoModel.getProfileCreatedFor()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getProfileforList(),userInfoModel.getProfileCreatedFor()));

                        break;
                    case R.id.spWeight:
                        if(!utils.isEmpty(userInfoModel.getWeight()))
                            spinner.setSelection(
                                    SearchUtil.searchInOptionModel(response.getWightList(),userInfoModel.getWeight()));

                        break;


                }
            }
        }
    }



    /**
     * The child section shows only for a present option whose id is non-empty and differs from
     * UNMARRIED_ID, compared case-insensitively. A null option, an empty id or the unmarried id
     * each hide the section.
     */
    protected  void loadChild(OptionModel optionModel){

        if(optionModel!=null){
            if(!utils.isEmpty(optionModel.getId())) {
                if(!optionModel.getId().equalsIgnoreCase(UNMARRIED_ID)){
                    loadChildDetails();
                }
                else{
                    linearLayout.setVisibility(View.GONE);
                }
            }
            else{
                linearLayout.setVisibility(View.GONE);
            }
        }
        else{
            linearLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the light font on all seven fields, then writes the stored values into them. An empty
     * stored value leaves its field unchanged.
     */
    protected void loadEditText() {

        if(userInfoModel!=null) {
            for (EditText editText : editTexts) {
                editText.setTypeface(FontFace.getFontFace(mContext).getFaceLight());

                switch (editText.getId()) {
                    case R.id.edAddress:
                        if(!utils.isEmpty(userInfoModel.getAddress()))
                            editText.setText(userInfoModel.getAddress());

                        break;

                    case R.id.edAlertnateNumber:
                        if(!utils.isEmpty(userInfoModel.getAleternatNo()))
                            editText.setText(userInfoModel.getAleternatNo());

                        break;

                    case R.id.edBirthTime:
                        if(!utils.isEmpty(userInfoModel.getBirthPlaceTime()))
                            editText.setText(userInfoModel.getBirthPlaceTime());

                        break;
                    case R.id.edGan:
                        if(!utils.isEmpty(userInfoModel.getGan()))
                            editText.setText(userInfoModel.getGan());

                        break;
                    case R.id.edGotra:
                        if(!utils.isEmpty(userInfoModel.getGotra()))
                            editText.setText(userInfoModel.getGotra());

                        break;
                    case R.id.edInMyWords:
                        if(!utils.isEmpty(userInfoModel.getInMyWords()))
                            editText.setText(userInfoModel.getInMyWords());

                        break;
                    case R.id.edNadi:
                        if(!utils.isEmpty(userInfoModel.getNadi()))
                            editText.setText(userInfoModel.getNadi());

                        break;
                }
            }
        }
    }


    /**
     * The binder attaches this to the save button; the behaviour of a save lives entirely in the
     * subclass's onSaveClick.
     */
    @OnClick(R.id.btnSave)
    public void onSave(){


        onSaveClick();
    }

    /**
     * Starts from the stored model and overwrites it with the current view values. isChildFill
     * then sets the two child fields and shows its toast if the count is missing, and the result
     * is written back.
     */
    protected void saveBasicDetails(){
        userInfoModel= NewUserPreference.getUserInfo(mContext);
        saveSpinners();
        saveEditText();
        isChildFill();
        NewUserPreference.saveUserInfo(mContext,userInfoModel);

    }

    /**
     * Children are required only when a non-unmarried marital option is selected. With such an
     * option and spChild at position 0, it returns false, shows a toast and clears both child
     * fields. At any other position it stores the child id and takes live-with-me from
     * livingWithMe index 0 if radio0 is checked, or index 1 otherwise, including when no button is
     * checked. Unmarried clears both fields and returns true; a null item or an empty id changes
     * nothing and returns true.
     */
    protected boolean isChildFill(){
        boolean isFilled=true;
        OptionModel optionModel = (OptionModel) spMaritalStatus.getSelectedItem();
        if(optionModel!=null){
            if(!utils.isEmpty(optionModel.getId())) {
                if(!optionModel.getId().equalsIgnoreCase(UNMARRIED_ID)) {
                    if(spChild.getSelectedItemPosition()==0) {
                        isFilled=false;
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_child),Toast.LENGTH_SHORT).show();
                        userInfoModel.setNoOfChild("");
                        userInfoModel.setLiveWithMe("");

                    }
                    else{
                        OptionModel childOption= (OptionModel) spChild.getSelectedItem();
                        userInfoModel.setNoOfChild(childOption.getId());
                        if(radioGroup.getCheckedRadioButtonId()==R.id.radio0){
                            userInfoModel.setLiveWithMe(response.getLivingWithMe().get(0).getId());
                        }
                        else{
                            userInfoModel.setLiveWithMe(response.getLivingWithMe().get(1).getId());
                        }
                    }
                }
                else{
                    userInfoModel.setNoOfChild("");
                    userInfoModel.setLiveWithMe("");
                }
            }
        }
        return isFilled;
    }
    protected boolean isValidationApplied(){

        boolean isApplied=true;
        // The || stops at the first failing check. If a required spinner is empty, the text-field
        // errors and the child toast are not produced.
        if(!isSpinnerFilled()||!isEditTextFilled()||!isChildFill())
            isApplied=false;

        return isApplied;

    }

    /**
     * Checks only address and birth time, setting or clearing each error, and does not stop early.
     * With both empty, focus ends on address, which comes after birth time in editTexts.
     */
    private boolean isEditTextFilled() {
        boolean isApplied=true;

        for(EditText editText:editTexts){
            switch (editText.getId()) {
                case R.id.edAddress:
                    if (editText.getText().length() == 0) {
                        editText.setError(mContext.getString(R.string.error_compulsory));
                        editText.requestFocus();
                        isApplied = false;
                    }
                    else {
                        editText.setError(null);
                    }
                    break;
                case R.id.edBirthTime:
                    if (editText.getText().length() == 0 || TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setError(mContext.getString(R.string.error_compulsory));
                        editText.requestFocus();
                        isApplied = false;
                    }
                    else {
                        editText.setError(null);
                    }
                    break;
            }

        }
        return isApplied;
    }

    /**
     * Only height, marital status and profile-for are required; the other spinners may stay at the
     * placeholder. The loop breaks at the first failure, so one toast shows at a time. Because
     * profile-for comes first in spinnerList, it is reported before marital status or height.
     */
    private boolean isSpinnerFilled() {
        boolean isApplied=true;
        for(Spinner spinner:spinnerList){
            switch ((spinner.getId())){

                case R.id.spHeight:
                    if(spinner.getSelectedItemPosition()==0){
                        spHeight.requestFocus();
                        isApplied=false;
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_height),Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.spMaritalStatus:
                    if(spinner.getSelectedItemPosition()==0){
                        spMaritalStatus.requestFocus();
                        isApplied=false;
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_marrital_status),Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.spProfileCreateFor:
                    if(spinner.getSelectedItemPosition()==0){
                        spprofilecreatefor.requestFocus();
                        Toast.makeText(mContext,mContext.getString(R.string.error_please_select_profile_type),Toast.LENGTH_SHORT).show();
                        isApplied=false;
                    }
                    break;
            }

            if(!isApplied)
                break;
        }
        return isApplied;
    }

    /**
     * Every bound spinner's selected id is written, so an unchosen spinner stores the
     * placeholder's id. A spinner left without a list has no selection and is skipped.
     */
    protected void saveSpinners(){
        if(userInfoModel!=null) {
            for (Spinner spinner : spinnerList) {
                OptionModel option= (OptionModel) spinner.getSelectedItem();
                if (option == null) continue;
                switch (spinner.getId()){


                    case R.id.spBloodGroup:
                        userInfoModel.setBloodGroup(option.getId());
                        break;

                    case R.id.spBodyType:
                        userInfoModel.setBodyType(option.getId());
                        break;

                    case R.id.spComplexion:
                        userInfoModel.setComplexion(option.getId());
                        break;
                    case R.id.spHeight:
                        userInfoModel.setHeight(option.getId());
                        break;

                    case R.id.spMaritalStatus:
                        userInfoModel.setMaritalStatus(option.getId());
                        break;

                    case R.id.spPhysicalStatus:
                        userInfoModel.setPhysicalStatus(option.getId());
                        break;

                    case R.id.spProfileCreateFor:
                        userInfoModel.setProfileCreatedFor(option.getId());
                        break;

                    case R.id.spWeight:
                        userInfoModel.setWeight(option.getId());
                        break;

                }
            }
        }
    }
    /**
     * Only non-empty fields overwrite the model, so a field the user clears keeps its previously
     * stored value. The alternate number is stored only at exactly 10 characters; a 9-character
     * entry sets the error and leaves the old stored number.
     */
    protected void saveEditText(){
        if(userInfoModel!=null) {
            for (EditText editText : editTexts) {
                switch (editText.getId()) {
                    case R.id.edAddress:
                        if(editText.getText().length()>0)
                            userInfoModel.setAddress(editText.getText().toString());
                        break;

                    case R.id.edAlertnateNumber:
                        if(editText.getText().length()>0) {
                            if (editText.getText().length() == 10)
                                userInfoModel.setAleternatNo(editText.getText().toString());
                            else
                                editText.setError(mContext.getString(R.string.error_must_be_ten_digit));
                        }

                        break;

                    case R.id.edBirthTime:
                        if(editText.getText().length()>0)
                            userInfoModel.setBirthPlaceTime(editText.getText().toString());
                        break;
                    case R.id.edGan:
                        if(editText.getText().length()>0)
                            userInfoModel.setGan(editText.getText().toString());
                        break;
                    case R.id.edGotra:
                        if(editText.getText().length()>0)
                            userInfoModel.setGotra(editText.getText().toString());

                        break;
                    case R.id.edInMyWords:
                        if(editText.getText().length()>0)
                            userInfoModel.setInMyWords(editText.getText().toString());

                        break;
                    case R.id.edNadi:
                        if(editText.getText().length()>0)
                            userInfoModel.setNadi(editText.getText().toString());

                        break;
                }
            }
        }
    }

    /**
     * unbinder is null if onCreateView never ran, so the check skips unbinding in that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * An empty field counts as filled and leaves the model untouched. A non-empty field must be
     * exactly 10 characters to be stored; any other length sets the error and returns false.
     * Unlike saveEditText, this method reports the outcome to its caller.
     */
    protected boolean isAlernateFilled(){
        boolean isFilled=true;
        if(edAlernateNumber.getText().length()>0) {
            if(edAlernateNumber.getText().length()==10){
                isFilled=true;
                userInfoModel.setAleternatNo(edAlernateNumber.getText().toString());
            }
            else{
                isFilled=false;
                edAlernateNumber.setError(mContext.getString(R.string.error_must_be_ten_digit));

            }

        }
        return isFilled;

    }
    /**
     * Shows the child section, selects the stored child count and checks a radio button. A stored
     * live-with-me value found at index 0 of livingWithMe checks rbLiveWithMe, and any other
     * search result checks rbNoLiveWithMe. This mirrors isChildFill, where radio0 saves index 0.
     */
    protected void loadChildDetails(){
        linearLayout.setVisibility(View.VISIBLE);
        if(!utils.isEmpty(userInfoModel.getNoOfChild())){
            spChild.setSelection(SearchUtil.searchInOptionModel(response.getNoOfChildren(),userInfoModel.getNoOfChild()));
        }

        if(!utils.isEmpty(userInfoModel.getLiveWithMe())){
            int index = SearchUtil.searchInOptionModel(response.getLivingWithMe(), userInfoModel.getLiveWithMe());
            if(index==0){
                rbLiveWithMe.setChecked(true);

            }
            else{
                rbNoLiveWithMe.setChecked(true);
            }


        }

    }



    /**
     * Delegates the reload to the subclass and stops the refresh indicator straight away. The
     * indicator does not wait for any request the subclass starts.
     */
    @Override
    public void onRefresh() {
        Logger.d("onRefresh","base");
        onSwipeToRefresh();
        swipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Called from onSave for each save click that passes the binder's debouncing.
     */
    public abstract void onSaveClick();
    /**
     * Called after response has been set and the form revealed, only while the fragment is added.
     */
    public abstract void onSucess(BasicDetailsModel basicDetailsModel);
    /**
     * Called from onRefresh before the refresh indicator is cleared.
     */
    public abstract void onSwipeToRefresh();


}
