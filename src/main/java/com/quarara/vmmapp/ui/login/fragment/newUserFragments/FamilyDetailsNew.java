/*
 * The family-details step of new-user registration, built on FamilyDetailsFragment. The saved
 * details are fetched only when the fragment is visible, its view exists, it is added and no model
 * is loaded yet. onCreateView, setUserVisibleHint and swipe-to-refresh all go through that one
 * check. A successful fetch fills the spinners, then the fields. Saving validates, saves, moves
 * the new-user state from FamilyDetails on to SavePassword, and posts userInfoModel on the
 * EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.FamilyDetailsModel;
import com.quarara.vmmapp.ui.login.fragment.FamilyDetailsFragment;

import org.greenrobot.eventbus.EventBus;

public class FamilyDetailsNew extends FamilyDetailsFragment {
    private Context mContext;
    /**
     * Holds the last value passed to setUserVisibleHint. It is false until the pager first reports
     * the page visible, so a page that is not on screen does not fetch.
     */
    private boolean isVisible;

    public static FamilyDetailsNew newInstance() {
        return new FamilyDetailsNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        makeAPIcall();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // The hint can arrive before the view exists. In that case onCreateView makes the call
        // instead.
        if (this.getView() != null)
            makeAPIcall();
    }

    private void makeAPIcall() {
        // A non-null familyDetailsModel skips the fetch, so a refresh or a repeated hint does not
        // reload details that are already loaded.
        if (isVisible && familyDetailsModel == null && isFragmentAdded())
            getFamilyDetails();
    }

    @Override
    public void onSucess(FamilyDetailsModel familyDetailsModel) {
        setSpinners();
        loadFamilyDetails();
    }

    @Override
    public void onSaveClick() {
        if (isValidationApplied()) {
            saveFamilyDetails();
            // Only a user still at FamilyDetails advances. A user already at a later state keeps
            // it when saving this step again.
            if (UserLifeCycleModel.getNewUserState(mContext) == UserLifeCycleModel.NewUserState.FamilyDetails)
                UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.SavePassword);
            EventBus.getDefault().post(userInfoModel);
        }
    }

    @Override
    public void onSwipeToRefresh() {
        makeAPIcall();
    }
}
