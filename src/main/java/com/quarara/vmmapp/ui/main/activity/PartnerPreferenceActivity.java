package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.main.fragment.AddPartnerPreference;

/**
 * Asks a member who has not set a partner preference yet for one; AddPartnerPreference goes on to
 * HomeActivity once it is saved.
 */
public class PartnerPreferenceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_my_pertner_preference);
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, AddPartnerPreference.newInstance()).commit();
        }
    }

    @Override
    public void onNetworkAvailable() {
    }
}
