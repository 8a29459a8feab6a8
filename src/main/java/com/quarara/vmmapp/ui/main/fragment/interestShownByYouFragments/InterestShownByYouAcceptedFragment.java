/*
 * Shows the profiles from the accepted-list request for the current user, page by page, in the
 * recycler view inherited from RecyclerViewBaseFragment. onCreate builds one list and an adapter
 * over it. onActivityCreated starts the first request when the device is online, and onScroll or
 * onRetryClick fetch later pages. Each request goes through makAPIcall, which sends getMap's
 * parameters and appends the returned profiles to the shared list before refreshing the adapter.
 * The list is never cleared, so its size is also the paging offset.
 */
package com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments;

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

public class InterestShownByYouAcceptedFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {
    private ProfileListAdapter adapter;
    /**
     * Only ever appended to; its size drives the index parameter and whether a retry is a full
     * load or a load more.
     */
    private ArrayList<ProfileListModel> profileListModels;
    private Context mContext;

    private Subscription subscription;
    private View view;

    public static InterestShownByYouAcceptedFragment newInstance() {
        InterestShownByYouAcceptedFragment fragment = new InterestShownByYouAcceptedFragment();
        return fragment;
    }

    /**
     * Returns the adapter built in onCreate, so it is null if requested before onCreate has run.
     */
    @Override
    protected ProfileListAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int position) {
        makAPIcall(true);
    }

    @Override
    protected void onRetryClick() {
        // With nothing loaded yet, a retry is a full load behind the progress bar; otherwise it
        // asks for the next page and keeps the current list on screen.
        if (utils.isArrayListEmpty(profileListModels))
            makAPIcall(false);
        else
            makAPIcall(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        profileListModels = new ArrayList<>();
        // The adapter is given the same list instance that makAPIcall later appends to.
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When offline no request is made and only the no-internet layout is shown.
        if (utils.isInternetConnected(mContext)) {
            noIntenetLayout.setVisibility(View.GONE);
            makAPIcall(false);
        } else
            noIntenetLayout.setVisibility(View.VISIBLE);

    }

    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // The offset is the number of profiles already held; for example, after pages totalling 20
        // profiles the next request sends index "20".
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }

    private void makAPIcall(boolean isLoadMore) {
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // Only the latest call is kept here, and that is the one onDestroyView cancels.
        subscription = RxApiCall.getApiCall().acceptedListOthers(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                hideErrorLayout();
                // An empty page adds nothing, and the not-found message appears only while the
                // list is still empty, so running out of pages after earlier results leaves the
                // list as it was.
                if (!utils.isArrayListEmpty(response)) {
                    profileListModels.addAll(response);
                    adapter.updateProfileList(profileListModels);
                } else {
                    if (utils.isArrayListEmpty(profileListModels))
                        setErroMsg(getString(R.string.record_not_found), View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                // The recycler view is not made visible again here, so a failed first load leaves
                // it hidden while the message shows.
                progressBar.setVisibility(View.INVISIBLE);
                setErroMsg(message, View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending call so its callbacks do not touch views after they are gone.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
