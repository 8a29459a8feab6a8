/*
 * Collects an email address and password for a new user, stores them in the new-user preferences,
 * then uploads the accumulated registration map through updateToTemp. onRequestChangePassword
 * gates the upload on connectivity, non-empty fields, a valid email and matching passwords. A
 * successful upload saves the server reply, sets the stored step to RequestOtp, posts the user
 * model on the EventBus and dismisses the dialog. Weak references to the fragment and its activity
 * let the asynchronous callbacks check whether the screen is still alive before touching views.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.UpdateToTempModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.ui.login.fragment.BasePasswordFragment;
import com.quarara.vmmapp.utils.Logger;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class PasswordFragment extends BasePasswordFragment {
    private ProgressDialog progressDialog;
    private WeakReference<PasswordFragment> fragmentWeakReference;
    private WeakReference<FragmentActivity> activityWeakReference;

    public static PasswordFragment newInstance() {
        return new PasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentWeakReference = new WeakReference<>(this);
        // Captured in onCreate, so isFragmentAdded tests the activity attached at creation time.
        activityWeakReference = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Refills both password fields and the email from the user model, so returning to this
        // screen shows what was entered before.
        if (!utils.isEmpty(userInfoModel.getPassword())) {
            edConfirmPassword.setText(userInfoModel.getPassword());
            edNewPassword.setText(userInfoModel.getPassword());
        }
        if (!utils.isEmpty(userInfoModel.getEmailAddress()))
            edEmailAddress.setText(userInfoModel.getEmailAddress());


        return view;
    }

    @Override
    public void onRequestChangePassword() {
        if(utils.isInternetConnected(mContext)) {
            // Both checks set or clear error messages on their fields; && short-circuits, so email
            // errors are refreshed only when every field is filled.
            if (isFilled() && isEmailValid() ) {

                if (isEqualPassword()) {
                    //Save password and email address to shared preferences
                    userInfoModel = NewUserPreference.getUserInfo(mContext);
                    userInfoModel.setPassword(edNewPassword.getText().toString());
                    userInfoModel.setEmailAddress(edEmailAddress.getText().toString());
                    NewUserPreference.saveUserInfo(mContext, userInfoModel);
                    updateToTemp();
                } else
                    edConfirmPassword.setError(mContext.getString(R.string.password_must_match));
            }
        }else
            utils.showInternetDialog(mContext);
    }

    private boolean isEqualPassword() {
        boolean isEqual = false;
        // Two empty fields would compare equal as strings, so the length checks make empty input
        // count as not matching.
        if (edNewPassword.getText().length() > 0 && edConfirmPassword.getText().length() > 0) {
            if (edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString()))
                isEqual = true;
        }
        return isEqual;
    }

    private boolean isEmailValid() {
        boolean isValid = true;
        if (!utils.isValidEmail(edEmailAddress.getText().toString())) {
            edEmailAddress.setError(mContext.getString(R.string.error_email_message));
            isValid = false;
        } else edEmailAddress.setError(null);

        return isValid;
    }

    private boolean isFilled() {
       boolean isFilled=true;
        // Every field is checked rather than stopping at the first empty one, so all empty fields
        // show an error at once.
        for (EditText editText : editTexts) {
            if (editText.getText().length() == 0) {
                editText.setError(mContext.getString(R.string.error_compulsory));
                isFilled=false;
            } else
                editText.setError(null);
        }
        return isFilled;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void updateToTemp() {
        // With no caste or no stored registration map the method returns silently: nothing is sent
        // and no progress dialog appears.
        if(casteModel==null || NewUserPreference.getMap(mContext)==null)
            return;

        // The progress dialog is only shown while the screen is alive; otherwise progressDialog
        // keeps whatever value it held before.
        if(isFragmentAdded())
            progressDialog = utils.showProgressDialog(mContext, mContext.getString(R.string.uploading_details));
        utils.hideKeyboard(edConfirmPassword, getActivity());
        RxApiCall.getApiCall().updateToTemp(casteModel.getCastSmallName(), NewUserPreference.getMap(mContext), new ApiHandler<UpdateToTempModel>() {
            @Override
            public void onSuccess(UpdateToTempModel response) {
                // The reply arrives after the network call, so the screen is checked first; when
                // it is gone the reply is dropped and the step is not advanced.
                if(isFragmentAdded()){
                    if(response!=null){
                        NewUserPreference.saveUpdateToTemp(mContext, response);
                    }
                    utils.dismissProgressDialog(progressDialog);
                    // The step is set to RequestOtp regardless of the stored step, since this
                    // upload is what moves the user on to the OTP request.
                    UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.RequestOtp);
                    EventBus.getDefault().post(userInfoModel);
                    getDialog().dismiss();
                }
            }

            @Override
            public void onError(String message) {
                // Errors are shown in an alert only while the screen is alive; the entered values
                // stay in preferences for another attempt.
                if(isFragmentAdded()){
                    Logger.d("Message", ""+message);
                    utils.dismissProgressDialog(progressDialog);
                   utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));

                }
            }
        });
    }

    /**
     * True only while the captured activity exists and is not finishing, and this fragment exists
     * and is not detached.
     */
    protected boolean isFragmentAdded(){
        return activityWeakReference.get()!=null && !activityWeakReference.get().isFinishing()
                && fragmentWeakReference.get()!=null && !fragmentWeakReference.get().isDetached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
