/*
 * Shows a paged list of profiles from the accepted-list request, appending a page on scroll, on
 * retry or when an accept code arrives on the default EventBus. Rows live in one list that the
 * adapter is built on, and each request sends that list's size as its start index, so the row
 * count is also the paging cursor. The first load runs in onActivityCreated when the device is
 * online.
 */
package com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments;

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
import com.quarara.vmmapp.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class AcceptedFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {

    private Context mContext;
    private ProfileListAdapter adapter;
    private ArrayList<ProfileListModel> profileListModels;
    private Subscription subscription;
    private View view;

    public static AcceptedFragment newInstance() {
        return new AcceptedFragment();

    }


    @Override
    protected ProfileListAdapter initAdapter() {
        // Hands the base class the adapter made in onCreate; before onCreate runs, this field is
        // still null.
        return adapter;
    }

    @Override
    protected void onScroll(int pos) {
        // A scroll always loads more: the rows stay visible and the request starts after the rows
        // already held.
        makAPIcall(true);
    }

    @Override
    protected void onRetryClick() {
        // With no rows yet, a retry runs as a first load behind the progress bar; otherwise it
        // asks for the next page below the rows shown.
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
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
        EventBus.getDefault().register(this);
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
            makAPIcall(false);
        } else {
            noIntenetLayout.setVisibility(View.VISIBLE);
        }
    }

    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // The start index is the count of rows held, so with 20 rows loaded the next request asks
        // from index "20" for PAGE_LIMIT more.
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }

    private void makAPIcall(boolean isLoadMore) {
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }

        subscription = RxApiCall.getApiCall().getAcceptedList(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                hideErrorLayout();
                if (!utils.isArrayListEmpty(response)) {
                    profileListModels.addAll(response);
                    adapter.updateProfileList(profileListModels);
                } else {
                    // The not-found message appears only when there are no rows at all; an empty
                    // later page leaves the shown rows as they are.
                    if (utils.isArrayListEmpty(profileListModels))
                        setErroMsg(getString(R.string.record_not_found), View.GONE);
                }


            }

            @Override
            public void onError(String errorMsg) {
                progressBar.setVisibility(View.INVISIBLE);
                setErroMsg(errorMsg, View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here drops any page still in flight, so its callbacks do not run after the
        // views are gone; while the screen only stops, the page still comes in.
        utils.unSubscribeAPI(subscription);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        view=null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAcceptCall(Integer apiType) {
        Logger.d("AcceptFragment", "" + apiType);
        // Only the accept code reloads, and only while the fragment is added; the reload appends
        // from the current size, so rows already shown are kept and not fetched again.
        if (apiType == ACTION_ACCEPT_PROFILE) {
            if (isFragmentAdded())
                makAPIcall(true);
        }

    }
}
