/*
 * Uses the mobile number dialog from BaseMobileNumberVerification in two rounds. onRequestOtp
 * sends the typed number with the member's id and token. Any non-null reply locks the number
 * field, reveals the OTP field and relabels the button to verify. onVeriftyOtp sends the same
 * three values plus the typed OTP, and on a non-null reply writes the number into the stored
 * UserObject before closing the dialog. Both calls build their form through getMap, and replies
 * touch the views only while isFragmentAdded holds.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.BaseMobileNumberVerification;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings dialog that changes the member's mobile number: the number is sent for an OTP, then
 * the OTP is verified against it.
 */
public class EditMobileNumberFragment extends BaseMobileNumberVerification {

    private WeakReference<EditMobileNumberFragment> weakReference;
    private WeakReference<FragmentActivity> activityWeakReference;
    private ProgressDialog progressDialog;

    /**
     * Kept empty and public so the system can recreate the fragment; no arguments are read.
     */
    public EditMobileNumberFragment() {
        // Required empty public constructor
    }

    public static EditMobileNumberFragment newInstance() {
        return new EditMobileNumberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakReference = new WeakReference<>(this);
        activityWeakReference = new WeakReference<>(getActivity());
    }

    @Override
    public void onRequestOtp() {
        // The number is read as typed at this moment, with no check in this method.
        Map<String, String> map = getMap();
        utils.hideKeyboard(edMobileNum, getActivity());
        progressDialog = utils.showProgressDialog(mContext, mContext.getString(R.string.label_request_otp));
        RxApiCall.getApiCall().editMobileNumber(casteModel.getCastSmallName(), map, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                if (isFragmentAdded()) {
                    utils.dismissProgressDialog(progressDialog);
                    if (response != null) {
                        // The reply carries no OTP, so any reply switches the button to verify
                        // mode and locks the number.
                        btnRequestOtp.setText(verifyOtp);
                        edOtp.setVisibility(View.VISIBLE);
                        tvLabel.setVisibility(View.VISIBLE);
                        edMobileNum.setEnabled(false);
                        if (!utils.isEmpty(response.getMessage())) {
                            utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                        }
                    } else {
                        // A null reply leaves the form as it was, with the number still editable,
                        // so the member can request again.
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

    @Override
    public void onVeriftyOtp() {
        Map<String, String> map = getMap();
        // The number field is disabled by now, so mobile_number here is the number the OTP was
        // requested for.
        map.put("otp", edOtp.getText().toString());
        utils.hideKeyboard(edOtp, getActivity());
        progressDialog = utils.showProgressDialog(mContext, "Verifying OTP...");
        RxApiCall.getApiCall().verifyOtp(casteModel.getCastSmallName(), map, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                if (isFragmentAdded()) {
                    utils.dismissProgressDialog(progressDialog);
                    if (response != null) {
                        // The stored UserObject is read, changed and saved again: it keeps all its
                        // other values, and only its mobile number is replaced with the verified
                        // one.
                        UserObject userObject = ResponsePreference.getUserObject(mContext);
                        userObject.setMobileNumber(edMobileNum.getText().toString());
                        ResponsePreference.saveUserObject(mContext, userObject);
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                    }
                    // The dialog closes after any successful reply, but a null reply leaves the
                    // stored number unchanged.
                    getDialog().dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (isFragmentAdded()) {
                    utils.dismissProgressDialog(progressDialog);
                    // On an error the dialog stays open with the number locked, so another OTP can
                    // be typed and verified.
                    utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
                }
            }
        });
    }

    /**
     * userid, auth_token and mobile_number are the three keys both requests share. Each call
     * returns a new map, so adding otp affects only the verify request.
     */
    private Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("mobile_number", edMobileNum.getText().toString());
        return map;
    }

    /**
     * True only while the activity exists and is not finishing, and this fragment exists and is
     * not detached.
     */
    private boolean isFragmentAdded() {
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing() && weakReference.get() != null && !weakReference.get().isDetached();
    }
}
