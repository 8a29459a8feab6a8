/*
 * Feeds a pager of plan pages, each built by PlanFragment.newInstance from the plan at that
 * position. The list is kept by reference, so the count, pages and titles all read it as it is
 * when the pager asks.
 */
package com.quarara.vmmapp.ui.main.adapter.pagerAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quarara.vmmapp.model.PlanDetailsModel;
import com.quarara.vmmapp.ui.main.fragment.PlanFragment;

import java.util.ArrayList;

/**
 * One page per plan. plans holds the full plan models, and each page title is that plan's name.
 */
public class PlanAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PlanDetailsModel> plans;

    public PlanAdapter(FragmentManager fm, Context mContext, ArrayList<PlanDetailsModel> planDetailsModels) {
        super(fm);

        this.plans = planDetailsModels;

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentStatePagerAdapter decides when to call it and
        // may restore saved state into it.
        return PlanFragment.newInstance(this.plans.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return plans.get(position).getPlanName();
    }

    @Override
    public int getCount() {
        return plans.size();
    }
}
