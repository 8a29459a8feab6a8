/*
 * Adapts the inherited basic-details form to the new-user sign-up flow: details are fetched only
 * once the page is both visible and has a view, and a valid save advances the stored sign-up step
 * and posts the user model on the EventBus. Both onCreateView and setUserVisibleHint go through
 * makeAPIcall, so whichever of the two happens last triggers the fetch, and onSucess then fills
 * the form.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.BasicDetailsModel;
import com.quarara.vmmapp.ui.login.fragment.BasicDetaillsFragment;
import com.quarara.vmmapp.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class BasicDetailsNew extends BasicDetaillsFragment {
    /**
     * Last visibility hint received; it stays false until setUserVisibleHint is called, so a page
     * that is never shown never fetches.
     */
    boolean isVisible;
    private Context mContext;

    public static BasicDetailsNew newInstance() {
        return new BasicDetailsNew();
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
        return  view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // A hint can arrive before onCreateView; the fetch then waits until onCreateView calls
        // makeAPIcall with the stored flag.
        if(this.getView()!=null)
                makeAPIcall();
    }

    private void makeAPIcall() {
        // A non-null response skips the fetch, so refreshing once the data is present does
        // nothing.
        if(isVisible && response==null && isFragmentAdded()){
            getBasicDetails();
        }
    }

    @Override
    public void onSucess(BasicDetailsModel response) {
        setSpinners();
        loadBasicDetails();
    }

  
    @Override
    public void onSaveClick() {
        if(isValidationApplied() && isAlernateFilled()) {
            saveBasicDetails();
            // The step only moves forward from BasicDetails; editing this page again later leaves
            // a further stored step unchanged.
            if(UserLifeCycleModel.getNewUserState(mContext)== UserLifeCycleModel.NewUserState.BasicDetails)
                UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.EducationDetails);
            EventBus.getDefault().post(userInfoModel);
        }

    }



    @Override
    public void onSwipeToRefresh() {
            Logger.d("onRefresh","child");
        makeAPIcall();
    }

   
}
