/*
 * Loads and shows the details of one membership plan for the signed-in user. onCreate binds the
 * views, makes the toolbar's back icon finish the screen and, when online, calls makeApiCall. That
 * request carries the user id, auth token, FCM token and the plan id from getPlanModel. Its answer
 * either fills the labels through loadUI or shows the error layout with a retry button that
 * repeats the call. Start date, end date and remaining days come from getPlanModel rather than
 * from the answer, and the details button opens MembershipPlanActivity.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.memberShipModels.MyPlanDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.widget.ErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPlanDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorLayout)
    ErrorLayout errorLayout;
    @BindView(R.id.txtPlanName)
    TextView txtPlanName;
    @BindView(R.id.txtTotalContact)
    TextView txtTotalContact;
    @BindView(R.id.txtPerMonthContact)
    TextView txtPerMonthContact;
    @BindView(R.id.txtTakenContact)
    TextView txtTakenContact;
    @BindView(R.id.btnPlanDetails)
    Button btnPlanDetails;
    @BindView(R.id.txtStartDate)
    TextView txtStartDate;
    @BindView(R.id.txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.txtRemainingDays)
    TextView txtRemainingDays;
    @BindView(R.id.txtRemainingTime)
    TextView txtRemainingTime;

    /**
     * Kept from onCreate so onDestroy can clear the bound view fields.
     */
    Unbinder unbinder;
    private Context mContext;
    /**
     * Left empty, so a screen opened offline is not refilled when the network returns.
     */
    @Override
    public void onNetworkAvailable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_details);
        mContext=this;
        // Binding must come before toolbar or any other view field is used below, since they are
        // null until then.
        unbinder= ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline, only the internet dialog appears and no request is sent.
        if (isInternetConnected()) {
            makeApiCall();
        } else {
            showInternetDialog();
        }
    }
    /**
     * Sends the plan request and moves the screen between its loading, content and error states;
     * it is also the retry action of the error layout.
     */
    private void makeApiCall(){
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("cloud_id", ResponsePreference.getFCMToken(mContext));
        // The key is lowercased, so the server receives "planid".
        map.put("planId".toLowerCase(), getPlanModel().getPlanId());

        // Showing progress and hiding the error first lets a retry from the error state start from
        // the loading state.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        RxApiCall.getApiCall().myPlanDetails(map, getCasteSmallName(), new ApiHandler<ArrayList<MyPlanDetailsModel>>() {
            @Override
            public void onSuccess(ArrayList<MyPlanDetailsModel> response) {
                // The call is not cancelled, so an answer that comes after the screen has closed
                // is dropped: its views are unbound.
                if (!isActivityAdded()) {
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The button appears only after a successful answer; onError makes it invisible,
                // which keeps its space in the layout.
                btnPlanDetails.setVisibility(View.VISIBLE);
                // Only the first element of the list is displayed; an empty list leaves the labels
                // unchanged while the button is still shown.
                if (!utils.isArrayListEmpty(response)) {
                    loadUI(response.get(0));
                }
            }

            @Override
            public void onError(String message) {
                if (!isActivityAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setErrorMsg(message,0);
                btnPlanDetails.setVisibility(View.INVISIBLE);
                // Each failure installs a fresh listener that repeats makeApiCall, replacing the
                // one from the previous failure.
                errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        makeApiCall();
                    }
                });

            }
        });
    }
    /**
     * Sets each label only when its value is non-empty, so a missing field keeps the layout's
     * text; counts and dates are inserted into format string resources.
     */
    private void loadUI(MyPlanDetailsModel model){
        if(model!=null) {
            if (!utils.isEmpty(model.getPlanName()))
                txtPlanName.setText(model.getPlanName());
            if (!utils.isEmpty(model.getTotalContact()))
                txtTotalContact.setText(mContext.getString(R.string.label_total_contact,model.getTotalContact()));
            if (!utils.isEmpty(model.getMaxLimitPerMonth()))
                txtPerMonthContact.setText(mContext.getString(R.string.label_permonth_contact,model.getMaxLimitPerMonth()));
            if (!utils.isEmpty(model.getTakenContact()))
                txtTakenContact.setText(mContext.getString(R.string.label_taken_contact,model.getTakenContact()));
            // The dates come from getPlanModel, not from the answer model.
            if (!utils.isEmpty(getPlanModel().getEndDate()))
                txtEndDate.setText(mContext.getString(R.string.label_end_date,getPlanModel().getEndDate()));
            if (!utils.isEmpty(getPlanModel().getStartDate()))
                txtStartDate.setText(mContext.getString(R.string.label_start_date,getPlanModel().getStartDate()));
            if(getPlanModel()!=null){
                // The end date is turned into a day count; a negative count leaves the
                // remaining-days label as it is, while 12 days yields label_remaining_days
                // formatted with "12".
                int days = utils.calculateDays(getPlanModel().getEndDate());
                if(days>=0){
                    txtRemainingDays.setText(mContext.getString(R.string.label_remaining_days,String.valueOf(days)));
                }
            }

        }

    }

    /**
     * Reached through the binder's debouncing listener; it opens MembershipPlanActivity without
     * finishing this screen.
     */
    @OnClick(R.id.btnPlanDetails)
    public void onPlandDetailsClick() {
        Intent intent = new Intent(getApplicationContext(), MembershipPlanActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // Clears the bound view fields; the plan's answer checks isActivityAdded before it touches
        // them.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
