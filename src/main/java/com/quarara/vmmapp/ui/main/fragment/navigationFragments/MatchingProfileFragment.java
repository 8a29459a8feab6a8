/*
 * Lists matching profiles one page at a time. The list may be seeded with profiles passed as
 * arguments, and further pages are appended to it. Fetching starts once the activity is created
 * and continues on each scroll the base class reports. The request's index is the current list
 * size, so seeded profiles are skipped by the server query. When the list is still empty after a
 * successful fetch, a message asking the user to set preferences is shown in place of the list.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.adapter.ProfileListAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;

/**
 * The MatchingProfileFragment used to display the Matching profiles in dashboard
 * <p>Matching Profile Fragment</p>
 */
public class MatchingProfileFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {


    private View view;
    private Context mContext;
    private Subscription subscription;
    private ProfileListAdapter adapter;
    private ArrayList<ProfileListModel> profileListModels;


    /**
     * Stores the given profiles under "MachingProfile", from which onCreate reads them back as the
     * starting list.
     */
    public static MatchingProfileFragment newInstance(ArrayList<ProfileListModel> models) {
        MatchingProfileFragment fragment = new MatchingProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MachingProfile", models);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment without arguments, so its list starts empty and the first request uses
     * index "0".
     */
    public static MatchingProfileFragment newInstance() {
        return new MatchingProfileFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        profileListModels = new ArrayList<>();
        if (getArguments() != null) {
            // When arguments are present, the passed list replaces the empty one. For example,
            // with 5 seeded profiles the first request is sent with index "5".
            profileListModels = (ArrayList<ProfileListModel>) getArguments().getSerializable("MachingProfile");
        }
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
    }


    @Override
    protected ProfileListAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int position) {
        // Unlike a retry, a scroll first goes through the connectivity check.
        handleCall(true);
    }

    @Override
    protected void onRetryClick() {
        // A non-empty list is retried as load-more, keeping its rows visible; an empty one is
        // retried as a first load with the spinner.
        if (!utils.isArrayListEmpty(profileListModels)) {
            makeAPICall(true);
        } else {
            makeAPICall(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleCall(false);
    }

    private void handleCall(boolean isLoadMore) {
        if (utils.isInternetConnected(mContext)) {
            noIntenetLayout.setVisibility(View.INVISIBLE);
            makeAPICall(isLoadMore);
        } else {
            noIntenetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void makeAPICall(boolean isLoadMore) {
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // The latest call's Subscription is kept so that onDestroyView can cancel it.
        subscription = RxApiCall.getApiCall().matchingProfileList(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                if (isFragmentAdded()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    hideErrorLayout();
                    if (!utils.isArrayListEmpty(response)) {
                        // The page is appended to the shared list, and the whole list is then
                        // handed back to the adapter.
                        profileListModels.addAll(response);
                        adapter.updateProfileList(profileListModels);
                    }
                    // This check runs after the append, so the preference message appears only
                    // when neither the seed nor any fetched page held a profile.
                    if (utils.isArrayListEmpty(profileListModels)) {
                        setErroMsg(mContext.getString(R.string.msg_set_preference), View.GONE);
                    } else {
                        hideErrorLayout();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // An error that arrives after the fragment has been removed leaves the views
                // untouched.
                if (isFragmentAdded()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    setErroMsg(message, View.VISIBLE);
                }
            }
        });
    }

    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // The list size as index makes each request continue right after the last profile held.
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request once the views are gone, so its callbacks no longer touch
        // them.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the root view taken in onCreateView.
        view = null;
    }
}
