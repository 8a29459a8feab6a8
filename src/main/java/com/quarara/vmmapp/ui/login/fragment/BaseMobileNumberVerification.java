/*
 * Base dialog for verifying a mobile number with a one-time code, leaving the request and the
 * check to subclasses through onRequestOtp and onVeriftyOtp. onCreate loads the cached user info,
 * caste and helper object. onCreateView binds the views and shows only the number field. The
 * single button then acts on whichever step is visible: it confirms and calls onRequestOtp, or it
 * checks the code and calls onVeriftyOtp. Helpers read name, email and id from the stored user
 * object.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Utils;

import java.util.List;

public abstract class BaseMobileNumberVerification extends DialogFragment {
    protected Utils utils;
    protected Context mContext;
    protected UserInfoModel userInfoModel;
    @BindView(R.id.edMobileNumber) protected EditText edMobileNum;
    @BindView(R.id.edOtp) protected EditText edOtp;
    @BindView(R.id.tvOtpLabel) protected TextView tvLabel;
    @BindView(R.id.btnRequestOtp) protected Button btnRequestOtp;
    @BindViews({R.id.edMobileNumber,R.id.edOtp}) protected List<EditText> editTexts;
    @BindString(R.string.verify_otp_label) protected String verifyOtp;
    protected CasteModel casteModel;
    Unbinder unbinder;

    public BaseMobileNumberVerification() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        utils = Utils.getUtils();
        casteModel= ResponsePreference.getUserCaste(mContext);
        // Falls back to an empty model when no user info was saved, so subclasses can use
        // userInfoModel without a null check.
        if (userInfoModel == null) {
            userInfoModel = new UserInfoModel();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_verify_mobile_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requestFeature only works before the dialog window gets its content, which is set after
        // onCreateView returns, so the title bar is removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        edMobileNum.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        edOtp.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        // With the OTP field hidden, the first button press always takes the request branch.
        edOtp.setVisibility(View.GONE);
        tvLabel.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume because the dialog window exists and is shown by then. It stretches
        // to the full screen width and fits its content in height.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }


    public abstract void onRequestOtp();
    public abstract void onVeriftyOtp();

    @OnClick(R.id.btnRequestOtp)
    protected void onRequestOtpClick() {
        // Without a connection only the internet dialog appears and neither step runs.
        if (utils.isInternetConnected(mContext)) {
            if (edOtp.getVisibility() == View.VISIBLE) {
                if (edOtp.getText().length() == 0) {
                    edOtp.setError(mContext.getString(R.string.error_compulsory));
                } else {
                    onVeriftyOtp();
                }
            } else {
                // Exactly 10 characters passes. A 9- or 11-character entry sets the ten-digit
                // error instead, and nothing is requested.
                if (edMobileNum.getText().length() == 10) {
                    // onRequestOtp runs only after the user confirms this dialog; declining does
                    // nothing.
                    utils.showDialog(mContext, mContext.getString(R.string.label_request_otp),
                            getString(R.string.msg_request_otp_network), new AlertListener() {
                                @Override
                                public void onYesPressed() {
                                    onRequestOtp();
                                }

                                @Override
                                public void onNoPressed() {

                                }
                            });
                } else {
                    edMobileNum.setError(mContext.getString(R.string.error_must_be_ten_digit));
                }
            }
        } else {
            utils.showInternetDialog(mContext);
        }
    }

    public UserObject getUserObject() {
        return ResponsePreference.getUserObject(mContext);
    }

    public String getFullName() {
        String name = "";
        // getUserObject is called again for each field. Example: first name X and last name Y give
        // "X Y"; an empty first name with last name Y gives " Y", with a leading space; no stored
        // object gives "".
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getFirstName())) {
                name = getUserObject().getFirstName();
            }
            if (!utils.isEmpty(getUserObject().getLastName())) {
                name = name + " " + getUserObject().getLastName();
            }
        }
        return name;
    }

    public String getEmailAddress() {
        String emailAddress = "";
        // Gives an empty string, not null, when there is no stored object or its email is empty.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getEmailId())) {
                emailAddress = getUserObject().getEmailId();
            }
        }
        return emailAddress;
    }

    public String getUserid() {
        // Unlike the name and email helpers, this gives null rather than an empty string when the
        // id is missing.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getUserid())) {
                return getUserObject().getUserid();
            }
        }
        return null;
    }
}
