/*
 * Shows profiles that a search has already returned, and fetches further pages from the
 * save-search endpoint as the list scrolls. newInstance packs the first page and the search
 * criteria into the arguments bundle. onCreate reads them back into fields, and onCreateView hands
 * the first page to the adapter. On each onScroll callback, the request index is set to the number
 * of profiles held and the same criteria are posted again, with any results appended to one list.
 * The pending request is unsubscribed when the view is destroyed.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.searchAPIModel.SaveSearchResponse;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.model.searchModels.SearchRequestModel;
import com.quarara.vmmapp.ui.main.adapter.ProfileListAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;

import rx.Subscription;

public class ProfileListFragment extends RecyclerViewBaseFragment<ProfileListAdapter> {
    private ArrayList<ProfileListModel> profileListModels;
    private Subscription subscription;
    private SearchRequestModel model;
    private ProfileListAdapter adapter;

    public static ProfileListFragment newInstance(ArrayList<ProfileListModel> profileListModels, SearchRequestModel searchRequestModel) {
        ProfileListFragment profileListFragment = new ProfileListFragment();
        Bundle bundle = new Bundle();
        // Both objects travel as Serializable under the keys "profileList" and "searchData", which
        // onCreate reads back with the same keys.
        bundle.putSerializable("profileList", profileListModels);
        bundle.putSerializable("searchData", searchRequestModel);
        profileListFragment.setArguments(bundle);
        return profileListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context mContext = getActivity();
        profileListModels = new ArrayList<>();
        // The adapter is built over an empty list, and the arguments then replace the field with
        // the passed list, so the adapter only sees that list once onCreateView calls
        // updateProfileList.
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
        if (getArguments() != null) {
            profileListModels = (ArrayList<ProfileListModel>) getArguments().getSerializable("profileList");
            model = (SearchRequestModel) getArguments().getSerializable("searchData");
        }
    }

    @Override
    protected ProfileListAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int pos) {
        // The index is the count already loaded, so with 20 profiles held the next request asks
        // from index 20; the one criteria object is mutated and reused for every page.
        model.setIndex(String.valueOf(profileListModels.size()));
        saveSearchAPICall(model);
    }

    @Override
    protected void onRetryClick() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (adapter != null) {
            adapter.updateProfileList(profileListModels);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Loads the next page of search results.
     *
     * @param searchRequestModel search criteria with the current index
     */

    private void saveSearchAPICall(SearchRequestModel searchRequestModel) {
        // The criteria are serialized to JSON with Gson and turned into a request map before
        // posting; the subscription is kept so onDestroyView can cancel it.
        subscription = RxApiCall.getApiCall().saveSearch(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(searchRequestModel)), new ApiHandler<SaveSearchResponse>() {
            @Override
            public void onSuccess(SaveSearchResponse saveSearchResponse) {
                // An empty page leaves the list and adapter unchanged, so reaching the end of the
                // results shows no message.
                if (!utils.isArrayListEmpty(saveSearchResponse.getProfileListModels())) {
                    profileListModels.addAll(saveSearchResponse.getProfileListModels());
                    adapter.updateProfileList(profileListModels);
                }
            }

            @Override
            public void onError(String message) {
                setErroMsg(message, View.VISIBLE);
                // The retry button resends the criteria field, whose index still holds the value
                // set by the last scroll, so the same page is requested again.
                errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveSearchAPICall(model);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops a late response from updating the adapter or the error layout after
        // the view has gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
