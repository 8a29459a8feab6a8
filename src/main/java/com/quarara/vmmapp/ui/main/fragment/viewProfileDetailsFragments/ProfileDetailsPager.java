package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;

/**
 * Creates a new fragment for each page and passes the same two models into each one.
 */
public class ProfileDetailsPager extends FragmentStatePagerAdapter {
    private CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    private ProfileDetailsModel response;
    private ProfileListModel profileListModel;

    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ProfileDetailsPager(FragmentManager fm, CharSequence mTitles[], ProfileDetailsModel response, ProfileListModel profileListModel, int mNumbOfTabs) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
        this.response = response;
        this.profileListModel = profileListModel;

    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Only positions 0 to 2 produce a fragment; any other position returns null. NumbOfTabs
        // must therefore be at most 3.
        switch (position) {

            case 0:
                fragment = ProfileDetailsFragment.newInstance(response, profileListModel);
                break;
            case 1:
                fragment = AboutFamiltyDetailsFragment.newInstance(response);
                break;
            case 2:
                fragment = LookingForFamilyDetails.newInstance(response);
                break;
        }

        return fragment;
    }

    // This method return the titles for the Tabs in the Tab Strip

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below Titles.length, so Titles needs at least NumbOfTabs entries.
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
