/*
 * Shows the photo-upload screen with an add-photo title and no navigation icon, building on
 * BasePhotoActivity for its views, utilities and upload. An update click uploads only when online.
 * After an upload, confirming the alert opens the home screen if partner preferences are set,
 * otherwise the partner-preference screen, and then closes this one. The skip menu item follows
 * the same routing, or just closes when there is no user id.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;

public class AddProfilePhotoActivity extends BasePhotoActivity {


    private Context mContext;


    /**
     * Regaining the network triggers nothing on this screen.
     */
    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onUpdateClick() {

        if (utils.isInternetConnected(mContext)) {
            uploadPhoto();
        } else {
            utils.showInternetDialog(mContext);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvNoProfilePhoto.setVisibility(View.VISIBLE);
        toolbar.setTitle(addPhoto);

        // mContext is set here and is used later by the connectivity check in onUpdateClick.
        mContext = this;

        tvChangePhoto.setText(addPhoto);

        // Removing the navigation icon leaves upload or skip as the ways forward.
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void onUploadPhoto(UploadPhotoModel updateModel) {

        // A null upload result shows no alert and does not navigate.
        if (updateModel != null) {

            showSimpleAlertView(updateModel.getMessage(), getString(R.string.label_ok), new AlertListener() {
                @Override
                public void onYesPressed() {
                    // The alert's OK routes by the partner-preference flag of the current user
                    // object.
                    if (getUserObject().isPartnerPreference()) {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), PartnerPreferenceActivity.class));
                    }

                    finish();
                }

                @Override
                public void onNoPressed() {

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_skip, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_skip:
                // Without a user id, skip only closes the screen and opens no other.
                if (getUserid() != null) {
                    if (getUserObject().isPartnerPreference()) {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), PartnerPreferenceActivity.class));
                    }

                    finish();
                } else {
                    finish();
                }
                // Skip is reported as handled; any other item goes to the superclass.
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
