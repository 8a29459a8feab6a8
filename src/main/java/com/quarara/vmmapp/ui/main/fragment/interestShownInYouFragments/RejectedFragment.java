/*
 * Shows a paged list of profiles from the rejected-list request, appending a page on scroll, on
 * retry or when a reject code arrives on the default EventBus. It stays registered on that bus
 * from onCreate to onDestroy. The rows sit in one list shared with the adapter, and its size is
 * sent as the start index of each request. The first load runs in onActivityCreated only when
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

public class RejectedFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {

    private Context mContext;
    private ProfileListAdapter adapter;
    private ArrayList<ProfileListModel> profileListModels;
    private Subscription subscription;
    private View view;

    @Override
    protected ProfileListAdapter initAdapter() {
        // Returns the adapter created in onCreate; this field is null until onCreate has run.
        return adapter;
    }

    @Override
    protected void onScroll(int pos) {
        // Every scroll call fetches one more page while the current rows stay visible.
        makAPIcall(true);
    }

    @Override
    protected void onRetryClick() {
        // An empty list is treated as never loaded, so the retry shows the progress bar and hides
        // the list; otherwise it appends the next page.
        if (utils.isArrayListEmpty(profileListModels))
            makAPIcall(false);
        else
            makAPIcall(true);
    }


    public static RejectedFragment newInstance() {
        return new RejectedFragment();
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
        // Held rows give the start index: with 12 rows held the request asks from index "12".
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }

    private void makAPIcall(boolean isLoadMore) {

        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        subscription = RxApiCall.getApiCall().getRejectedList(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                hideErrorLayout();
                // Appended rows grow the list that getMap counts, which moves the next start index
                // on.
                if (!utils.isArrayListEmpty(response)) {
                    profileListModels.addAll(response);
                    adapter.updateProfileList(profileListModels);
                } else {
                    // An empty page shows the not-found message only if no rows exist, so running
                    // past the last row is not shown as an error.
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
        // Any page still in flight is dropped here, so its callbacks do not run once the views
        // are gone.
        utils.unSubscribeAPI(subscription);
    }

    @Subscribe
    public void onRejectCall(Integer apiType) {
        Logger.d("AcceptFragment", "" + apiType);
        // 2 is posted when a pending profile is rejected
        if (apiType == ACTION_REJECT_PROFILE) {
            // Only the reject code reloads, and only while the fragment is added; the reload
            // appends from the current row count instead of clearing the list.
            if (isFragmentAdded())
                makAPIcall(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        EventBus.getDefault().unregister(this);
    }

}
