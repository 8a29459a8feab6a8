/*
 * Shows one edit-profile section, chosen by the "profileOption" intent extra, inside a single
 * container. onCreate reads that option and the "my_profile" list, titles the toolbar from
 * Utils.Titles and, on a first start only, adds the matching edit fragment built from the list.
 * The back button and the toolbar arrow both close the screen at once.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.BasicDetailsEdit;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.EducationDetailsEdit;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.FamilyDetailsEdit;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.LifeStyleEdit;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.RegistrationDetailsEdit;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.ReligionEdit;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

public class EditProfileActivity extends BaseActivity {

    private Toolbar toolbar;

    private FragmentManager fragmentManager;

    /**
     * Section index from the intent; it indexes Utils.Titles and selects the fragment, so it must
     * be within that array's bounds.
     */
    private int option;

    /**
     * Passed unchanged to every fragment's newInstance; it is null when the intent lacks
     * "my_profile".
     */
    private ArrayList<MyProfileModel> list;

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // With no intent the option stays 0, the title is never set and the list stays null.
        if (getIntent() != null) {
            option = getIntent().getIntExtra("profileOption", 0);
            setToolbarTitle(option);
            list = (ArrayList<MyProfileModel>) getIntent().getSerializableExtra("my_profile");

        }
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A recreated screen keeps the edit fragment the system restores, with what was typed.
        if (savedInstanceState == null)
            loadFragment(option);

    }

    private void setToolbarTitle(int option) {
        toolbar.setTitle(Utils.Titles[option]);
    }

    /**
     * Looked up once and cached; it is only used to run fragment transactions.
     */
    private FragmentManager getFragManger() {
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        return fragmentManager;
    }

    private void loadFragment(int option) {
        // An option matching none of these constants adds no fragment, and the container stays
        // empty.
        switch (option) {
            case Constants.REGISTRATION_PROCESS:

                addFragment(RegistrationDetailsEdit.newInstance(list), RegistrationDetailsEdit.class.getName());
                break;
            case Constants.BASIC_DETAILS:

                addFragment(BasicDetailsEdit.newInstance(list), BasicDetailsEdit.class.getName());
                break;
            case Constants.EDUCATION_DETAILS:
                addFragment(EducationDetailsEdit.newInstance(list), EducationDetailsEdit.class.getName());
                break;
            case Constants.LIFESTYLE_DETAILS:
                addFragment(LifeStyleEdit.newInstance(list), LifeStyleEdit.class.getName());
                break;
            case Constants.RELIGION_DETAILS:
                addFragment(ReligionEdit.newInstance(list), ReligionEdit.class.getName());
                break;
            case Constants.FAMILY_DETAILS:
                addFragment(FamilyDetailsEdit.newInstance(list), FamilyDetailsEdit.class.getName());
                break;

        }
    }

    // Removes the fragment if one with this tag is already shown, otherwise shows the given one
    private void addFragment(Fragment fragment, String fragmentName) {
        try {
            Fragment frag = getFragManger().findFragmentByTag(fragmentName);
            if (frag != null) {
                getFragManger().beginTransaction().remove(frag).commit();
            } else {
                FragmentTransaction ft = getFragManger().beginTransaction();
                // The fragment goes into R.id.container without a tag and is added to the back
                // stack.
                ft.replace(R.id.container, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly skips popping the back-stack entry that addFragment added, which
        // would otherwise empty the container before the screen closed.
        finish();
    }


}
