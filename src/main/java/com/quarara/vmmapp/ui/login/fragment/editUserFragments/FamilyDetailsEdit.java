/*
 * Edit screen for a user's family details, built on the registration fragment's form. newInstance
 * puts the profile entries into the arguments, and onCreate reads them back into list.
 * onCreateView relabels the save button and fetches the form options with no connectivity check.
 * When they arrive, onSucess sets up the spinners and, if list has entries, selects each spinner's
 * stored option and fills the text fields. Saving copies the form into userInfoModel and posts
 * getMap() to the server. A successful reply closes the activity and broadcasts the response over
 * the EventBus.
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
import com.quarara.vmmapp.model.userFormModels.FamilyDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.FamilyDetailsFragment;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FamilyDetailsEdit extends FamilyDetailsFragment {
    private Context mContext;
    private ArrayList<MyProfileModel> list;
    /**
     * Labels passed to SearchUtil as keys into list. The count, status, type and value labels feed
     * the spinners, and the occupation, mama, relatives, description and ancestral labels feed the
     * text fields.
     */
    private String familyStatus = "Family status";
    private String father = "Father";
    private String mother = "Mother";
    private String fatherOccupation="Father occupation";
    private String motherOccupation="Mother occupation";
    private String no_of_brothers="No of brothers";
    private String no_of_sisters="No of sisters";
    private String no_married_brothers="Married brothers";
    private String no_married_sisters="Married Sisters";
    private String mama="Mama";
    private String relatives="Relatives";
    private String familyType="Family type";
    private String familyValues="Family values";
    private String familyDescription="Family Description";
    private String ancestral="Ancestral";

    /**
     * The list is kept in the arguments under "my_profile" so that onCreate can read it back,
     * including after the framework recreates the fragment.
     */
    public static FamilyDetailsEdit newInstance(ArrayList<MyProfileModel> familyDetailsModels) {
        FamilyDetailsEdit fragment = new FamilyDetailsEdit();
        Bundle args = new Bundle();
        args.putSerializable("my_profile", familyDetailsModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            // Unchecked cast; list stays null without arguments, and onSucess then skips the
            // prefill.
            list = (ArrayList<MyProfileModel>) getArguments().getSerializable("my_profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // btnSave exists only once super.onCreateView has returned. The fetch here runs whether or
        // not the device is online.
        btnSave.setText(updateLabel);
        getFamilyDetails();
        return view;
    }

    @Override
    public void onSaveClick() {
        // Only isValidationApplied() gates the save. saveFamilyDetails() runs before the
        // request, so getMap() reads the values just saved into userInfoModel.
        if(isValidationApplied()){
            saveFamilyDetails();
            updateDetails();
        }
    }


    private void updateDetails() {
        // The progress dialog opened here is dismissed in both callbacks, but only while the
        // fragment is still added.
        showProgressDialog("Updating family details...");
        RxApiCall.getApiCall().updateFamilyDetails(getCasteSmallName(), getMap(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {

                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    // A null response dismisses the dialog without an alert, leaving the screen
                    // open.
                    if (response != null) {
                        showSimpleAlertView(response.getMessage(), getString(R.string.label_ok)
                                , new AlertListener() {
                                    @Override
                                    public void onYesPressed() {
                                        // On OK the activity is finished and the response is
                                        // posted on the EventBus for any subscriber.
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
                    // On error only an alert is shown, and the screen stays open for another
                    // attempt.
                    showSimpleAlertView(error_message, getString(R.string.label_ok));

                }

            }
        });

    }

    public Map<String, String> getMap() {
        // userid and auth_token are always present. Each family field is added only when
        // non-empty, so a field the user cleared is left out of the request rather than sent
        // blank. Keys are the request's parameter names; for example, the brother and sister
        // counts go out as noof_brothers and noof_sisters.
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        if (!utils.isEmpty(userInfoModel.getFamilyStatus())) {
            map.put("family_status", userInfoModel.getFamilyStatus());
        }
        if (!utils.isEmpty(userInfoModel.getFather())) {
            map.put("father", userInfoModel.getFather());
        }
        if (!utils.isEmpty(userInfoModel.getMother())) {
            map.put("mother", userInfoModel.getMother());
        }
        if (!utils.isEmpty(userInfoModel.getFatherOccupation())) {
            map.put("father_occupation", userInfoModel.getFatherOccupation());
        }
        if (!utils.isEmpty(userInfoModel.getMotherOccupation())) {
            map.put("mother_occupation", userInfoModel.getMotherOccupation());
        }
        if (!utils.isEmpty(userInfoModel.getBrothers())) {
            map.put("noof_brothers", userInfoModel.getBrothers());
        }
        if (!utils.isEmpty(userInfoModel.getSisters())) {
            map.put("noof_sisters", userInfoModel.getSisters());
        }
        if (!utils.isEmpty(userInfoModel.getMarriedBrothers())) {
            map.put("married_brothers", userInfoModel.getMarriedBrothers());
        }
        if (!utils.isEmpty(userInfoModel.getMarriedSisters())) {
            map.put("married_sisters", userInfoModel.getMarriedSisters());
        }
        if (!utils.isEmpty(userInfoModel.getMama())) {
            map.put("mama", userInfoModel.getMama());
        }
        if (!utils.isEmpty(userInfoModel.getRelatives())) {
            map.put("relatives", userInfoModel.getRelatives());
        }
        if (!utils.isEmpty(userInfoModel.getFamilyValues())) {
            map.put("family_values", userInfoModel.getFamilyValues());
        }
        if (!utils.isEmpty(userInfoModel.getFamilyType())) {
            map.put("family_type", userInfoModel.getFamilyType());
        }
        if (!utils.isEmpty(userInfoModel.getAncestral())) {
            map.put("ancestral", userInfoModel.getAncestral());
        }
        if (!utils.isEmpty(userInfoModel.getAboutFamily())) {
            map.put("about_family", userInfoModel.getAboutFamily());
        }

        return map;
    }

    @Override
    public void onSucess(FamilyDetailsModel model) {
        // setSpinners runs on every success, including refreshes. The stored values are applied
        // only when list has entries, so each swipe to refresh reapplies the original profile
        // values over any edits.
        setSpinners();
        if (!utils.isArrayListEmpty(list)) {
            loadSpinners();
            loadEditText();
        }

    }

    @Override
    public void onSwipeToRefresh() {
        getFamilyDetails();
    }

    @Override
    protected void loadSpinners() {
        String text = "";
        // The spinner matching the view id is set to the stored option's position. All four count
        // spinners search getNoOfList, and father and mother both search getAliveStatueList.
        // Spinners with ids not listed keep their current selection.
        for (Spinner sp : spinnerList) {
            switch (sp.getId()) {
                case R.id.spBrother:
                    text = SearchUtil.getProfileId(list, no_of_brothers);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList()
                            , text));
                    break;
                case R.id.spBrotherMarried:
                    text = SearchUtil.getProfileId(list, no_married_brothers);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList()
                            , text));
                    break;
                case R.id.spFamilyStatus:
                    text = SearchUtil.getProfileId(list, familyStatus);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamiltyStatusList()
                            , text));
                    break;
                case R.id.spFamilyType:
                    text = SearchUtil.getProfileId(list, familyType);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamiliyTypeList()
                            , text));
                    break;
                case R.id.spFamilyValues:
                    text = SearchUtil.getProfileId(list, familyValues);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getFamilyValuesList()
                            , text));
                    break;
                case R.id.spFather:
                    text = SearchUtil.getProfileId(list, father);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getAliveStatueList()
                            , text));
                    break;
                case R.id.spMother:
                    text = SearchUtil.getProfileId(list, mother);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getAliveStatueList()
                            , text));
                    break;
                case R.id.spSister:
                    text = SearchUtil.getProfileId(list, no_of_sisters);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList()
                            , text));
                    break;
                case R.id.spSisterMarried:
                    text = SearchUtil.getProfileId(list, no_married_sisters);
                    sp.setSelection(SearchUtil.searchInOptionModel(familyDetailsModel.getNoOfList()
                            , text));
                    break;
            }
        }
    }

    @Override
    protected void loadEditText() {
        String text;
        // Every EditText in editTexts gets the light typeface, whatever its id. Only the six
        // listed ids are then filled, from getProfileValue rather than getProfileId, so these
        // fields show stored text while the spinners work from stored ids.
        for(EditText edTxt : editTexts){
            edTxt.setTypeface(FontFace.getFontFace(mContext)
                    .getFaceLight());
            switch (edTxt.getId()){
                // The "Family Description" entry fills edAboutFamily, which userInfoModel later
                // sends as about_family.
                case R.id.edAboutFamily:
                    text = SearchUtil.getProfileValue(list, familyDescription);
                    edTxt.setText(text);
                    break;
                case R.id.edAncestral:
                    text = SearchUtil.getProfileValue(list, ancestral);
                    edTxt.setText(text);
                    break;
                case R.id.edFatherOccupation:
                    text = SearchUtil.getProfileValue(list, fatherOccupation);
                    edTxt.setText(text);
                    break;
                case R.id.edMama:
                    text = SearchUtil.getProfileValue(list, mama);
                    edTxt.setText(text);
                    break;
                case R.id.edMotherOccupation:
                    text = SearchUtil.getProfileValue(list, motherOccupation);
                    edTxt.setText(text);
                    break;
                case R.id.edRelatives:
                    text = SearchUtil.getProfileValue(list, relatives);
                    edTxt.setText(text);
                    break;
            }
        }
    }
}
