/*
 * Loads success stories from the server and shows them in the base fragment's list, with a
 * progress bar while loading and an error layout for the empty and failed cases. onCreate builds
 * an empty backing list and the adapter that wraps it. After the activity is created, the title is
 * sent to the host and a request starts if the device is online; otherwise an internet dialog is
 * shown. Results are appended to the backing list and pushed to the adapter, and the request's
 * Subscription is kept so onDestroyView can cancel it.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.model.SuccessStoryModel;
import com.quarara.vmmapp.ui.main.adapter.SuccessStoreAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;

import rx.Subscription;

public class SucessStoriesFragment extends RecyclerViewBaseFragment<SuccessStoreAdapter> {
    /**
     * Backing list given to the adapter. Each successful response is appended to it.
     */
    private ArrayList<SuccessStoryModel> mList;
    private SuccessStoreAdapter mAdapter;
    /**
     * Holds only the most recent request, because it is overwritten each time makeAPICall runs.
     */
    private Subscription subscription;
    private OnTitleSet onTitleSet;

    public static SucessStoriesFragment newInstance() {
        return new SucessStoriesFragment();
    }

    @Override
    protected SuccessStoreAdapter initAdapter() {
        return mAdapter;
    }

    @Override
    protected void onScroll(int position) {

    }

    @Override
    protected void onRetryClick() {
        // A retry goes straight to the request and does not repeat the connectivity check in
        // handleCall.
        makeAPICall();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        mAdapter = new SuccessStoreAdapter(getActivity(), mList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof Activity) {
            onTitleSet = (OnTitleSet) activity;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (onTitleSet != null) {
            onTitleSet.onTitleSet(getActivity().getString(R.string.menu_success_stories));
        }
        // The first request starts here, after the title is set. Later attempts come only through
        // onRetryClick.
        handleCall();
    }

    private void handleCall() {
        if (utils.isInternetConnected(getActivity())) {
            makeAPICall();
        } else {
            showInternetDialog();
        }
    }

    private void makeAPICall() {
        // Stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        subscription = RxApiCall.getApiCall().successStory(new ApiHandler<ArrayList<SuccessStoryModel>>() {
            @Override
            public void onSuccess(ArrayList<SuccessStoryModel> response) {
                progressBar.setVisibility(View.INVISIBLE);
                hideErrorLayout();
                // An empty response leaves the list untouched and shows the record-not-found
                // message instead.
                if (!utils.isArrayListEmpty(response)) {
                    // New items go after any that are already in the list, and then the whole list
                    // is given to the adapter.
                    mList.addAll(response);
                    mAdapter.updateList(mList);
                } else if (utils.isArrayListEmpty(response)) {
                    setErroMsg(getString(R.string.record_not_found), View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                setErroMsg(message, View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if no request was made. Unsubscribing stops the handler from running against views
        // that are gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onTitleSet = null;
    }
}
