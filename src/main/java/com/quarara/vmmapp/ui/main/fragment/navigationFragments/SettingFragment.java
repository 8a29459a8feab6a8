/*
 * Shows the settings menu as a list whose rows come from Utils' setting options, and opens the
 * matching screen when a row is picked. The adapter and its selection listener are built in
 * onCreate, and initAdapter hands that same adapter to the base list fragment. The host activity
 * is captured in onAttach, receives the settings title once the activity has been created, and is
 * released again in onDestroy.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.OnOptionSelect;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.ChangePassword;
import com.quarara.vmmapp.ui.login.fragment.editUserFragments.EditMobileNumberFragment;
import com.quarara.vmmapp.ui.main.activity.SettingActivity;
import com.quarara.vmmapp.ui.main.adapter.OptionAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;
import com.quarara.vmmapp.utils.Utils;

public class SettingFragment extends RecyclerViewBaseFragment<OptionAdapter> {
    /**
     * Created in onCreate, so initAdapter returns null if it is called before onCreate has run.
     */
    private OptionAdapter optionAdapter;
    /**
     * Set only when the fragment attaches to an Activity, and cleared in onDestroy so the fragment
     * does not keep holding the activity.
     */
    private OnTitleSet onTitleSet;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected OptionAdapter initAdapter() {

        return optionAdapter;
    }

    @Override
    protected void onScroll(int position) {

    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionAdapter = new OptionAdapter(Utils.getUtils().getSettingOption(), getActivity());
        optionAdapter.setOnOptionSelect(new OnOptionSelect() {
            @Override
            public void onSelect(int position) {

                // The clicked row index is matched against the option constants, and an index that
                // matches none of them does nothing. Password and mobile-number changes open as
                // dialogs on the child fragment manager, so they belong to this fragment, while
                // profile deletion starts SettingActivity.
                switch (position) {
                    case CHANGE_PASSWORD:
                        ChangePassword passwordFragment = ChangePassword.newInstance();
                        passwordFragment.show(getChildFragmentManager(), "Change Password");

                        break;
                    case CHANGE_MOBILE_NUMBER:
                        EditMobileNumberFragment mobileNumberFragment = EditMobileNumberFragment.newInstance();
                        mobileNumberFragment.show(getChildFragmentManager(), "Change Mobile number");
                        break;
                    case DELETE_PROFILE:
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        getActivity().startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement OnTitleSet, or this cast throws ClassCastException. A
        // context that is not an Activity leaves the field null, and then no title is sent.
        if (activity instanceof Activity) {
            onTitleSet = (OnTitleSet) activity;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (onTitleSet != null) {
            onTitleSet.onTitleSet(getActivity().getString(R.string.menu_settings));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onTitleSet = null;
    }
}
