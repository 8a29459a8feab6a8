/*
 * Lists the user's favourite profiles one page at a time. The first page is fetched once the
 * activity is created, and each further page is fetched when the base class reports a scroll.
 * Every page is appended to profileListModels, which the adapter shares. Each request sends the
 * current list size as its index and PAGE_LIMIT as its limit, so the list itself tracks the paging
 * position. The pending call is cancelled in onDestroyView.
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
 * The FavouriteProfileFragment used to display the Favourite profiles in dashboard
 * <p>Favourite Profile Fragment</p>
 */
public class FavouriteProfileFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {


    private View view;
    private Context mContext;
    private Subscription subscription;
    private ProfileListAdapter adapter;
    /**
     * Shared with the adapter; its size is the index of the next page to request.
     */
    private ArrayList<ProfileListModel> profileListModels;


    public static FavouriteProfileFragment newInstance() {
        return new FavouriteProfileFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        profileListModels = new ArrayList<>();
        // Built once in onCreate so that initAdapter returns the same adapter, holding the same
        // list, whenever the base class asks for it.
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
    }


    @Override
    protected ProfileListAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int position) {
        // Loads the next page in load-more mode, so the rows already shown stay visible while it
        // loads.
        makeAPICall(true);
    }

    @Override
    protected void onRetryClick() {
        // With nothing loaded yet, a retry runs as a first load with the spinner; otherwise it
        // runs as load-more so the current rows stay on screen.
        if (utils.isArrayListEmpty(profileListModels)) {
            handleCall(false);
        } else {
            handleCall(true);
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
        handleCall(false);
    }

    private void handleCall(boolean isLoadMore) {
        if (utils.isInternetConnected(mContext)) {
            noIntenetLayout.setVisibility(View.GONE);
            makeAPICall(isLoadMore);
        } else {
            noIntenetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void makeAPICall(boolean isLoadMore) {
        // Only a first load hides the list behind the spinner; a load-more leaves both as they
        // are.
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // Only the Subscription of the latest call is kept, and that is the one onDestroyView
        // cancels.
        subscription = RxApiCall.getApiCall().favProfileList(getCasteSmallName(), getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {
            @Override
            public void onSuccess(ArrayList<ProfileListModel> response) {
                if (isFragmentAdded()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    hideErrorLayout();
                    if (!utils.isArrayListEmpty(response)) {
                        // The new page is added to the end of the shared list, and the whole list
                        // is then passed back to the adapter.
                        profileListModels.addAll(response);
                        adapter.updateProfileList(profileListModels);
                    } else {
                        // nothing new came back and the current list is empty
                        if (utils.isArrayListEmpty(profileListModels)) {
                            setErroMsg(getString(R.string.record_not_found), View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                setErroMsg(message, View.VISIBLE);
            }
        });
    }

    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // For example, with 20 favourites already held the request asks for index "20", the first
        // profile not yet fetched.
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled once the views are gone, so a response still in flight is never delivered to
        // them; while the screen only stops, the page still comes in.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onDestroy() {
        // Drops the reference to the root view taken in onCreateView.
        view = null;
        super.onDestroy();
    }
}
