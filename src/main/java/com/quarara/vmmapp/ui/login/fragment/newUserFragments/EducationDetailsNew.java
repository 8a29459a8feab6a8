/*
 * Adapts the inherited education form to the new-user flow, fetching details once the page is
 * visible and has a view, or asking for a network connection instead. A save that passes every
 * check persists the form, moves the stored step from EducationDetails to lifeStyleDetails, and
 * posts the user model on the EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.EducationDetailsModel;
import com.quarara.vmmapp.ui.login.fragment.EducationDetailsFragment;

import org.greenrobot.eventbus.EventBus;

public class EducationDetailsNew extends EducationDetailsFragment {
    boolean isVisible;
    private Context mContext;

    public static EducationDetailsNew newInstance() {
        return new EducationDetailsNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        makeAPICall();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // When the hint arrives before onCreateView the fetch waits, and onCreateView later calls
        // makeAPICall with the stored visibility.
        if (this.getView() != null) {
            makeAPICall();
        }
    }

    private void makeAPICall() {
        // The nested if has no braces, so the else belongs to the connection check: the dialog
        // shows only when all outer conditions hold and the device is offline.
        if (educationDetailsModel == null && isVisible && isFragmentAdded())
            if (utils.isInternetConnected(mContext))
                getEducationDetails();
            else
                showInternetDialog();
    }

    @Override
    protected void onSuccess(EducationDetailsModel response) {
        setSpinners();
        loadSpinner();
        loadTextView();
        loadEditText();
    }


    @Override
    protected void onSaveClick() {
        // The checks run left to right and && stops at the first false, so the later checks are
        // skipped once one fails.
        if(isEducationOccupationFilled()&& isValidationApplied() && checkEmployedIn() && isCitySelected()) {
            save();
            if(UserLifeCycleModel.getNewUserState(mContext)==UserLifeCycleModel.NewUserState.EducationDetails)
                UserLifeCycleModel.setNewUserState(mContext,UserLifeCycleModel.NewUserState.lifeStyleDetails);
            EventBus.getDefault().post(userInfoModel);

        }
    }

    @Override
    protected void onSwipeToRefresh() {
        makeAPICall();
    }

}
