/*
 * Adapts the inherited registration form to the new-user flow, without any visibility gating. A
 * save runs the registration, date, sub-caste and city checks, persists the form, advances the
 * stored step from RegisterDetails to BasicDetails and posts the user model on the EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.content.Context;
import android.os.Bundle;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.BasicRegistrationDetailsResponse;
import com.quarara.vmmapp.ui.login.fragment.RegistrationProcessFragment;
import com.quarara.vmmapp.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class RegistrationDetailsNew extends RegistrationProcessFragment {

    private Context mContext;

    public static RegistrationDetailsNew newInstance() {
        return new RegistrationDetailsNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }
    @Override
    public void onAPISuccess(BasicRegistrationDetailsResponse response) {

            // setSpinners runs before loadUserInfo so the spinners have options before stored
            // values are loaded into the form.
            setSpinners();
            loadUserInfo();
    }

    @Override
    public void onSaveClick() {
        // The selected mother-tongue option is read here only for the debug log line that follows.
        OptionModel optionModel = (OptionModel) spmothertongue.getSelectedItem();
        Logger.d("lang",""+optionModel.getName());
                if(applyValidation() && isDateSelected() && isSubCasteSelected() && isCitySelected()) {
                    saveRegistrationProcess();
                    if(UserLifeCycleModel.getNewUserState(mContext)== UserLifeCycleModel.NewUserState.RegisterDetails)
                        UserLifeCycleModel.setNewUserState(mContext,UserLifeCycleModel.NewUserState.BasicDetails);
                    EventBus.getDefault().post(userInfoModel);


                }


    }


    @Override
    public void onSwipeToRefresh() {
        // No local check precedes the fetch, so every refresh calls getRegistrationDetails.
        getRegistrationDetails();
    }

    @Override
    public void onSelectDatePress() {
        // Each date-picker press first calls applyGenderValidation from the inherited form.
        applyGenderValidation();
    }


}
