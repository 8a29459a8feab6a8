/*
 * Shows pending interests as a paged list whose rows can be accepted or rejected. Rows come from a
 * list passed to newInstance, from the pending-list request, or both, and each request sends the
 * current row count as its start index. Accept and reject go from the adapter's listener to
 * acceptRejectCall. On success that call removes the row, shows the server's message and posts the
 * action code on the default EventBus, where the accepted and rejected screens load more. This
 * fragment posts to the bus but never registers on it.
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
import com.quarara.vmmapp.callback.AcceptRejectProfileListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.listModels.PenddingInterestModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.adapter.InterestPendingAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class PendingFragment extends RecyclerViewBaseFragment<InterestPendingAdapter> {

    private Context mContext;
    private InterestPendingAdapter adapter;
    private ArrayList<ProfileListModel> profileListModels;
    private Subscription subscription, acceptRejectSubscription;
    private View view;

    /**
     * The list travels as a Serializable argument under "profileList", the key onCreate reads
     * back, so it comes back with the fragment's arguments when the fragment is recreated.
     */
    public static PendingFragment newInstance(ArrayList<ProfileListModel> list) {
        PendingFragment fragment = new PendingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("profileList", list);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static PendingFragment newInstance() {
        return new PendingFragment();
    }

    @Override
    protected InterestPendingAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int pos) {
        makAPIcall(true);
    }

    @Override
    protected void onRetryClick() {
        // No rows means a full first load behind the progress bar; otherwise only the next page is
        // fetched.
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
        // Given arguments, the passed list replaces the empty one: made with 5 profiles, the
        // fragment starts with those rows and its first request asks from index "5".
        if (getArguments() != null) {
            profileListModels = (ArrayList<ProfileListModel>) getArguments().getSerializable("profileList");
        }
        adapter = new InterestPendingAdapter(mContext, profileListModels, getImageBaseURL(), isPaidUser());
        adapter.setAcceptRejectProfileListener(new OnAcceptReject());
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
        // Counting the held rows, including any passed to newInstance, gives the start index: 15
        // rows means the next request asks from "15".
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }

    private void makAPIcall(boolean isLoadMore) {
        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        subscription = RxApiCall.getApiCall().pendingList(getCasteSmallName(), getMap(), new ApiHandler<PenddingInterestModel>() {
            @Override
            public void onSuccess(PenddingInterestModel response) {
                progressBar.setVisibility(View.INVISIBLE);
                hideErrorLayout();
                recyclerView.setVisibility(View.VISIBLE);
                // Only the wrapper's profile list is read; its rows are appended to the list the
                // start index is counted from.
                if (!utils.isArrayListEmpty(response.getProfileListModels())) {
                    profileListModels.addAll(response.getProfileListModels());
                    adapter.updateList(profileListModels);
                } else {
                    // The not-found message shows only when no rows exist at all, so an empty
                    // later page changes nothing.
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


    /**
     * Both actions share acceptRejectCall and differ only in the endpoint path and the action code
     * later posted on the bus.
     */
    private class OnAcceptReject implements AcceptRejectProfileListener {

        @Override
        public void onAcceptProfile(String registrationId, int pos) {
            acceptRejectCall("index.php/Appexpressinterest_c/acceptProfile", registrationId, pos, ACTION_ACCEPT_PROFILE);
        }

        @Override
        public void onRejectProfile(String registrationId, int pos) {
            acceptRejectCall("index.php/Appexpressinterest_c/rejectProfile", registrationId, pos, ACTION_REJECT_PROFILE);
        }
    }

    private void acceptRejectCall(String url, String registrationId, final int pos, final int apiType) {
        // pos is valid only now, so the row's model is kept and looked up again when the answer
        // comes.
        final ProfileListModel model = profileListModels.get(pos);
        Map<String, String> map = new ArrayMap<>();
        map.put("userid", getUserid());
        map.put("registration_id", registrationId);
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        progressBar.setVisibility(View.VISIBLE);
        acceptRejectSubscription = RxApiCall.getApiCall().acceptRejectProfile(url, getCasteSmallName(), map, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                progressBar.setVisibility(View.INVISIBLE);
                // The row is removed only after the server answers with success, at the place it
                // holds by then: an answer to another row may have removed one above it.
                adapter.removeItem(profileListModels.indexOf(model));
                // The alert needs the fragment to be added; when it is not, the alert is skipped
                // but the row is still removed and the code still posted.
                if (isFragmentAdded())
                    utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                // The code is boxed to an Integer, so every Integer subscriber on the default bus
                // gets it; the accepted and rejected screens each act only on their own code and
                // append from their current size.
                EventBus.getDefault().post(apiType);
            }

            @Override
            public void onError(String errorMsg) {
                progressBar.setVisibility(View.INVISIBLE);
                // On failure the row stays and only a message is shown, and only while the
                // fragment is added.
                if (isFragmentAdded())
                    utils.showSimpleAlertView(mContext, errorMsg, mContext.getString(R.string.label_ok));

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests are dropped once the views are gone; while the screen only stops, they
        // end as usual.
        if (subscription != null)
            subscription.unsubscribe();
        if (acceptRejectSubscription != null)
            acceptRejectSubscription.unsubscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


}
