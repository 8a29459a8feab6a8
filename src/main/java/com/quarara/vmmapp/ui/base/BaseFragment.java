/*
 * Gives fragments the same shared helpers as the activity base, tied to the hosting activity.
 * onCreate captures the host activity as context, loads the stored caste and records the fragment
 * with the tracker. Getters read the stored user object from preferences on each call to build
 * names, ids, contact details and plan status, and getProfileName joins the name with the
 * registration id. Dialogs are built on the host activity and shown only while isFragmentAdded
 * holds; one progress dialog is reused and closed in onDestroy. Implementing the two constant
 * interfaces lets subclasses use their constants unqualified.
 */
package com.quarara.vmmapp.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.APIConstants;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.utils.AppTracking;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements APIConstants, Constants {
    protected Utils utils;
    protected WeakReference<BaseFragment> weakReference;
    /**
     * Captured once in onCreate, so it keeps referring to the activity the fragment had at that
     * time.
     */
    protected WeakReference<FragmentActivity> activityWeakReference;
    protected CasteModel casteModel;
    private ProgressDialog progressDialog;
    /**
     * Host activity captured in onCreate; preference reads and the internet dialog use it, so
     * those helpers need onCreate to have run.
     */
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // getActivity is non-null here because a fragment is attached to its activity before
        // onCreate runs.
        activityWeakReference = new WeakReference<>(getActivity());
        utils = Utils.getUtils();
        mContext = getActivity();
        casteModel = ResponsePreference.getUserCaste(mContext);
        AppTracking.trackFragment(mContext, getClass().getSimpleName());
    }

    protected String getCasteSmallName() {
        // Relies on casteModel loaded in onCreate, which it dereferences unchecked.
        return casteModel.getCastSmallName();
    }

    protected String getCasteName() {
        return casteModel.getCastName();
    }

    protected CasteModel getCaste() {
        return casteModel;
    }

    public void dismissProgressDialog() {
        if (isFragmentAdded()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog shows on the activity's window, so it goes with this fragment even where
        // isFragmentAdded no longer lets dismissProgressDialog close it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public UserObject getUserObject() {
        // Reads through the context captured in onCreate, not the current getActivity.
        return ResponsePreference.getUserObject(mContext);
    }

    public String getFullName() {
        // Example: first "Ana", last "Roy" gives "Ana Roy"; an empty first name with last "Roy"
        // gives " Roy"; no stored user gives "".
        String fullName = "";
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getFirstName())) {
                fullName = getUserObject().getFirstName();
            }
            if (!utils.isEmpty(getUserObject().getLastName())) {
                fullName = fullName + " " + getUserObject().getLastName();
            }
        }
        return fullName;
    }

    public String getPaymentFullName(){
        // Builds the same string as getFullName, for example "Ana Roy".
        String fullName = "";
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getFirstName())) {
                fullName = getUserObject().getFirstName();
            }
            if (!utils.isEmpty(getUserObject().getLastName())) {
                fullName = fullName + " " + getUserObject().getLastName();
            }
        }
        return fullName;
    }

    public String getRegistrationID() {
        // Falls back to "", which getProfileName treats as having no registration id.
        String registrationId = "";
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getRegisterId())) {
                registrationId = getUserObject().getRegisterId();
            }
        }
        return registrationId;
    }

    public String getEmailAddress() {
        // Falls back to "" when there is no user or no email.
        String emailAddress = "";
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getEmailId())) {
                emailAddress = getUserObject().getEmailId();
            }
        }
        return emailAddress;
    }
    public String getUserid() {
        // Null, not "", when there is no user or the id is empty.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getUserid())) {
                return getUserObject().getUserid();
            }
        }
        return null;
    }

    public String getMobilNumber() {
        // Null rather than "" when unknown, unlike getEmailAddress.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getMobileNumber())) {
                return getUserObject().getMobileNumber();
            }
        }
        return null;
    }

    public void showProgressDialog(String message) {
        if (isFragmentAdded()) {
            if (progressDialog == null) {
                // Built on the host activity because a dialog needs an activity context; created
                // once and then reused across calls.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            // A dialog that is already visible is dismissed, given the new message and shown
            // again.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }


    public void showSimpleAlertView(String message, String buttonTitle) {
        if (isFragmentAdded()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The button and the back key both just cancel the dialog; no callback runs.
            builder.setMessage(message).setCancelable(true).setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.cancel();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void showSimpleAlertView(String message, String buttonTitle, final AlertListener alertListener) {
        if (isFragmentAdded()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message).setCancelable(true).setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.cancel();
                    // Runs after the dialog is cancelled, and only from the button; cancelling
                    // with back skips the listener.
                    alertListener.onYesPressed();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    protected boolean isFragmentAdded() {
        // isDetached is true only after an explicit detach transaction, so isAdded is consulted
        // too: a fragment that has been removed while its activity lives on no longer passes.
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing() && weakReference.get() != null && !weakReference.get().isDetached() && isAdded();
    }

    protected void showInternetDialog() {
        if (isFragmentAdded()) {
            // The Yes button opens the system Settings screen so the user can turn on a
            // connection; the No handler here does nothing.
            utils.showDialog(mContext, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_msg),
                    new AlertListener() {
                        @Override
                        public void onYesPressed() {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onNoPressed() {

                        }
                    });
        }
    }

    public String getProfileName() {
        // Example: name "Ana Roy" and registration id "R12" give "Ana Roy(R12)", with no space
        // before the parenthesis; an empty id gives just "Ana Roy".
        return !utils.isEmpty(getRegistrationID()) ? getFullName() + "(" + getRegistrationID() + ")" : getFullName();
    }

    public String getImageBaseURL() {
        return System.getProperty("vmmapp.server", "https://www.sample-portal.example/") + getCasteSmallName() + "/upload";
    }

    public ArrayList<PhotoModel> getProfilePic() {
        // Returns null, not an empty list, when there is no user or no photos.
        if (getUserObject() != null && !utils.isArrayListEmpty(getUserObject().getPhotoModels())) {
            return getUserObject().getPhotoModels();
        }
        return null;
    }

    public String getGender() {
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getGender()))
                return getUserObject().getGender();
        }
        return null;
    }

    public boolean isPaidUser() {
        boolean isPaid = false;
        if (getUserObject() != null) {
            if (!utils.isArrayListEmpty(getUserObject().getAccountDetails())) {
                // Only the first account entry decides paid status; later entries are ignored.
                MyPlanModel myPlanModel = getUserObject().getAccountDetails().get(0);
                if (myPlanModel != null && myPlanModel.isPaid()) {
                    isPaid = true;
                }
            }
        }
        return isPaid;
    }

    public MyPlanModel getPlanModel() {
        // Returns the first account entry or null for an empty list; getUserObject is called
        // without a null check here, so a stored user is needed.
        return !utils.isArrayListEmpty(getUserObject().getAccountDetails()) ? getUserObject().getAccountDetails().get(0) : null;
    }
}
