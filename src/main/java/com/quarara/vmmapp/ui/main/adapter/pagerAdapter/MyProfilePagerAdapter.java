/*
 * Supplies one ProfileDetailsFragment per tab of the user's profile, with the tab count and labels
 * both taken from the titles array. getItem picks the profile section list whose Constants value
 * equals the position. It passes that list, with the position, to the new fragment.
 */
package com.quarara.vmmapp.ui.main.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quarara.vmmapp.model.profileDetails.MyProfileDetails;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.ProfileDetailsFragment;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

public class MyProfilePagerAdapter extends FragmentStatePagerAdapter {

    private CharSequence mTitles[];
  private MyProfileDetails myProfileDetails;

    public MyProfilePagerAdapter(FragmentManager fm, CharSequence mTitles[], MyProfileDetails myProfileDetails) {
        super(fm);
        this.mTitles = mTitles;
    this.myProfileDetails = myProfileDetails;
    }

    @Override
    public Fragment getItem(int position) {
    // A position that matches none of the constants leaves this null until the check below.
    ArrayList<MyProfileModel> baseDataList = null;
    switch (position) {
      case Constants.REGISTRATION_PROCESS:
        baseDataList = myProfileDetails.getRegistrationDetails();
        break;

      case Constants.BASIC_DETAILS:
        baseDataList = myProfileDetails.getBasicDetails();
        break;
      case Constants.EDUCATION_DETAILS:
        baseDataList = myProfileDetails.getEducationDetails();
        break;
      case Constants.LIFESTYLE_DETAILS:
        baseDataList = myProfileDetails.getLifeStyle();
        break;
      case Constants.RELIGION_DETAILS:
        baseDataList = myProfileDetails.getRegligionDetails();
        break;
      case Constants.FAMILY_DETAILS:
        baseDataList = myProfileDetails.getFamiltyDetails();
        break;
    }
        // When the helper reports the list empty, a new empty ArrayList replaces it before the
        // fragment is built.
        if (Utils.getUtils().isArrayListEmpty(baseDataList)) {
            baseDataList = new ArrayList<>();
        }

    return ProfileDetailsFragment.newInstance(baseDataList, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles array throws, so the array must hold one title per
        // page.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
