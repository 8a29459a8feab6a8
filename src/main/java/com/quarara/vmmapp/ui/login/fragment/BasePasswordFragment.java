/*
 * Base dialog for changing a password that hands the actual request to subclasses through
 * onRequestChangePassword. onCreate loads cached user info, caste and the helper object.
 * onCreateView inflates the password layout, binds the views, applies the light font and tints the
 * show-password checkbox, which switches the edOldPassword field between plain and masked text.
 * The back button closes the dialog and the change button hands off to the subclass. Bindings are
 * released in onDestroy.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Utils;

import java.util.List;

public abstract class BasePasswordFragment extends DialogFragment {
    protected Context mContext;
    protected UserInfoModel userInfoModel;
    protected Utils utils;
    @BindView(R.id.edOldPassword) protected EditText edNewPassword;
    @BindView(R.id.edNewPassword) protected EditText edConfirmPassword;
    @BindView(R.id.edemailAddress) protected EditText edEmailAddress;
    @BindView(R.id.chShowPassword) protected CheckBox checkBox;
    @BindView(R.id.tvEmailAddress) protected TextView tvEmailLabel;
    @BindViews({R.id.edNewPassword,R.id.edOldPassword,R.id.edemailAddress}) protected List<EditText> editTexts;
    @BindString(R.string.old_password) protected String oldPasswordLabel;
    protected CasteModel casteModel;
    Unbinder unbinder;
    public BasePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        utils = Utils.getUtils();
        casteModel= ResponsePreference.getUserCaste(mContext);
        // An empty model replaces a missing saved one, so userInfoModel is never null after
        // onCreate.
        if (userInfoModel == null) {
            userInfoModel = new UserInfoModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requestFeature must come before the dialog window gets its content, which is set after
        // onCreateView returns, so the title is dropped here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        edConfirmPassword.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        edNewPassword.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        edEmailAddress.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        checkBox.setTypeface(FontFace.getFontFace(mContext).getFaceLight());

        // Both the unchecked and the checked state map to colorPrimary, so the box keeps one tint
        // either way.
        int colors[] = {ContextCompat.getColor(mContext, R.color.colorPrimary),
                ContextCompat.getColor(mContext, R.color.colorPrimary)};

        // A negative attribute id means the state is absent, so the first row matches unchecked
        // boxes and the second matches checked ones.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}}, colors);
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching to a password input type can change the typeface, so the light
                    // font is set again after each switch.
                    edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edNewPassword.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                    //show password
                } else {
                    edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edNewPassword.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
                    // hide password
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, widening the dialog window to the full screen width and letting
        // its height follow the content.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    public abstract void onRequestChangePassword();

    @OnClick(R.id.btnBack)
    public void onCancelClick() {
        // Closes the dialog without calling onRequestChangePassword.
        getDialog().dismiss();
    }

    @OnClick(R.id.btnChangePassword)
    public void onSaveClick() {
        // No field is checked here; any validation is left to onRequestChangePassword.
        onRequestChangePassword();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public UserObject getUserObject() {
        return ResponsePreference.getUserObject(mContext);
    }

    public String getFullName() {
        String name = "";
        // Example: first name X with last name Y gives "X Y"; last name Y alone gives " Y",
        // keeping the leading space; no stored object gives "". getUserObject is called again for
        // each field.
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
        // Empty string rather than null when the object or its email is missing.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getEmailId())) {
                emailAddress = getUserObject().getEmailId();
            }
        }
        return emailAddress;
    }

    public String getUserid() {
        // Returns null, not an empty string, when there is no object or the id is empty.
        if (getUserObject() != null) {
            if (!utils.isEmpty(getUserObject().getUserid())) {
                return getUserObject().getUserid();
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran. unbind may run only once, since a second
        // call throws.
        if(unbinder!=null)
        {
            unbinder.unbind();
        }
    }
}
