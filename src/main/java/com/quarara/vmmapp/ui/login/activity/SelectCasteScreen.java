/*
 * Lets the user pick a caste from a list fetched from the server, choose between the login and
 * new-user paths, and then opens the next screen. onCreate binds and styles the views, may
 * redirect a user who already has a stored caste based on the saved lifecycle state, and then
 * either fetches the list or shows the no-connection layout. The continue button validates the
 * choice and stores it. Dropdown values are synced through RxApiCall only when needed, and
 * loadActivity then records the user state and starts the next screen. A RESULT_OK from a screen
 * started for a result finishes this one.
 */
package com.quarara.vmmapp.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.SaveAndLoad;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.DropDownModel;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel.RegisterUserState;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel.UserState;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.login.adapter.SelectCasteAdapter;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.PartnerPreferenceActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;
import com.quarara.vmmapp.widget.ErrorLayout;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

import java.util.ArrayList;

import rx.Subscription;

public class SelectCasteScreen extends BaseActivity{

    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.spSelectCaste)
    Spinner spinner;
    private Context mContext;
    /**
     * Starts empty and is replaced by the fetched list, which has a placeholder inserted at index
     * 0, so spinner positions equal list indexes.
     */
    private ArrayList<CasteModel> casteModels;
    private SelectCasteAdapter selectCasteAdapter;
    @BindView(R.id.tvSelectCasteMsg)
    TextView tvText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toggle)
    RadioGroup rgGroup;
    @BindView(R.id.genderMale)
    AppCompatRadioButton rbMale;
    @BindView(R.id.genderFemale)
    AppCompatRadioButton rbFemale;
    @BindString (R.string.new_user_label)
    String newUserLabel;
    @BindString (R.string.Login)
    String registerUserLabel;
    @BindView(R.id.no_internet_layout)
    NoInternetConnectionLayout noInternetConnectionLayout;
    @BindView(R.id.rSelectCasteLayout)
    RelativeLayout  mainLayout;
    @BindView(R.id.errorLayout)
    ErrorLayout  errorLayout;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivSelectCasteBackGround)
    ImageView ivSelectCasteBackGround;
    // Butter knife
    Unbinder unbinder;
    /**
     * Holds the dropdown sync call so onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    @Override
    public void onNetworkAvailable() {
        Logger.d("onNetWorkAvailable", "called");
        // Refetches only while the no-connection layout is showing. When onCreate starts online it
        // sets that layout to GONE, so a later network callback does not refetch, and after a
        // refetch here the INVISIBLE layout makes further callbacks skip.
        if (noInternetConnectionLayout.getVisibility() == View.VISIBLE) {
            Logger.d("inside", "if");
            noInternetConnectionLayout.setVisibility(View.INVISIBLE);
            //call api
            getCasteList();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_caste_screen);
        // Bind ButterKnife
        unbinder = ButterKnife.bind(this);
        initObject();
        initViews();

        UserState userState = UserLifeCycleModel.getUserState(getApplicationContext());

        // Only a user with a stored caste is redirected. The branches do not return, so the fetch
        // below still runs, even after loadActivity has finished this screen.
        if (ResponsePreference.getUserCaste(getApplicationContext()) != null) {

            if (userState == UserState.NewUser) {
               // Uses setActivity, so this screen stays open under the new-user screen.
               setActivity(NewUserScreen.class);
            }
            else if (userState == UserState.RegisterUser) {
                RegisterUserState registerUserState = UserLifeCycleModel.getRegisterUserState(mContext);
                if (registerUserState == RegisterUserState.LoggedInUser) {

                    // For a logged-in user: no photos leads to AddProfilePhotoActivity; photos
                    // plus a partner preference leads to HomeActivity; photos without one leads to
                    // PartnerPreferenceActivity; no user object leads to LoginScreen. Each of
                    // these finishes this screen.
                    if(getUserObject()!=null) {
                        if (utils.isArrayListEmpty(getUserObject().getPhotoModels())) {
                            loadActivity(AddProfilePhotoActivity.class);
                        } else if (getUserObject().isPartnerPreference()) {
                            loadActivity(HomeActivity.class);
                        } else {
                            loadActivity(PartnerPreferenceActivity.class);
                        }
                    }else{

                        loadActivity(LoginScreen.class);
                    }

                } else {
                setActivity(LoginScreen.class);
                }
            }
        }

        if (isInternetConnected()) {
            noInternetConnectionLayout.setVisibility(View.GONE);
            getCasteList();
        } else {
            mainLayout.setVisibility(View.GONE);
            noInternetConnectionLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Finishing right after the start removes this screen from the back stack, so Back does not
     * return to it.
     */
    private void loadActivity(Class activity) {
        startActivity(new Intent(getApplicationContext(), activity));
        finish();
    }
    /**
     * A negative request code means onActivityResult is never delivered for it, so this screen
     * stays open and cannot be finished by that screen's result.
     */
    private void setActivity(Class activity){
        startActivityForResult(new Intent(getApplicationContext(), activity), -1);

    }
    //region initialize all objects
    private void initObject() {
        mContext = this;
        /* Create empty list */
        casteModels = new ArrayList<>();
    }
    //endregion
    private void getCasteList(){

        // The main layout is hidden for the whole fetch and shown again only on success.
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        SaveAndLoad.getSaveCall().saveCasteList(mContext,new ApiHandler<ArrayList<CasteModel>>() {
            @Override
            public void onSuccess(ArrayList<CasteModel> response) {
                // A null response or a screen that is no longer added leaves the views as they
                // are, with the progress bar still visible.
                if (response!=null&&isActivityAdded()) {
                    errorLayout.setVisibility(View.GONE);
                    casteModels = response;
                    progressBar.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    // The placeholder shifts every real entry by one: a response of 3 castes
                    // becomes a list of 4, with the castes at positions 1 to 3.
                    casteModels.add(0, utils.getCastePleaseSelect());
                    selectCasteAdapter = new SelectCasteAdapter(mContext, R.layout.sp_select_caste_layout, casteModels);
                    spinner.setAdapter(selectCasteAdapter);
                    // Runs after the adapter is set, so the returned position refers to the list
                    // that now includes the placeholder.
                    setSelectedCaste();
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setErrorMsg(message==null?"Please try again.":message, View.VISIBLE);
                // Retry calls getCasteList again, which shows the progress bar and hides the main
                // layout once more.
                errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCasteList();
                    }
                });
            }
        });
    }

    /**
     * Selects the position that SearchUtil.searchInCasteModel returns for the stored caste id. It
     * does nothing when there is no stored caste or its id is empty.
     */
    private void setSelectedCaste() {
        if (ResponsePreference.getUserCaste(mContext)!=null) {
            if (casteModels != null && !utils.isEmpty(ResponsePreference.getUserCaste(mContext).getCastId())) {
                String id = ResponsePreference.getUserCaste(mContext).getCastId();
                spinner.setSelection(SearchUtil.searchInCasteModel(casteModels, id));
            }
        }
    }


    private void initViews() {

        Utils.getUtils().setImageViewWithResoure(getApplicationContext(),R.drawable.select_caste_screen,ivSelectCasteBackGround);
        Utils.getUtils().setImageViewWithResoure(getApplicationContext(),R.drawable.vmm_logo_1,ivLogo);


        btnContinue.setTypeface(FontFace.getFontFace(this).getFaceLight());
        tvText.setTypeface(FontFace.getFontFace(this).getFaceLight());
        // The two radio buttons serve as an existing-user or new-user choice: genderFemale shows
        // the login label and genderMale the new-user label, and loadActivity branches on the same
        // ids.
        rbFemale.setText(registerUserLabel);
        rbFemale.setTypeface(FontFace.getFontFace(this).getFaceLight());
        rbMale.setText(newUserLabel);
        rbMale.setTypeface(FontFace.getFontFace(this).getFaceLight());
        /*states to create the list */
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked

        };

        // Both states map to white, so the button tint stays the same whether the button is
        // checked or not.
        int[] colors = new int[]{
                Color.WHITE, // unchecked color
                Color.WHITE  // checked color
        };

        /*set color tint list to the radio button group */
        ColorStateList colorStateList = new ColorStateList(states, colors);
        rbFemale.setTextSize(16);
        rbFemale.setSupportButtonTintList(colorStateList);
        rbMale.setTextSize(16);
        rbMale.setSupportButtonTintList(colorStateList);
    }
    @OnClick(R.id.btnContinue)
   protected void onSelectCaste(){
                // Clicks already arrive on the UI thread, where runOnUiThread runs the action at
                // once, so validation completes within the click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        validateSyncDropDown();
                    }
                });
    }
    /*
   * Validate the selected caste
   * and sync the dropdown list */

    private void validateSyncDropDown() {
        // When offline, only the connection dialog appears and nothing is stored.
        if (isInternetConnected()) {
            CasteModel selectedCaste = (CasteModel) spinner.getSelectedItem();
            // Position 0 is the placeholder added in getCasteList. An item whose id is "-1",
            // compared ignoring case, is rejected as well.
            if (spinner.getSelectedItemPosition()==0||selectedCaste.getCastId().equalsIgnoreCase("-1")) {
                utils.showSimpleAlertView(mContext,getString(R.string.label_please_select_caste), getString(R.string.label_ok));
            } else {
                Logger.d("selectedCaste", "" + selectedCaste.getCastName());
                // The previous caste is read before the new selection is saved, so the comparison
                // below uses the old value.
                CasteModel storedCaste = ResponsePreference.getUserCaste(mContext);
                ResponsePreference.setSelectCaste(getApplicationContext(),selectedCaste);

                // Dropdown values are synced once per caste; a cached model of the same caste skips
                // the network call.
                if (ResponsePreference.getDropDownModel(mContext) == null || storedCaste == null
                        || !selectedCaste.getCastId().equals(storedCaste.getCastId())) {
                    synDropDown();
                } else{
                    loadActivity();
                }
            }

        } else {
            showInternetDialog();
        }
    }

    /*
    sync user spinner value
     */
    private void synDropDown() {

        // Needs both a stored caste and a non-empty FCM token. Without them the user gets the
        // restart alert and the screen does not move on.
        CasteModel casteModel = ResponsePreference.getUserCaste(mContext);
        String fcmToken = ResponsePreference.getFCMToken(mContext);
        if (casteModel != null&&!utils.isEmpty(fcmToken)) {
            showProgressDialog(getString(R.string.msg_loading_main_caste));
            // The call sends the caste's short name, and keeping the subscription lets onDestroy
            // cancel it.
            subscription = RxApiCall.getApiCall().syncDropDownValue(casteModel.getCastSmallName(),
                    fcmToken , new ApiHandler<DropDownModel>() {
                @Override
                public void onSuccess(DropDownModel response) {
                    // Once the screen is no longer added, neither the dialog nor the views are
                    // touched. A null response dismisses the dialog but saves nothing and does not
                    // navigate.
                    if (isActivityAdded()) {
                        dismissProgressDialog();
                        errorLayout.setVisibility(View.GONE);
                        if (response != null) {
                            ResponsePreference.saveDropDownValue(mContext, response);
                            loadActivity();

                        }
                    }
                }

                @Override
                public void onError(String message) {
                    if (isActivityAdded()) {
                        dismissProgressDialog();
                        errorLayout.setVisibility(View.VISIBLE);
                        errorLayout.setErrorMsg(message==null?"Please try again.":message, View.GONE);
                    }
                }
            });
        } else {
            showSimpleAlertView(getString(R.string.msg_restart_app), getString(R.string.label_ok));
        }
    }


    /**
     * genderFemale records RegisterUser and opens LoginScreen. Any other state, including no
     * checked button (-1), records NewUser and opens NewUserScreen. Request code 10 lets
     * onActivityResult finish this screen when the opened screen returns RESULT_OK.
     */
    private void loadActivity() {
        Intent intent=null;
        int checkedRadioButtonId = rgGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId==R.id.genderFemale) {
            UserLifeCycleModel.setUserState(getApplicationContext(), UserState.RegisterUser);
            intent = new Intent(getApplicationContext(), LoginScreen.class);
        } else {
            UserLifeCycleModel.setUserState(getApplicationContext(),UserState.NewUser);
            intent = new Intent(getApplicationContext(), NewUserScreen.class);
        }
        startActivityForResult(intent,10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pending calls are stopped before unbinding, so their callbacks do not reach views
        // that unbind has just nulled.
        SaveAndLoad.getSaveCall().stopSubscription();
        utils.unSubscribeAPI(subscription);
        if (unbinder!=null){
        unbinder.unbind();}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies: a RESULT_OK from either the request-10 start or the login or
        // new-user screens closes this screen as well.
        if(resultCode==RESULT_OK){

            finish();
        }
    }
}
