/*
 * Reuses the religion details form to edit an existing profile. The view fetches the option lists
 * when created. Once they arrive (onAPISucess), the star, raasi, horoscope match and manglik
 * spinners are preset from the profile list passed in the arguments. On save, the spinner choices
 * are gathered and sent with RxApiCall.updateReligion. Confirming the success alert finishes the
 * activity and posts the UpdateModel on the default EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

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
import com.quarara.vmmapp.model.userFormModels.ReligionDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.ReligionDetailsFragment;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReligionEdit extends ReligionDetailsFragment {

    /**
     * These labels are the keys SearchUtil.getProfileId uses to find each field's id in list.
     */
    private String MANGALIK_LABEL = "Manglik";
    private String RASSI = "Raasi";
    private String HOROSCOPE = "Horoscope Match";
    private String STAR = "Star";
    /**
     * Filled in onCreate from the "my_profile" argument, and null if no arguments were set.
     */
    private ArrayList<MyProfileModel> list;

    public ReligionEdit() {

    }

    public static ReligionEdit newInstance(ArrayList<MyProfileModel> profileModelArrayList) {
        ReligionEdit fragment = new ReligionEdit();
        Bundle args = new Bundle();
        args.putSerializable("my_profile", profileModelArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = (ArrayList<MyProfileModel>) getArguments().getSerializable("my_profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        btnSave.setText(updateLabel);
        // Each new view triggers a fresh fetch, which leads to onAPISucess.
        getReligionDetails();
        return view;
    }

    @Override
    public void onAPISucess(ReligionDetailsModel religionDetailsModel) {
        // Binds the spinners first, so the selections in loadSpinners apply to the freshly loaded
        // option lists.
        setSpinners();
        if (!utils.isArrayListEmpty(list)) {
            loadSpinners();
        }
    }


    @Override
    public void onSwipeToRefresh() {
        getReligionDetails();
    }

    private void loadSpinners() {
        // For each spinner, the id is found in the profile list by its label. That id's position
        // in the matching religionDetailsModel list is then selected. Spinners with other ids are
        // skipped.
        for (Spinner sp : spinnerList) {
            switch (sp.getId()) {
                case R.id.spRassi:
                    String RASSI_ID = SearchUtil.getProfileId(list, RASSI);
                    spRassi.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getRassiList(), RASSI_ID));
                    break;
                case R.id.spHorocopematch:
                    String HOROSCOPE_ID = SearchUtil.getProfileId(list, HOROSCOPE);
                    spHorocopematch.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getHoroscopeMatchList(), HOROSCOPE_ID));
                    break;
                case R.id.spManglik:
                    String MANGALIK_ID = SearchUtil.getProfileId(list, MANGALIK_LABEL);
                    spManglik.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getManglikList(), MANGALIK_ID));
                    break;
                case R.id.spStart:
                    String START_ID = SearchUtil.getProfileId(list, STAR);
                    spStart.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getStarList(), START_ID));
                    break;

            }
        }
    }

    @Override
    public void onSaveClick() {
        // The spinners are saved before the null check. updateDetails runs only with a
        // userInfoModel, which getReligionMap dereferences directly.
        saveSpinners();
        if (userInfoModel != null) {
            updateDetails();
        }

    }

    private void updateDetails() {
        showProgressDialog("Updating religion details...");
        RxApiCall.getApiCall().updateReligion(getCasteSmallName(), getReligionMap(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(final UpdateModel response) {
                // Skips dismissing the dialog and all alerts once the fragment has been removed.
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    // A null response closes the dialog silently and keeps the screen open.
                    if (response != null) {
                        showSimpleAlertView(response.getMessage(), "ok", new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                // Finishes the activity and then broadcasts the same UpdateModel
                                // that the alert was built from.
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
            public void onError(String errorString) {
                // The error text is shown as received, and the screen stays open so the user can
                // retry.
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    showSimpleAlertView(errorString, "ok");
                }

            }
        });
    }

    /**
     * userid and the stored auth token are always sent. Each religion field is added only when
     * non-empty, so an unselected one is left out of the request.
     */
    public Map<String, String> getReligionMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(getActivity().getApplicationContext()));
        if (!utils.isEmpty(userInfoModel.getHoroscope())) {
            map.put("horoscope_match", userInfoModel.getHoroscope());
        }
        if (!utils.isEmpty(userInfoModel.getManglik())) {
            map.put("manglik", userInfoModel.getManglik());
        }
        if (!utils.isEmpty(userInfoModel.getStar())) {
            map.put("star", userInfoModel.getStar());
        }
        if (!utils.isEmpty(userInfoModel.getRassi())) {
            map.put("rassi", userInfoModel.getRassi());
        }
        return map;
    }
}
