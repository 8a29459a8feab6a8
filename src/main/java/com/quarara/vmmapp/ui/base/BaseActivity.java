/*
 * Gives every activity shared setup and helpers. onCreate fetches the shared utility and loader
 * objects, loads the stored caste and records the screen with the tracker. After that, subclasses
 * call getters that read the stored user object for name, ids, gender, photos and plan status.
 * Connectivity broadcasts are received only between onStart and onStop, and each one that finds
 * the network up calls the subclass's onNetworkAvailable. Alert and progress dialogs are shown
 * only while isActivityAdded holds, and a single progress dialog is reused across calls and closed
 * in onDestroy.
 */
package com.quarara.vmmapp.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.SaveAndLoad;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.utils.AppTracking;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    protected ProgressDialog progressDialog;
    protected Utils utils;
    protected SaveAndLoad saveAndLoad;
    /**
     * Weak reference to this activity, read by isActivityAdded before any dialog is built.
     */
    protected WeakReference<BaseActivity> weakReference;
    /**
     * Read from preferences once in onCreate; getCasteSmallName and getImageBaseURL use it
     * unchecked, so they must not run before onCreate.
     */
    protected CasteModel casteModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = Utils.getUtils();
        saveAndLoad = SaveAndLoad.getSaveCall();
        weakReference = new WeakReference<>(this);
        casteModel = ResponsePreference.getUserCaste(this);
        AppTracking.trackScreen(this, getClass().getSimpleName());
    }

    // Notifies subclasses when connectivity comes back
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Connectivity broadcasts also arrive when the network drops, and this check keeps
            // those from reaching subclasses.
            if (utils.isInternetConnected(context)) {
                onNetworkAvailable();
            }
        }
    };

    /**
     * Runs on the main thread from the receiver, and can run several times while the activity is
     * started as the network state changes.
     */
    public abstract void onNetworkAvailable();

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so each unregister has a matching register;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(broadcastReceiver);
    }

    protected String getCasteSmallName() {
        return casteModel.getCastSmallName();
    }

    protected CasteModel getCaste() {
        return casteModel;
    }

    protected boolean isInternetConnected() {
        Logger.d("base", "" + utils.isInternetConnected(this));
        return utils.isInternetConnected(this);
    }

    protected void showInternetDialog() {
        if (isActivityAdded()) {
            // The Yes button opens the system Settings screen so the user can turn on a
            // connection; the No handler here does nothing.
            utils.showDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_msg),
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

    protected boolean isActivityAdded() {
        // True only while this activity is still referenced and not finishing; every dialog helper
        // checks it so no dialog is attached to a window that is going away.
        return weakReference.get() != null && !weakReference.get().isFinishing();
    }

    public String getDeviceToken() {
        return ResponsePreference.getAuthToken(this);
    }

    public void showSimpleAlertView(String message, String buttonTitle) {
        if (isActivityAdded()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
        if (isActivityAdded()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

    protected void showProgressDialog(String message) {
        if (isActivityAdded()) {
            // Created once and then reused, so repeated calls update one dialog instead of
            // stacking new ones.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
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

    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever created. While the activity is finishing, the dialog
        // is left as is, until onDestroy closes it.
        if (isActivityAdded()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing it here keeps the dialog from outliving the activity whose window it is shown
        // on.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public UserObject getUserObject() {
        // Read from preferences on every call, and the getters below call it several times each.
        return ResponsePreference.getUserObject(this);
    }

    public String getFullName() {
        // Example: first "Ana", last "Roy" gives "Ana Roy"; an empty first name with last "Roy"
        // gives " Roy" with a leading space; no stored user gives "".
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

    public ArrayList<PhotoModel> getProfilePic() {
        // Returns null, not an empty list, when there is no user or no photos.
        if (getUserObject() != null && !utils.isArrayListEmpty(getUserObject().getPhotoModels())) {
            return getUserObject().getPhotoModels();
        }
        return null;
    }

    public String getUserid() {
        if (getUserObject() != null) {
            // Null when there is no user or utils.isEmpty reports the id empty.
            if (!utils.isEmpty(getUserObject().getUserid()))
                return getUserObject().getUserid();
        }
        return null;
    }

    public String getRegistrationID() {
        // Unlike getUserid, this falls back to "" instead of null.
        String registrationId = "";
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getRegisterId())) {
                registrationId = getUserObject().getRegisterId();
            }
        }
        return registrationId;
    }

    public String getImageBaseURL() {
        return System.getProperty("vmmapp.server", "https://www.sample-portal.example/") + getCasteSmallName() + "/upload";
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
        // Returns the first account entry or null for an empty list; unlike isPaidUser it calls
        // getUserObject without a null check, so it needs a stored user.
        return !utils.isArrayListEmpty(getUserObject().getAccountDetails()) ? getUserObject().getAccountDetails().get(0) : null;
    }
}
