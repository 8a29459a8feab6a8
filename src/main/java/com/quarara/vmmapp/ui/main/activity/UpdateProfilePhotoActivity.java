/*
 * Profile-photo upload screen built on BasePhotoActivity. onCreate hides the no-photo label. An
 * update click uploads only when online and otherwise shows the internet dialog. A non-null upload
 * result shows its message, and OK closes the screen.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;

public class UpdateProfilePhotoActivity extends BasePhotoActivity {

    /**
     * Set in onCreate after super.onCreate, and read by onUpdateClick for the connectivity check
     * and dialog.
     */
    private Context mContext;


    @Override
    public void onUploadPhoto(UploadPhotoModel updateModel) {
        // A null result shows nothing and leaves the screen open.
        if (updateModel != null) {
           showSimpleAlertView(updateModel.getMessage(), getString(R.string.label_ok), new AlertListener() {
               @Override
               public void onYesPressed() {
                   finish();
               }

               @Override
               public void onNoPressed() {

               }
           });
        }
    }

    @Override
    public void onUpdateClick() {
        if (utils.isInternetConnected(mContext)) {
            uploadPhoto();
        } else
            utils.showInternetDialog(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNoProfilePhoto.setVisibility(View.GONE);
        mContext = this;

    }
}
