package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouAcceptedFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouPendingFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouRejectedFragment;

/**
 * The interests the user showed in other members, in pending, accepted and rejected tabs.
 */
public class InterestShownByYouFragment extends InterestShownInYouFragment {

    public static InterestShownByYouFragment newInstance() {
        return new InterestShownByYouFragment();
    }

    /**
     * Opens on the tab at that position (1 accepted, 2 rejected), as a notification names it.
     */
    public static InterestShownByYouFragment newInstance(int tab) {
        InterestShownByYouFragment fragment = new InterestShownByYouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_KEY, tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Fragment getPage(int position) {
        switch (position) {
            case 0:
                return InterestShownByYouPendingFragment.newInstance();
            case 1:
                return InterestShownByYouAcceptedFragment.newInstance();
            default:
                return InterestShownByYouRejectedFragment.newInstance();
        }
    }
}
