/*
 * Shows a paged list of contact profiles and lets the user phone one of them. onCreate builds the
 * list and adapter, onActivityCreated sets the title and starts the first load, and later pages
 * come from onScroll or onRetryClick. Every page request sends the current list size as its offset
 * and appends the reply to the same list. A call tap in the adapter reaches makeCall, which stores
 * the number and either dials at once or asks for the call permission; onRequestPermissionsResult
 * dials the stored number once it is granted.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.ContactCallback;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.adapter.ProfileListAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;
import com.quarara.vmmapp.utils.Constants;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;

public class MyContactsFragment extends RecyclerViewBaseFragment<ProfileListAdapter> implements ContactCallback {

    private View view;
    private Subscription subscription;
    private ProfileListAdapter adapter;
    private OnTitleSet onTitleSet;
    private Context mContext;
    private String mobileNumber;
    /**
     * The only list this fragment keeps; its size doubles as the paging offset, so in this code it
     * is only appended to.
     */
    private ArrayList<ProfileListModel> profileListModels;

    public MyContactsFragment() {
    }

    public static MyContactsFragment newInstance() {
        MyContactsFragment fragment = new MyContactsFragment();
        return fragment;
    }

    @Override
    protected ProfileListAdapter initAdapter() {
        // Returns the adapter built in onCreate, so it is null if requested before onCreate has
        // run.
        return adapter;
    }

    @Override
    protected void onScroll(int total) {
        // Loads the next page while the list stays visible; the total is not used because the
        // offset comes from the list size.
        makeAPICall(true);
    }

    @Override
    protected void onRetryClick() {
        // With nothing loaded yet, a retry is a full first load behind the spinner; otherwise it
        // fetches the next page under the visible rows.
        if (utils.isArrayListEmpty(profileListModels)) {
            makeAPICall(false);
        } else {
            makeAPICall(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        profileListModels = new ArrayList<>();
        adapter = new ProfileListAdapter(mContext, profileListModels, getImageBaseURL());
        // Registers this fragment as the ContactCallback, so a call tap on a row comes back to
        // makeCall.
        adapter.makeCall(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnTitleSet; any other Activity makes this cast throw
        // ClassCastException.
        if (context instanceof Activity)
            onTitleSet = (OnTitleSet) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (onTitleSet != null)
            onTitleSet.onTitleSet(getActivity().getString(R.string.menu_my_contacts));
        // The first load is not a load-more, so the list stays hidden behind the spinner until the
        // first page arrives; with no connection only the no-internet layout is shown.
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

        if (!isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }

        subscription = RxApiCall.getApiCall()
                .getContactList(getCasteSmallName(),
                        getMap(), new ApiHandler<ArrayList<ProfileListModel>>() {

                    @Override
                    public void onSuccess(ArrayList<ProfileListModel> response) {
                        // The reply can arrive after the fragment is detached, so views are
                        // touched only while it is still added.
                        if (isFragmentAdded()) {
                            progressBar.setVisibility(View.INVISIBLE);
                            hideErrorLayout();
                            if (!utils.isArrayListEmpty(response)) {
                                progressBar.setVisibility(View.INVISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Appending moves the next offset forward, e.g. after a first page
                                // of 20 rows the next request sends index 20.
                                profileListModels.addAll(response);
                                adapter.updateProfileList(profileListModels);
                            } else if (utils.isArrayListEmpty(profileListModels)) {
                                setErroMsg(getString(R.string.record_not_found), View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isFragmentAdded()) {
                            progressBar.setVisibility(View.INVISIBLE);
                            setErroMsg(message, View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending request so its callbacks don't run on views that are gone.
        utils.unSubscribeAPI(subscription);
    }

    @Override
    public void onDestroy() {
        onTitleSet = null;
        view = null;
        super.onDestroy();
    }

    private Map<String, String> getMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("auth_token", ResponsePreference.getAuthToken(mContext));
        map.put("userid", getUserid());
        // Number of rows already held, so the first request sends 0.
        map.put("index", String.valueOf(profileListModels.size()));
        map.put("limit", String.valueOf(PAGE_LIMIT));
        return map;
    }

    private void isPermissionAllowed(String mobileNumber) {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            // The request is made from the fragment so that the answer comes back to
            // onRequestPermissionsResult, which dials the number saved in makeCall.
            requestPermissions(Constants.CALL_PERMISSION, Constants.CALL_REQUEST);
        } else {
            callContact(mobileNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.CALL_REQUEST) {
            // Results are empty when the request was interrupted
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callContact(mobileNumber);
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_call_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.error_call_permission), Toast.LENGTH_SHORT).show();
        }
    }

    private void callContact(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials straight away with no confirmation screen, which is why CALL_PHONE is
        // checked first.
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);

    }

    @Override
    public void makeCall(String call) {
        // Kept in a field because the permission dialog answers asynchronously, and the number is
        // needed again when its result arrives.
        mobileNumber = call;
        isPermissionAllowed(mobileNumber);
    }
}
