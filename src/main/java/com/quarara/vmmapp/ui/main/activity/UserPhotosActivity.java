/*
 * Shows one member's photos in a ViewPager of pinch-zoom pages. The title is the profile name that
 * utils picks for paid or unpaid viewers. Each photo path is resolved under the image base URL
 * followed by the member's registration id.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.adapter.pagerAdapter.PinchZoomAdapter;

/**
 * Another member's photos ("profileList" extra), a page each, which a pinch zooms.
 */
public class UserPhotosActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos);
        // The extra is required: both the toolbar title and the pager read from this model.
        ProfileListModel profileListModel = (ProfileListModel) getIntent().getSerializableExtra("profileList");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title depends on whether the viewer is paid, as passed from isPaidUser, so the same
        // profile can be titled differently for different viewers.
        toolbar.setTitle(utils.getProfileName(profileListModel, isPaidUser()));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((ViewPager) findViewById(R.id.profileViewPager)).setAdapter(new PinchZoomAdapter(getSupportFragmentManager(),
                profileListModel.getProfilePhoto(), getImageBaseURL() + "/" + profileListModel.getRegistrationId()));
    }

    @Override
    public void onNetworkAvailable() {
    }
}
