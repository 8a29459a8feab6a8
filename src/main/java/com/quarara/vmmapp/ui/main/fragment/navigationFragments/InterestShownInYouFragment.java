/*
 * Builds a three-tab pager of interest lists. onCreateView inflates the tab layout, reads the tab
 * titles from a string array, and gives the ViewPager a state-saving adapter whose page count is
 * the number of titles and whose pages come from getPage. The TabLayout is then tied to the pager,
 * so each title becomes a tab. An optional int argument under TAB_KEY picks the page shown first.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.AcceptedFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.PendingFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.RejectedFragment;

/**
 * The interests other members showed in the user, in pending, accepted and rejected tabs.
 */
public class InterestShownInYouFragment extends Fragment {

    /**
     * Argument key for the index of the tab to open on. It is read in onCreateView only when
     * arguments exist.
     */
    protected static final String TAB_KEY = "tab";

    /**
     * Sets no arguments, so a fragment made here opens on the pager's first page.
     */
    public static InterestShownInYouFragment newInstance() {
        return new InterestShownInYouFragment();
    }

    /**
     * The page shown in the tab at that position: 0 pending, 1 accepted, 2 rejected.
     */
    protected Fragment getPage(int position) {
        // Any position other than 0 or 1 falls to the default, so 2 and above all give
        // RejectedFragment. A subclass can override this to change the pages, while the titles
        // still come from the string array.
        switch (position) {
            case 0:
                return PendingFragment.newInstance();
            case 1:
                return AcceptedFragment.newInstance();
            default:
                return RejectedFragment.newInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interest_tabs, container, false);
        final String[] titles = getResources().getStringArray(R.array.interest_tabs);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are nested in this fragment. The
        // state adapter may destroy pages away from the current one and ask for them again, so
        // getItem builds a fresh page on each call.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getPage(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                // The title array alone sets the page count, so adding a title adds a tab, and
                // getPage's default serves it.
                return titles.length;
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        if (getArguments() != null) {
            // If arguments exist but lack TAB_KEY, getInt gives 0, the pending tab. For example, 2
            // opens the rejected tab.
            pager.setCurrentItem(getArguments().getInt(TAB_KEY));
        }
        return view;
    }
}
