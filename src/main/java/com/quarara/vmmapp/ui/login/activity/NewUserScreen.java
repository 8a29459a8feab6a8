/*
 * Drives registration through a ViewPager of detail pages. The registration_steps array gives the
 * page count and titles, and the NewUserState constant at the same position chooses each page's
 * content. showStep reads the saved state and either moves the pager to that page or, for
 * SavePassword and RequestOtp, keeps the family details page and opens the matching dialog on top.
 * It runs once in onCreate and again each time a UserInfoModel is posted on the default EventBus,
 * which the activity is registered with between onCreate and onDestroy.
 */
package com.quarara.vmmapp.ui.login.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel.NewUserState;
import com.quarara.vmmapp.ui.base.BaseActivity;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.BasicDetailsNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.EducationDetailsNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.FamilyDetailsNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.LifeStyleNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.PasswordFragment;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.RegistrationDetailsNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.ReligionNew;
import com.quarara.vmmapp.ui.login.fragment.newUserFragments.VerifyMobileNumberFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registration in steps. The detail steps are pages; the password and the mobile OTP follow as
 * dialogs. Each step that is saved posts the UserInfoModel, and the screen then shows the step the
 * saved NewUserState names, so a restart resumes there too.
 */
public class NewUserScreen extends BaseActivity {

    /**
     * Built in onCreate and moved by showStep, so showStep must not run before the adapter is set.
     */
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_screen);
        final String[] titles = getResources().getStringArray(R.array.registration_steps);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position indexes NewUserState.values(), so the first constants must be
                // declared in page order. titles must have no more entries than the enum has
                // constants, or this lookup throws. Any constant not listed here shows
                // FamilyDetailsNew.
                switch (NewUserState.values()[position]) {
                    case RegisterDetails:
                        return RegistrationDetailsNew.newInstance();
                    case BasicDetails:
                        return BasicDetailsNew.newInstance();
                    case EducationDetails:
                        return EducationDetailsNew.newInstance();
                    case lifeStyleDetails:
                        return LifeStyleNew.newInstance();
                    case ReligionDetails:
                        return ReligionNew.newInstance();
                    default:
                        return FamilyDetailsNew.newInstance();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        EventBus.getDefault().register(this);
        showStep();
    }

    @Subscribe
    public void onStepSaved(UserInfoModel userInfoModel) {
        // Only a live activity moves the pager or opens a dialog, since a post can arrive after
        // the screen stops being usable.
        if (isActivityAdded()) {
            showStep();
        }
    }

    private void showStep() {
        NewUserState state = UserLifeCycleModel.getNewUserState(this);
        // These two states have no page of their own, so the pager rests on the family details
        // page under the dialog.
        if (state == NewUserState.SavePassword) {
            pager.setCurrentItem(NewUserState.FamilyDetails.ordinal());
            PasswordFragment.newInstance().show(getSupportFragmentManager(), PasswordFragment.class.getName());
        } else if (state == NewUserState.RequestOtp) {
            pager.setCurrentItem(NewUserState.FamilyDetails.ordinal());
            VerifyMobileNumberFragment.newInstance().show(getSupportFragmentManager(), VerifyMobileNumberFragment.class.getName());
        } else {
            // For page states the ordinal is the page index: a state with ordinal 2 shows the
            // third page and title.
            pager.setCurrentItem(state.ordinal());
        }
    }

    /**
     * Left empty, so getting the network back does not reload a step.
     */
    @Override
    public void onNetworkAvailable() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen receives no more posts.
        EventBus.getDefault().unregister(this);
    }
}
