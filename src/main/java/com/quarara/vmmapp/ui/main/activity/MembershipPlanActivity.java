/*
 * Builds the upgrade-plan screen: a toolbar whose back arrow finishes, then a plan fetch if the
 * device is online, otherwise an internet dialog. loadPlans sends the user id and auth token for
 * the caste's short name, shows the progress bar and hides the error layout. Success fills a
 * ViewPager with PlanAdapter tabs; failure shows the server's message in the error layout, whose
 * button calls loadPlans again. The subscription is dropped in onDestroy.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.PlanDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.adapter.pagerAdapter.PlanAdapter;
import com.quarara.vmmapp.widget.ErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

/**
 * The membership plans the server offers, a tab each (PlanFragment), from which the member pays.
 */
public class MembershipPlanActivity extends BaseActivity {

    private ProgressBar progressBar;
    private ErrorLayout errorLayout;
    /**
     * The latest plan request. Each retry overwrites it, so onDestroy unsubscribes only the most
     * recent one.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_plan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.upgrade_plan);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorLayout = (ErrorLayout) findViewById(R.id.errorLayout);
        errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPlans();
            }
        });
        // Offline at start, no request is made. onNetworkAvailable below does nothing, so coming
        // back online does not load the plans by itself.
        if (isInternetConnected()) {
            loadPlans();
        } else {
            showInternetDialog();
        }
    }

    private void loadPlans() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", getUserid());
        map.put("auth_token", ResponsePreference.getAuthToken(this));
        progressBar.setVisibility(View.VISIBLE);
        // Hidden on every attempt, so a retry does not leave the previous error showing alongside
        // the progress bar.
        errorLayout.setVisibility(View.GONE);
        subscription = RxApiCall.getApiCall().getPlanDetails(getCasteSmallName(), map, new ApiHandler<ArrayList<PlanDetailsModel>>() {
            @Override
            public void onSuccess(ArrayList<PlanDetailsModel> response) {
                progressBar.setVisibility(View.GONE);
                // When utils reports the list empty, the progress bar goes away but no pager or
                // tabs are set up.
                if (!utils.isArrayListEmpty(response)) {
                    ViewPager pager = (ViewPager) findViewById(R.id.pager);
                    pager.setAdapter(new PlanAdapter(getSupportFragmentManager(), MembershipPlanActivity.this, response));
                    ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                // The message is passed with the retry button visible, so every failure can be
                // retried.
                errorLayout.setErrorMsg(message, View.VISIBLE);
            }
        });
    }

    @Override
    public void onNetworkAvailable() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending request, so its callbacks do not reach views of a destroyed activity.
        utils.unSubscribeAPI(subscription);
    }
}
