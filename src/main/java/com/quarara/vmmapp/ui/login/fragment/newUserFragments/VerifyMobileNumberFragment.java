/*
 * Handles the mobile-number step of new-user sign-up: the user first requests an OTP, then submits
 * it to register. Both requests need a stored update-to-temp response with an activation id;
 * without one, a tap does nothing and shows nothing. Every API callback checks isFragmentAdded
 * before touching the UI. A successful registration saves the user, advances the lifecycle states
 * and clears the new-user preferences. It then opens the home screen or the add-photo screen as a
 * new task and finishes the activity.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.RequestOtpModel;
import com.quarara.vmmapp.model.userFormModels.UpdateToTempModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.BaseMobileNumberVerification;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.utils.Utils;

import java.lang.ref.WeakReference;

public class VerifyMobileNumberFragment extends BaseMobileNumberVerification {

    /**
     * Weak references let the async callbacks find out whether the fragment and its activity are
     * still usable without keeping them alive.
     */
    private WeakReference<VerifyMobileNumberFragment> weakReference;
    private WeakReference<FragmentActivity> activityWeakReference;
    private ProgressDialog progressDialog;

    public VerifyMobileNumberFragment() {
        // Required empty public constructor
    }

    public static VerifyMobileNumberFragment newInstance() {
        return new VerifyMobileNumberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // Captures the activity that hosts the fragment at onCreate time; isFragmentAdded tests
        // this instance, not whatever getActivity returns later.
        activityWeakReference = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pre-fills the number field only when the shared userInfoModel already holds a mobile
        // number.
        if (!utils.isEmpty(userInfoModel.getMobileNumber())) {
            edMobileNum.setText(userInfoModel.getMobileNumber());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestOtp() {
        // Connectivity is checked before each request; when offline, only the internet dialog is
        // shown and no call is made.
        if (utils.isInternetConnected(mContext)) {
            requestOtp();
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    @Override
    public void onVeriftyOtp() {
        if (utils.isInternetConnected(mContext)) {
            verifyOtp();
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    private void requestOtp() {
        // The stored response is read twice; if it or its activation id is missing, the method
        // returns with no dialog, no call and no message.
        if (NewUserPreference.getUpdateToTempResponse(mContext) != null) {
            UpdateToTempModel updateToTempModel = NewUserPreference.getUpdateToTempResponse(mContext);
            if (!utils.isEmpty(updateToTempModel.getActivation_id())) {
                ArrayMap<String, String> hashMap = new ArrayMap<>();
                hashMap.put("activation_id",updateToTempModel.getActivation_id());
                // auth_token carries the FCM token from preferences; the number is read from the
                // field as typed.
                hashMap.put("auth_token",ResponsePreference.getFCMToken(mContext));
                hashMap.put("mobile_number", edMobileNum.getText().toString());

                Utils.getUtils().hideKeyboard(edMobileNum, getActivity());

                // The dialog is kept in a field so the callbacks can dismiss it; each request
                // replaces the one held there.
                progressDialog = utils.showProgressDialog(mContext, mContext.getString(R.string.label_request_otp));

                RxApiCall.getApiCall().requestOtp(casteModel.getCastSmallName(),hashMap, new ApiHandler<RequestOtpModel>() {

                    @Override
                    public void onSuccess(RequestOtpModel response) {

                        // If the activity is finishing or the fragment is detached, the result is
                        // dropped and the dialog is not dismissed here.
                        if (isFragmentAdded()) {
                            utils.dismissProgressDialog(progressDialog);

                            if (response != null) {
                                // Any non-null response relabels the button to verify. The OTP
                                // field and label appear, and the number is locked, only when the
                                // response carries a non-empty otp.
                                btnRequestOtp.setText(verifyOtp);

                                if (!utils.isEmpty(response.getOtp())) {
                                    edOtp.setVisibility(View.VISIBLE);
                                    edMobileNum.setEnabled(false);
                                    tvLabel.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A null response asks the user to request the OTP again.
                                utils.showSimpleAlertView(mContext, mContext.getString(R.string.msg_please_request_otp_again), mContext.getString(R.string.label_ok));
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isFragmentAdded()) {
                            utils.dismissProgressDialog(progressDialog);
                            utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
                        }
                    }
                });
            }
        }
    }

    private void verifyOtp() {
        if (NewUserPreference.getUpdateToTempResponse(mContext) != null) {
            UpdateToTempModel updateToTempModel = NewUserPreference.getUpdateToTempResponse(mContext);
            if (!utils.isEmpty(updateToTempModel.getActivation_id())) {
                ArrayMap<String, String> hashMap = new ArrayMap<>();
                hashMap.put("activation_id", updateToTempModel.getActivation_id());
                hashMap.put("auth_token", ResponsePreference.getFCMToken(mContext));
                hashMap.put("mobile_number", edMobileNum.getText().toString());
                hashMap.put("otp", edOtp.getText().toString());
                // device_id is sent the same FCM token as auth_token.
                hashMap.put("device_id", ResponsePreference.getFCMToken(mContext));

                Utils.getUtils().hideKeyboard(edMobileNum, getActivity());

                progressDialog = utils.showProgressDialog(mContext,"Verifying OTP...");

                RxApiCall.getApiCall().registerUser(casteModel.getCastSmallName(),hashMap, new ApiHandler<UserObject>() {

                    @Override
                    public void onSuccess(UserObject response) {

                        if (isFragmentAdded()) {
                            utils.dismissProgressDialog(progressDialog);
                        }
                        // The lifecycle moves to RegisterDetails, RegisterUser and LoggedInUser,
                        // then the temporary new-user data is cleared.
                        if (isFragmentAdded() && response != null) {
                            ResponsePreference.saveUserObject(mContext, response);
                            UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.RegisterDetails);
                            UserLifeCycleModel.setUserState(mContext, UserLifeCycleModel.UserState.RegisterUser);
                            UserLifeCycleModel.setRegisterUserState(mContext, UserLifeCycleModel.RegisterUserState.LoggedInUser);
                            NewUserPreference.clear(mContext);

                            Intent intent;
                            // The destination is read back from the user object saved just above.
                            // With at least one photo the user goes to the home screen; with none,
                            // to the add-photo screen.
                            if (!utils.isArrayListEmpty(ResponsePreference.getUserObject(mContext).getPhotoModels())) {
                                intent = new Intent(getActivity(), HomeActivity.class);
                            } else {
                                intent = new Intent(getActivity(), AddProfilePhotoActivity.class);
                            }
                            ResponsePreference.saveUserObject(mContext, response);
                            // NEW_TASK with CLEAR_TASK drops the login screens from the back
                            // stack. RESULT_OK is set on the current activity just before it
                            // finishes.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(String message) {

                        if (isFragmentAdded()) {
                            utils.dismissProgressDialog(progressDialog);
                            utils.showSimpleAlertView(mContext, message, getString(R.string.label_ok));
                        }
                    }
                });
            }
        }
    }

    /**
     * True only when the activity reference is live and not finishing, and the fragment reference
     * is live and not detached.
     */
    private boolean isFragmentAdded() {
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing() && weakReference.get() != null && !weakReference.get().isDetached();
    }
}
