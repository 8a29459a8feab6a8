/*
 * Hosts DeleteProfileFragment in the shared container layout, under a settings toolbar whose back
 * arrow acts as the back key.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.fragment.DeleteProfileFragment;

/**
 * The settings screen that deletes the member's profile (DeleteProfileFragment).
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_settings);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Skipped on recreation, since the fragment manager restores the fragment already in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, DeleteProfileFragment.newInstance()).commit();
        }
    }

    /**
     * Empty: regaining connectivity triggers nothing on this screen.
     */
    @Override
    public void onNetworkAvailable() {
    }
}
