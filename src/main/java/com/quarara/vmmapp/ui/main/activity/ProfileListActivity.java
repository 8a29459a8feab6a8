/*
 * Shows the search results in a single ProfileListFragment under a back-arrow toolbar; the arrow
 * acts like the system back key. The fragment is built from the intent's "profileList" and
 * "searchData" extras.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.model.searchModels.SearchRequestModel;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.ProfileListFragment;

import java.util.ArrayList;

/**
 * The results of a search: the profiles found ("profileList") and the criteria ("searchData"),
 * which ProfileListFragment uses to load further pages.
 */
public class ProfileListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_search);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second copy over it.
        if (savedInstanceState == null) {
            // The casts assume the caller put an ArrayList of ProfileListModel and a
            // SearchRequestModel under those keys. A missing extra reaches the fragment as null.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ProfileListFragment.newInstance(
                    (ArrayList<ProfileListModel>) getIntent().getSerializableExtra("profileList"),
                    (SearchRequestModel) getIntent().getSerializableExtra("searchData"))).commit();
        }
    }

    @Override
    public void onNetworkAvailable() {
    }
}
