/*
 * Lists the profiles the current user has viewed, fetched page by page from the
 * profile-viewed-by-you endpoint. onCreate creates a single list and an adapter bound to it.
 * onActivityCreated runs the first full-screen load only when online, and otherwise reveals the
 * no-internet layout. Later loads from scrolling or retrying send the current list size as the
 * index and append what comes back. onDestroyView unsubscribes the outstanding request.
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

public class ProfileViewByYou extends RecyclerViewBaseFragment<ProfileListAdapter> {
    private Subscription subscription;
    private View view;
    private Context mContext;
    private ArrayList<ProfileListModel> profileListModels;
    private ProfileListAdapter adapter;

    public static ProfileViewByYou newInstance() {

        return new ProfileViewByYou();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        profileListModels = new ArrayList<>();
        // The adapter holds this very list, and results are added to it in place, so replacing the
        // field would break the link.
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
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
        // A retry with rows on screen asks for the next page; with an empty list, it shows the
        // progress bar and loads from the start.
        if (!utils.isArrayListEmpty(profileListModels)) {
            makeAPICall(true);
        } else {
            makeAPICall(false);
        }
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
     * profile viewed by you
     */
    private void makeAPICall(boolean isLoadMore) {
        // A load-more leaves existing rows on screen; only the first load swaps the list for the
        // progress bar.
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        subscription = RxApiCall.getApiCall().profileViewedByYou(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                hideErrorLayout();
                if (!utils.isArrayListEmpty(response)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    profileListModels.addAll(response);
                    adapter.updateProfileList(profileListModels);
                } else {
                    // A page with no rows shows not-found only if the list is still empty;
                    // otherwise it just marks the end of the results, with no retry button
                    // (View.GONE).
                    if (utils.isArrayListEmpty(profileListModels)) {
                        setErroMsg(getString(R.string.record_not_found), View.GONE);
                    }

                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // The error message is shown with the retry button visible, which routes back
                // through onRetryClick.
                setErroMsg(message, View.VISIBLE);
            }
        });

    }


    /**
     * The index equals the rows already loaded, so with PAGE_LIMIT rows held the next call starts
     * at PAGE_LIMIT.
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
        // Unsubscribing keeps a late reply from touching views that no longer exist.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onDestroy() {
        view = null;
        super.onDestroy();
    }
}
