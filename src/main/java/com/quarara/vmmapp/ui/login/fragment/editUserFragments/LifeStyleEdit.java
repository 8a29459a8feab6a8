/*
 * Reuses the lifestyle form to edit an existing profile instead of creating one. The profile list
 * arrives through the fragment arguments. Once the option lists have loaded (onSucess), each habit
 * spinner is preset to the user's current choice. On save, the spinner choices are sent through
 * RxApiCall.updateLifeStyle. On a successful response the user sees the server message, and
 * confirming it closes the activity and posts the UpdateModel on the default EventBus.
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
import com.quarara.vmmapp.model.userFormModels.LifeStyleDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.LifeStyleDetailsFragment;
import com.quarara.vmmapp.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LifeStyleEdit extends LifeStyleDetailsFragment {

    /**
     * These labels are passed to SearchUtil.getProfileId to find each habit's entry in list. The
     * spinners can only be preset when the text matches the profile data.
     */
    private String EATING_HABITS = "Eating Habits";
    private String DRINKING_HABITS = "Drinking Habits";
    private String SMOKING_HABITS = "Smoking Habits";
    /**
     * Set only in onCreate from the "my_profile" argument, and stays null when no arguments were
     * set.
     */
    private ArrayList<MyProfileModel> list;

    public LifeStyleEdit() {

    }

    /**
     * The list is stored as a Serializable under "my_profile", the same key onCreate reads back.
     */
    public static LifeStyleEdit newInstance(ArrayList<MyProfileModel> profileModelArrayList) {
        LifeStyleEdit fragment = new LifeStyleEdit();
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
        // Fetches the option lists on every view creation, and onSucess runs when they arrive.
        getLifeStyleDetails();
        return view;
    }

    @Override
    public void onSaveClick() {
        // saveSpinners runs before the null check. updateDetails is only reached with a
        // userInfoModel, because getLiftStyleDetails dereferences it without a check.
        saveSpinners();
        if (userInfoModel != null) {
            updateDetails();
        }

    }

    @Override
    public void onSucess(LifeStyleDetailsModel lifeStyleDetailsModel) {
        // setSpinners runs before loadSpinners, so the selections made there apply to spinners
        // already bound to the loaded lists.
        setSpinners();
        // Preselection is skipped when there is no profile list, leaving the spinners at the state
        // setSpinners left them in.
        if (!utils.isArrayListEmpty(list)) {
            loadSpinners();
        }
    }

    @Override
    public void onSwipeToRefresh() {
        getLifeStyleDetails();
    }

    private void updateDetails() {
        showProgressDialog("Updating life style...");
        // The request body comes from getLiftStyleDetails, and the caste short name is passed
        // alongside it.
        RxApiCall.getApiCall().updateLifeStyle(getCasteSmallName(), getLiftStyleDetails(), new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(final UpdateModel response) {
                // All UI work is skipped if the fragment is no longer added when the response
                // arrives. The progress dialog is then not dismissed here either.
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    // A null response dismisses the dialog but shows no alert and leaves the
                    // activity open.
                    if (response != null) {
                        showSimpleAlertView(response.getMessage(), "ok", new AlertListener() {
                            @Override
                            public void onYesPressed() {
                                // The activity is finished before the post, so subscribers receive
                                // the same UpdateModel the alert showed.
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
                if (isFragmentAdded()) {
                    dismissProgressDialog();
                    showSimpleAlertView(errorString, "ok");
                }

            }
        });
    }

    /**
     * userid and auth_token are always sent. Each habit is added only when utils.isEmpty rejects
     * it, so an unset habit is left out rather than sent blank.
     */
    public Map<String, String> getLiftStyleDetails() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(getActivity().getApplicationContext()));
        if (!utils.isEmpty(userInfoModel.getEatingHabits())) {
            map.put("eating_habits", userInfoModel.getEatingHabits());

        }
        if (!utils.isEmpty(userInfoModel.getSmokingHabits())){
            map.put("smoking_habits", userInfoModel.getSmokingHabits());

        }
        if (!utils.isEmpty(userInfoModel.getDrinkingHabits())){
            map.put("driking_habits", userInfoModel.getDrinkingHabits());
        }

        return map;

    }

    /**
     * For each spinner in spinnerList, the profile entry's id is looked up by its label. Its
     * position in the matching option list from lifeStyleDetailsModel is then selected. Spinners
     * whose id matches no case are left untouched.
     */
    private void loadSpinners() {
        for (Spinner sp : spinnerList) {
            switch (sp.getId()) {
                case R.id.spEatingHabits:
                    String EATING_HABITS_ID = SearchUtil.getProfileId(list, EATING_HABITS);
                    spEatingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getEatingHabitList(), EATING_HABITS_ID));
                    break;
                case R.id.spDrikingHabits:
                    String DRINKING_HABITS_ID = SearchUtil.getProfileId(list, DRINKING_HABITS);
                    spDrikingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getDrinkingHabitList(), DRINKING_HABITS_ID));
                    break;
                case R.id.spSmokingHabits:
                    String SMOKING_HABITS_ID = SearchUtil.getProfileId(list, SMOKING_HABITS);
                    spSmokingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getSmokingHabitList(), SMOKING_HABITS_ID));
                    break;

            }
        }
    }
}
