/*
 * Lists the profiles of users who viewed the current user's profile, loaded in pages from the
 * profile-viewed-by-others endpoint. onCreate builds one list and an adapter over it.
 * onActivityCreated starts the first load when the device is online, and otherwise shows the
 * no-internet layout. Scroll and retry trigger further loads, and each request's index is the
 * number of profiles already held, so every page is appended to the same list. The request's
 * subscription is cancelled in onDestroyView.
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

public class ProfileViewByOthers extends RecyclerViewBaseFragment<ProfileListAdapter> {
    private Subscription subscription;
    private Context mContext;
    private ArrayList<ProfileListModel> profileListModels;
    private ProfileListAdapter adapter;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        profileListModels = new ArrayList<>();
        // The adapter is given this list instance and later pages are appended to it, so the field
        // is filled in place rather than reassigned.
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
    }

    public static ProfileViewByOthers newInstance() {
        return new ProfileViewByOthers();
    }

    @Override
    protected ProfileListAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int pos) {
        makeAPICall(true);
    }

    @Override
    protected void onRetryClick() {
        // With profiles already shown, a retry loads the next page below them; with none shown, it
        // repeats the first full-screen load.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (utils.isInternetConnected(mContext)) {
            noIntenetLayout.setVisibility(View.GONE);
            makeAPICall(false);
        } else {
            noIntenetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * profile viewed by others
     */
    private void makeAPICall(boolean isLoadMore) {
        // Only a first load hides the list behind the progress bar; a load-more keeps the current
        // rows visible while the request runs.
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        subscription = RxApiCall.getApiCall().profileViewedByOthers(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                hideErrorLayout();
                // An empty page after earlier results simply ends paging; only when nothing has
                // ever loaded is the not-found message shown, with the retry button hidden via
                // View.GONE.
                if (!utils.isArrayListEmpty(response)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    profileListModels.addAll(response);
                    adapter.updateProfileList(profileListModels);
                } else {
                    if (utils.isArrayListEmpty(profileListModels)) {
                        setErroMsg(getString(R.string.record_not_found), View.GONE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // Errors show the message with the retry button visible, and that button leads
                // back to onRetryClick.
                setErroMsg(message, View.VISIBLE);
            }
        });

    }

    /**
     * The index is the current list size, so after two full pages the next request starts at 2 ×
     * PAGE_LIMIT, and limit asks for PAGE_LIMIT rows.
     */
    private Map<String, String> getMap() {
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("auth_token", ResponsePreference.getAuthToken(mContext));
        requestMap.put("userid", getUserid());
        requestMap.put("index", String.valueOf(profileListModels.size()));
        requestMap.put("limit", String.valueOf(PAGE_LIMIT));
        return requestMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here drops any response that arrives after the progress bar and recycler view
        // are gone.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onDestroy() {
        view = null;
        super.onDestroy();
    }
}
