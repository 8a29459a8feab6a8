/*
 * A base screen for picking, cropping, compressing and uploading a photo; subclasses decide what
 * the update button does and what happens after an upload. A camera or gallery request first
 * checks its permission, then starts the matching intent. The result goes to the cropper and then
 * to ImageCompression, whose output path becomes uploadUri and fills the preview. uploadPhoto
 * sends uploadUri to the API, updates the stored user object and reports through onUploadPhoto.
 * photoUri and uploadUri are shared across these callbacks, and each new pick resets uploadUri.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.CompressListner;
import com.quarara.vmmapp.callback.OnBottomMenuSelect;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.fragment.bottomsheets.BottomSheetBaseFragment;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.ImageCompression;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public abstract class BasePhotoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindString(R.string.update_photo)
    String title;

    @BindView(R.id.btnUpdatePhoto)
    protected Button btnUpdate;

    @BindView(R.id.ivUpdatePhoto)
    protected ImageView imageView;

    private Context mContext;

    /**
     * Camera output target, also restored from the saved state; it is only set by loadCamera and
     * by recreation.
     */
    protected Uri photoUri = null;
    /**
     * Compressed file ready to upload; it stays null until a crop and its compression both finish.
     */
    protected Uri uploadUri = null;

    @BindView(R.id.tvChangePhoto)
    protected TextView tvChangePhoto;
    @BindView(R.id.tvNoProfilePhotoMsg)
    protected TextView tvNoProfilePhoto;

    @BindString(R.string.add_photo)
    protected String addPhoto;

    @BindString(R.string.change_photo)
    protected String changePhoto;

    // 0 = camera, 1 = gallery
    private int option = 0;

    /**
     * Held so onDestroy can unsubscribe a pending upload.
     */
    private Subscription subscription;
    private AsyncTask<String, Void, String> compression;

    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because binding looks its views up in it.
        setContentView(R.layout.activity_update_profile_photo);
        this.mContext = this;
        initViews();
        // With a "photo_option" extra the camera or gallery flow starts at once; without one the
        // screen waits for the change-photo tap. A screen the system recreates gets back the
        // camera's output uri instead, and opens neither again.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        } else if (getIntent() != null && getIntent().hasExtra("photo_option")) {
            option = getIntent().getIntExtra("photo_option", 0);
            loadOption();
        }
    }

    private void initViews() {
        // Binding has to come first: toolbar, title and the other bound fields are null until it
        // runs.
        unbinder = ButterKnife.bind(this);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnUpdate.setTypeface(FontFace.getFontFace(this).getFaceSemiBold());

        // The preview fills the parent's width, and its height comes from Utils.getHeight.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.getUtils().getHeight(mContext));
        imageView.setLayoutParams(params);
    }

    private void loadOption() {
        // Any option other than the two constants does nothing.
        switch (option) {
            case Constants.OPTION_TAKE_PHOTO:
                checkPermission(Constants.TAKE_PHOTO_REQUEST);
                break;
            case Constants.OPTION_PICK_FROM_GALLERY:
                checkPermission(Constants.FROM_GALLERY_REQUEST);
                break;
        }
    }

    private void loadGallery() {
        // Clearing the previous result means a cancelled new pick leaves nothing to upload, rather
        // than the old image.
        uploadUri = null;
        Intent photoPickIntent = new Intent();
        photoPickIntent.setType("image/*");
        photoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickIntent, getString(R.string.label_select_picture)), Constants.FROM_GALLERY_REQUEST);
    }

    private void loadCamera() {
        uploadUri = null;
        // Kept in a field, and in the saved state, because onActivityResult for code 300 reads this
        // uri; the capture intent is given EXTRA_OUTPUT, and onActivityResult does not look at the
        // returned data for 300.
        photoUri = utils.getPhotoUri(mContext, getRegistrationID());
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(captureIntent, Constants.TAKE_PHOTO_REQUEST);
    }

    @OnClick(R.id.btnUpdatePhoto)
    public void onClick() {
        onUpdateClick();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.FROM_GALLERY_REQUEST) {
                // A gallery result without a data uri is dropped without a message.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    Logger.d("Gallery", "" + uri.getPath());
                    openCrop(uri);
                }

            } else if (requestCode == Constants.TAKE_PHOTO_REQUEST) {
                Logger.d("Camera", "" + photoUri.getPath());
                openCrop(photoUri);

            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                Logger.d("Crop", "photo");
                // The crop result's file path is the input to compression below.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // The labels switch to the "change photo" state as soon as a crop returns, before
                // compression ends.
                tvChangePhoto.setText(changePhoto);
                tvNoProfilePhoto.setVisibility(View.GONE);

                // Kept in a field so onDestroy can cancel it; onStart shows a progress dialog and
                // onCompress dismisses it.
                compression = new ImageCompression(mContext, new CompressListner() {
                    @Override
                    public void onStart() {
                        Logger.d("onStart", "called");
                        showProgressDialog("Loading image...");

                    }

                    @Override
                    public void onCompress(String imagePath) {
                        Logger.d("onEnd", "" + imagePath);
                        dismissProgressDialog();
                        Uri uri = Uri.fromFile(new File(imagePath));

                        Logger.d("uri", "" + uri.getPath());
                        // Only here does uploadUri become non-null, so uploadPhoto can send a file
                        // only after compression has finished.
                        uploadUri = uri;
                        imageView.setImageURI(uri);
                    }
                }, getRegistrationID()).execute(result.getUri().getPath());
            }

        }
    }

    private void openCrop(Uri uri) {
        // Width is passed as both sides, so the crop is square; for example, a display width of
        // 1080 gives 1080:1080, which is 1:1.
        CropImage.activity(uri).setAspectRatio(Utils.getUtils().getDisplayWidth(mContext), Utils.getUtils().getDisplayWidth(mContext)).start(this);
    }


    private void checkPermission(int requestPermissionCode) {

        switch (requestPermissionCode) {
            case Constants.TAKE_PHOTO_REQUEST:
                // The check looks at CAMERA only, but the request asks for both CAMERA and
                // WRITE_EXTERNAL_STORAGE.
                if (!isPermissionAllowed(requestPermissionCode)) {
                    ActivityCompat.requestPermissions(BasePhotoActivity.this, new
                            String[]{Manifest.permission.CAMERA, android.Manifest.
                            permission.WRITE_EXTERNAL_STORAGE}, Constants.TAKE_PHOTO_REQUEST);
                } else {
                    loadCamera();
                }
                break;
            case Constants.FROM_GALLERY_REQUEST:

                if (!isPermissionAllowed(requestPermissionCode)) {
                    ActivityCompat.requestPermissions(BasePhotoActivity.this, new
                            String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.FROM_GALLERY_REQUEST);
                } else {
                    loadGallery();
                }
                break;
        }

    }

    /**
     * Returns true when the permission tied to the request code is granted: CAMERA for the photo
     * request and WRITE_EXTERNAL_STORAGE for the gallery request. Any other code gives false.
     */
    private boolean isPermissionAllowed(int requestPermissionCode) {
        boolean isAllowed = false;
        switch (requestPermissionCode) {

            case Constants.TAKE_PHOTO_REQUEST:
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest
                        .permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    isAllowed = true;
                } else {
                    isAllowed = false;
                }
                break;

            case Constants.FROM_GALLERY_REQUEST:
                if (ContextCompat.checkSelfPermission(BasePhotoActivity.this, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
                    isAllowed = true;
                } else {
                    isAllowed = false;
                }
                break;
        }

        return isAllowed;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.TAKE_PHOTO_REQUEST:
                // Only the first result decides; for the camera request that is CAMERA, the first
                // of the two asked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadCamera();
                } else {
                    Toast.makeText(getApplicationContext(), "Take photo permission is denied by you", Toast.LENGTH_SHORT).show();
                }
                break;
            case Constants.FROM_GALLERY_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadGallery();
                } else {
                    Toast.makeText(getApplicationContext(), "Open Gallery permission is denied by you", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick(R.id.tvChangePhoto)
    public void onChangePhotoClick() {
        showBottomSheet();
    }

    private void showBottomSheet() {
        BottomSheetBaseFragment baseFragment = new BottomSheetBaseFragment();
        // Each menu choice runs the same path as the intent extra in onCreate, through the
        // permission check to the camera or gallery.
        baseFragment.setOnBottomMenuSelect(new OnBottomMenuSelect() {
            @Override
            public void onMenuSelect(int selectedOption) {
                Logger.d("profile", "" + selectedOption);
                option = selectedOption;
                loadOption();
            }
        });
        baseFragment.show(getSupportFragmentManager(), baseFragment.getTag());
    }

    protected void uploadPhoto() {
        // Without a finished compression there is nothing to send, so the user gets a "no picture"
        // alert instead of a request.
        if (uploadUri != null) {
            showProgressDialog(getString(R.string.label_upload_photo_msg));
            // The request uses the caste name, user id and stored auth token along with the file;
            // the subscription is kept for onDestroy.
            subscription = RxApiCall.getApiCall().uploadPhoto(getCasteSmallName(), getUserid(), ResponsePreference.
                    getAuthToken(mContext), uploadUri, new ApiHandler<UploadPhotoModel>() {
                @Override
                public void onSuccess(UploadPhotoModel response) {
                    // Callbacks arriving after the screen is gone do nothing.
                    if (isActivityAdded()) {
                        dismissProgressDialog();
                        // The cached user object and the EventBus post are updated only when the
                        // response carries photo models.
                        if (response != null && response.getPhotoModels() != null) {
                            UserObject userObject = getUserObject();
                            userObject.setPhotoModels(response.getPhotoModels());
                            ResponsePreference.saveUserObject(mContext, userObject);
                            EventBus.getDefault().post(response);
                        }
                        // Called on every success, so subclasses may receive a null response or
                        // one without photo models.
                        onUploadPhoto(response);

                    }
                }

                @Override
                public void onError(String message) {
                    if (isActivityAdded()) {
                        dismissProgressDialog();
                        showSimpleAlertView(message, getString(R.string.label_ok));
                    }
                }
            });
        } else {
            showSimpleAlertView(getString(R.string.label_no_picture), getString(R.string.label_ok));
        }

    }

    /**
     * Runs when the update button is tapped; the subclass decides whether to call uploadPhoto.
     */
    public abstract void onUpdateClick();

    /**
     * Receives the raw upload response, which may be null.
     */
    public abstract void onUploadPhoto(UploadPhotoModel uploadPhotoModel);

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only photoUri is kept; uploadUri is not, so after recreation uploadPhoto sees null until
        // another crop finishes.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first keeps upload callbacks from touching views that unbind is about to
        // clear.
        utils.unSubscribeAPI(subscription);
        // A compression still running is cancelled, so onCompress never reaches the unbound views.
        if (compression != null)
            compression.cancel(true);
        // unbinder is null if onCreate never reached initViews; the check keeps unbind from being
        // called on null.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
