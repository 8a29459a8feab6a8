/*
 * Adapts the shared password dialog from BasePasswordFragment to a password change. It hides the
 * email row, relabels the two password fields, checks that each visible field has text, and sends
 * both passwords with the member's id and token. The request path takes the caste short name from
 * casteModel. Replies are handled only while isFragmentAdded holds: success shows the server
 * message and closes the dialog, and an error shows the message and leaves the dialog open.
 */
package com.quarara.vmmapp.ui.login.fragment.editUserFragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.APIConstants;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.fragment.BasePasswordFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings dialog that changes the member's password. edNewPassword (R.id.edOldPassword) takes
 * the old password, edConfirmPassword (R.id.edNewPassword) the new one; the email row is hidden.
 */
public class ChangePassword extends BasePasswordFragment {
    private ProgressDialog progressDialog;
    /**
     * Both references are held weakly and set in onCreate; isFragmentAdded reads them when a reply
     * arrives.
     */
    private WeakReference<ChangePassword> fragmentWeakReference;
    private WeakReference<FragmentActivity> activityWeakReference;

    public static ChangePassword newInstance() {
        return new ChangePassword();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentWeakReference = new WeakReference<>(this);
        // getActivity() is read in onCreate, after attachment, so this refers to the hosting
        // activity of that moment.
        activityWeakReference = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvEmailLabel.setVisibility(View.GONE);
        edEmailAddress.setVisibility(View.GONE);
        edNewPassword.setHint(oldPasswordLabel);
        edConfirmPassword.setHint("New password");
        return view;
    }

    @Override
    public void onRequestChangePassword() {
        if (utils.isInternetConnected(mContext)) {
            if (isFilled()) {
                changePassword();
            }
        } else
            utils.showInternetDialog(mContext);
    }

    private boolean isFilled() {
        // Every empty visible field gets an error, rather than stopping at the first one, and
        // filled fields have earlier errors cleared. For example, if the old password is filled
        // and the new one is empty, only the new-password field shows the error and the result is
        // false.
        boolean isFilled = true;
        for (EditText editText : editTexts) {
            // The hidden email field is not checked.
            if (editText.getVisibility() == View.VISIBLE && editText.getText().length() == 0) {
                editText.setError(mContext.getString(R.string.error_compulsory));
                isFilled = false;
            } else
                editText.setError(null);
        }
        return isFilled;
    }

    private void changePassword() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        // The old password goes under APIConstants.PASSWORD and the new one under
        // APIConstants.new_password, matching the hints set in onCreateView.
        map.put(APIConstants.PASSWORD, edNewPassword.getText().toString());
        map.put(APIConstants.new_password, edConfirmPassword.getText().toString());
        utils.hideKeyboard(edConfirmPassword, getActivity());
        progressDialog = utils.showProgressDialog(mContext, "Changing password...");
        RxApiCall.getApiCall().changePassword(casteModel.getCastSmallName(), map, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                if (isFragmentAdded()) {
                    utils.dismissProgressDialog(progressDialog);
                    if (response != null) {
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                    }
                    // The dialog closes after any successful reply, with or without a message to
                    // show.
                    getDialog().dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (isFragmentAdded()) {
                    utils.dismissProgressDialog(progressDialog);
                    // The dialog stays open with both fields kept, so the member can try again.
                    utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
                }
            }
        });
    }

    /**
     * Returns false once the activity is gone or finishing, or the fragment is gone or detached.
     * All four conditions must hold before a reply touches the views.
     */
    private boolean isFragmentAdded() {
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()
                && fragmentWeakReference.get() != null && !fragmentWeakReference.get().isDetached();
    }
}
