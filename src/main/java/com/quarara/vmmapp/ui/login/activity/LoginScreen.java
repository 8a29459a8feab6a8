/*
 * Login screen that shows a banner, a logo and the stored caste, and collects an email and
 * password. onCreate inflates the layout, binds the views through ButterKnife and styles them in
 * initViews. A login click checks connectivity and the fields, then sends the caste short name,
 * credentials and FCM token and routes by profile state. Forgot password goes from a warning alert
 * to an email dialog to an API call. Both calls store their Subscription, which onStop cancels,
 * and the unbinder is released in onDestroy.
 */
package com.quarara.vmmapp.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.ForogotPasswordListener;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.PartnerPreferenceActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

import rx.Subscription;

public class LoginScreen extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.edemailAddress)
    EditText edEmailAddress;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnForgotPassword)
    TextView txtForgotPassword;
    @BindView(R.id.btnNewUser)
    Button btnNewUser;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.tvSelectCaste)
    TextView tvSelectCaste;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * Read from preferences in initViews; checkLogin later sends its short name with the
     * credentials.
     */
    private CasteModel casteModel;
    /**
     * Holds only the most recent API call; each request overwrites it, and onStop unsubscribes
     * whatever it holds.
     */
    private Subscription subscription;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the annotated fields stay null until this returns.
        unbinder = ButterKnife.bind(this);

        mContext = this;
        // Runs after bind because it dereferences the bound views.
        initViews();
    }

    private void initViews() {
        Utils.getUtils().setImageViewWithResoure(getApplicationContext(), R.drawable.login_screen, ivBanner);
        Utils.getUtils().setImageViewWithResoure(getApplicationContext(), R.drawable.vmm_logo_1, ivLogo);
        btnLogin.setTypeface(FontFace.getFontFace(this).getFaceLight());
        txtForgotPassword.setTypeface(FontFace.getFontFace(this).getFaceLight());
        txtForgotPassword.setTypeface(FontFace.getFontFace(this).getFaceLight());
        edEmailAddress.setTypeface(FontFace.getFontFace(this).getFaceLight());
        edPassword.setTypeface(FontFace.getFontFace(this).getFaceLight());
        // The caste label shows only when a caste is stored with a non-empty name; a null model or
        // an empty name both hide it with GONE.
        casteModel = ResponsePreference.getUserCaste(this);
        if (casteModel != null) {
            if (!Utils.getUtils().isEmpty(casteModel.getCastName())) {
                tvSelectCaste.setVisibility(View.VISIBLE);
                tvSelectCaste.setTypeface(FontFace.getFontFace(this).getFaceLight());
                tvSelectCaste.setText(getResources().getString(R.string.my_selected_caste, casteModel.getCastName()));
            } else {
                tvSelectCaste.setVisibility(View.GONE);
            }
        } else {
            tvSelectCaste.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnLogin)
    protected void onLogin() {
        // When offline, the internet dialog is shown and the fields are not validated.
        if (utils.isInternetConnected(mContext)) {
            if (isAllfilled()) {
                checkLogin();
            }
        } else {
            showInternetDialog();
        }
    }

    private void checkLogin() {
        showProgressDialog("verifying user...");
        // Arguments are passed in the order caste short name, email, password, stored FCM token;
        // the progress dialog is dismissed on both success and error.
        subscription = RxApiCall.getApiCall().login(casteModel.getCastSmallName(), edEmailAddress.getText().toString(), edPassword.getText().toString(), ResponsePreference.getFCMToken(mContext), new ApiHandler<UserObject>() {
            @Override
            public void onSuccess(UserObject response) {
                dismissProgressDialog();
                // A null success response is only logged, and the user stays on the login screen.
                if (response != null) {
                    ResponsePreference.saveUserObject(mContext, response);
                    UserLifeCycleModel.setRegisterUserState(mContext, UserLifeCycleModel.RegisterUserState.LoggedInUser);
                    Intent intent;
                    // Routing: no profile pictures leads to AddProfilePhotoActivity; pictures
                    // present but partner preference not set lead to PartnerPreferenceActivity;
                    // otherwise HomeActivity opens.
                    if (utils.isArrayListEmpty(getProfilePic()))
                        intent = new Intent(getApplicationContext(), AddProfilePhotoActivity.class);
                    else if (!getUserObject().isPartnerPreference())
                        intent = new Intent(getApplicationContext(), PartnerPreferenceActivity.class);
                    else
                        intent = new Intent(getApplicationContext(), HomeActivity.class);

                    // NEW_TASK with CLEAR_TASK starts a fresh task, so Back from the next screen
                    // cannot return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // The result is set before finish so that a caller that started this screen
                    // for a result receives RESULT_OK.
                    setResult(RESULT_OK);

                    finish();

                } else {
                    Logger.d("response", "null");
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                showSimpleAlertView(message, getString(R.string.label_ok));
            }
        });

    }

    @OnClick(R.id.btnNewUser)
    protected void createNewUser() {
        // Opens registration with no connectivity check and without finishing, so Back returns
        // here.
        Intent intent = new Intent(getApplicationContext(), NewUserScreen.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnForgotPassword)
    protected void onForgotPassword() {
        if (isInternetConnected()) {
            // Only the positive button continues to the email dialog; onNoPressed does nothing.
            Utils.getUtils().showSimpleAlertView(this, getString(R.string.warning_forgot_password), getString(R.string.label_ok), new AlertListener() {
                @Override
                public void onYesPressed() {
                    requestForgotPassword();
                }

                @Override
                public void onNoPressed() {

                }
            });

        } else {
            showInternetDialog();
        }

    }

    private void requestForgotPassword() {
        Utils.getUtils().showDialogForgotPassword(this, new ForogotPasswordListener() {
            @Override
            public void onForgotPassword(String email) {
                showProgressDialog(getString(R.string.label_forgot_passowrd));
                // The caste short name here comes from getCasteSmallName, not from the casteModel
                // field that login uses.
                subscription = RxApiCall.getApiCall().forgotPassword(getCasteSmallName(), email, new ApiHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissProgressDialog();
                        // The status is compared case-insensitively against two spellings, so
                        // "SUCCESS" and "sucess" both count; any other status closes the progress
                        // dialog and shows nothing.
                        if (response.getStatus().equalsIgnoreCase("success") || response.getStatus().equalsIgnoreCase("sucess")) {
                            Utils.getUtils().showSimpleAlertView(LoginScreen.this, getString(R.string.msg_password_sent), getString(R.string.label_ok));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissProgressDialog();
                        showSimpleAlertView(message, getString(R.string.label_ok));
                    }
                });
            }
        });
    }

    /**
     * Both fields are checked on every call so that both errors can show at once; for example, an
     * empty email with a filled password sets the email error, clears the password error and
     * returns false. Whitespace counts as filled because only the length is tested.
     */
    private boolean isAllfilled() {
        boolean isFilled = true;
        if (edEmailAddress.getText().length() == 0) {
            isFilled = false;
            edEmailAddress.setError(getString(R.string.label_compulsory));
        } else {
            edEmailAddress.setError(null);
        }
        if (edPassword.getText().length() == 0) {
            isFilled = false;
            edPassword.setError(getString(R.string.label_compulsory));
        } else {
            edPassword.setError(null);
        }
        return isFilled;
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops a running login or password request from delivering its callbacks
        // once the screen is no longer visible.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before bind ran in onCreate.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
