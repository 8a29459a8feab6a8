/*
 * Screen where the user picks a reason, says whether a marriage is fixed and writes about their
 * experience before deleting the profile. The Next button checks the connection and that the text
 * field is filled, asks for confirmation, then sends the form through RxApiCall. On success the
 * user is logged out and the app restarts at SplashScreen in a cleared task. Back just finishes
 * the activity.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.LogoutListener;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.utils.FontFace;

import java.util.Map;

public class DeleteProfileFragment extends BaseFragment {
    @BindView(R.id.rbMarriageFixed)
    AppCompatRadioButton rbFixed;
    @BindView(R.id.rbYes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rbNo)
    AppCompatRadioButton rbNo;
    @BindView(R.id.edShareExperience)
    EditText edShareExperience;
    /**
     * Set in onCreateView and used in onDestroy to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rgDeleteReason)
    RadioGroup rgReason;

    @BindView(R.id.rgDeleteMarriage)
    RadioGroup reDeleteMarrige;
    @BindView(R.id.rbMarried)
    AppCompatRadioButton rbMarried;
    @BindView(R.id.rbOtherReason)
    AppCompatRadioButton rbOtherReason;
    private Context mContext;

    public DeleteProfileFragment() {

    }

    public static DeleteProfileFragment newInstance() {

        return new DeleteProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here for fonts, colours, preferences and dialogs, and read later from the
        // callbacks.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_delete_profile, container, false);
        // The views can be used only after this bind, and all the styling below depends on it.
        unbinder = ButterKnife.bind(this, view);
        edShareExperience.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbFixed.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbMarried.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbOtherReason.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbNo.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        rbYes.setTypeface(FontFace.getFontFace(mContext).getFaceLight());

        // Checked and unchecked states map to the same colorPrimary, so the radio buttons keep one
        // tint whichever state they are in.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{

                        ContextCompat.getColor(mContext, R.color.colorPrimary),
                        ContextCompat.getColor(mContext, R.color.colorPrimary)
                }
        );

        rbFixed.setSupportButtonTintList(colorStateList);
        rbMarried.setSupportButtonTintList(colorStateList);
        rbOtherReason.setSupportButtonTintList(colorStateList);
        rbNo.setSupportButtonTintList(colorStateList);
        rbYes.setSupportButtonTintList(colorStateList);
        return view;
    }

    /**
     * Builds the request body from the current form. With nothing selected in a group, the
     * matching value is an empty string; shareExperience is the raw text as typed.
     */
    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("reason", getReason());
        map.put("isMarriageFixed", isMarrigeFixed());
        map.put("shareExperience", edShareExperience.getText().toString());
        return map;
    }

    private String getReason() {
        String reason = "";
        // With no selection, getCheckedRadioButtonId returns -1, which matches no case, so the
        // reason is sent as an empty string.
        switch (rgReason.getCheckedRadioButtonId()) {

            case R.id.rbMarriageFixed:
                reason = "2";
                break;
            case R.id.rbMarried:
                reason = "1";
                break;
            case R.id.rbOtherReason:
                reason = "0";
                break;
        }
        return reason;

    }

    private String isMarrigeFixed() {
        String isFixed = "";
        // rbYes maps to "1" and rbNo to "2"; if neither is checked the value is empty.
        switch (reDeleteMarrige.getCheckedRadioButtonId()) {

            case R.id.rbNo:
                isFixed = "2";
                break;
            case R.id.rbYes:
                isFixed = "1";
                break;
        }
        return isFixed;
    }

    @OnClick(R.id.btnNext)
    public void onDeleteProfileClick() {

        // When offline, only the connection dialog appears and the form is left as it is.
        if (utils.isInternetConnected(mContext)) {

            // Only the experience text is required; the radio groups are not checked here and may
            // be sent empty.
            if (edShareExperience.getText().length() > 0) {
                edShareExperience.setError(null);
                // The request is sent only when the user confirms; choosing no leaves the screen
                // unchanged.
                utils.showSimpleAlertView(mContext, getString(R.string.label_delete_profile_question), getString(R.string.yes_label), new AlertListener() {
                    @Override
                    public void onYesPressed() {
                        makeAPICall();
                    }

                    @Override
                    public void onNoPressed() {

                    }
                });


            } else {
                edShareExperience.setError(getString(R.string.error_compulsory));
            }

        } else {
            showInternetDialog();
        }
    }

    private void makeAPICall() {
        // The progress dialog stays until one of the two callbacks below closes it.
        showProgressDialog(getString(R.string.label_delete_profile_msg));
        // getMap runs when the request is built, so it sends the form values present after
        // confirmation.
        RxApiCall.getApiCall().deleteProfile(getCasteSmallName(), getMap(), new ApiHandler<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                // The response body is not read. Any success ends the session through
                // utils.logout, and the new screen starts only from its callback.
                utils.logout(mContext, new LogoutListener() {
                    @Override
                    public void onLogout() {
                        Intent intent = new Intent(mContext, SplashScreen.class);
                        // NEW_TASK combined with CLEAR_TASK removes every existing activity in the
                        // task, so Back cannot return to the logged-out screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                });


            }

            @Override
            public void onError(String message) {
                // On error the progress dialog closes and the user stays on this screen, told why.
                dismissProgressDialog();
                showSimpleAlertView(message, mContext.getString(R.string.label_ok));
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void onCancelClick() {
        // Cancel closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView bound its views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
