/*
 * Shows the home page as a sectioned list: once the activity is created it sets the toolbar title
 * through the host activity, checks connectivity, then fetches the dashboard data and turns it
 * into sections for a SectionedAdapter. Clicks on the adapter's section controls are passed on to
 * the host activity through ViewMoreListener. The fragment also listens on the default EventBus
 * for RequestModels events and sends each one as a photo request, showing the server's reply in an
 * alert. The host callbacks are taken in onAttach and released in onDetach, along with the bus
 * registration and the pending dashboard call.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.api.apiModel.requestModels.RequestModels;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.callback.ViewMoreListener;
import com.quarara.vmmapp.model.DashBoardModel;
import com.quarara.vmmapp.model.SectionModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.ui.main.adapter.SectionedAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * The Dashboard fragment used to display the data in dash board page
 * <p>DashBoard Fragment</p>
 */
public class DashBoardFragment extends RecyclerViewBaseFragment<SectionedAdapter> implements SectionedAdapter.SectionedClickedListener {
  Unbinder unbinder;
  /**
   * Set in onAttach and cleared in onDetach, so every use is null-checked.
   */
  private OnTitleSet onTitleSet;
  private ViewMoreListener viewMoreListener;
  private SectionedAdapter sectionedAdapter;
  /**
   * The same list instance is handed to the adapter and is later cleared and refilled in place,
   * never replaced.
   */
  private ArrayList<SectionModel> sectionModels;
  /**
   * The activity taken in onCreate; used for the connectivity check, the adapter and the alerts.
   */
  private Context mContext;
  /**
   * Holds only the dashboard call, so that onDetach can cancel it.
   */
  private Subscription subscription;

  public static DashBoardFragment newInstance() {
    return new DashBoardFragment();
  }

  /**
   * Registering this fragment as the click listener is what routes the adapter's section clicks to
   * the four forwarding methods at the end.
   */
  @Override protected SectionedAdapter initAdapter() {
    sectionedAdapter = new SectionedAdapter(mContext, sectionModels, getImageBaseURL());
    sectionedAdapter.setSectionedClickedListener(this);
    return sectionedAdapter;
  }

  @Override protected void onScroll(int position) {

  }

  /**
   * A retry repeats the connectivity check and refetches the whole dashboard.
   */
  @Override protected void onRetryClick() {
    handleCall();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = getActivity();
    // Registered here so requestPhoto(RequestModels) receives events; the matching unregister is
    // in onDetach.
    EventBus.getDefault().register(this);
    sectionModels = new ArrayList<>();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      // The host activity must implement both interfaces; otherwise these casts throw
      // ClassCastException.
      this.onTitleSet = (OnTitleSet) context;
      this.viewMoreListener = (ViewMoreListener) context;
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (onTitleSet != null) {

      onTitleSet.onTitleSet(getActivity().getString(R.string.menu_home));
    }

    // The dashboard is fetched each time the activity is created.
    handleCall();
  }

  @Override public void onResume() {
    super.onResume();
  }

  private void handleCall() {
    // When offline, no request is made and the no-internet layout stays up until onRetryClick
    // runs.
    if (utils.isInternetConnected(mContext)) {
      noIntenetLayout.setVisibility(View.INVISIBLE);
      makeAPICall();
    } else {
      noIntenetLayout.setVisibility(View.VISIBLE);
    }
  }

  private void makeAPICall() {
    progressBar.setVisibility(View.VISIBLE);
    subscription = RxApiCall.getApiCall()
        .dashBoardDetails(getCasteSmallName(), getUserid(), new ApiHandler<DashBoardModel>() {
          @Override public void onSuccess(DashBoardModel response) {
            // A response that arrives after the fragment has been removed leaves the views
            // untouched.
            if (isFragmentAdded()) {
              hideErrorLayout();
              progressBar.setVisibility(View.INVISIBLE);
              // A null response hides the spinner but leaves the current sections as they are.
              if (response != null) {
                loadData(response);
              }
            }
          }

          @Override public void onError(String message) {
            if (isFragmentAdded()) {
              progressBar.setVisibility(View.INVISIBLE);
              setErroMsg(message, View.VISIBLE);
            }
          }
        });
  }

  private void loadData(final DashBoardModel detailsModel) {
    // A view made again, as on return from the back stack, loads again: its sections replace the
    // earlier ones.
    sectionModels.clear();
    // New profiles get a section only when the list is non-empty, but a matching section is always
    // added, with a null list when none came back. For example, with both lists empty the adapter
    // receives a single matching section holding null.
    if (!utils.isArrayListEmpty(detailsModel.getNewProfileList()))
      sectionModels.add(new SectionModel(getString(R.string.label_new_profiles), detailsModel.getNewProfileList()));

    if (!utils.isArrayListEmpty(detailsModel.getMatchingProfileList()))
      sectionModels.add(new SectionModel(getString(R.string.label_matching_profiles), detailsModel.getMatchingProfileList()));
    else
      sectionModels.add(new SectionModel(getString(R.string.label_matching_profiles), null));

    sectionedAdapter.updateList(sectionModels);
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Subscribe public void requestPhoto(RequestModels requestModels) {
    // The request model is serialised to JSON with Gson and then turned into the form map that the
    // API call needs.
    requestPhoto(getCasteSmallName(), utils.getRequestMap(utils.getGson().toJson(requestModels)));
  }

  public void requestPhoto(String casteSmallName, Map<String, String> map) {
    RxApiCall.getApiCall().requestPhoto(casteSmallName, map, new ApiHandler<UpdateModel>() {
      @Override public void onSuccess(UpdateModel response) {
        // A success whose message is empty shows nothing, while every error message is shown in an
        // alert.
        if (response != null && !utils.isEmpty(response.getMessage())) {
          utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
        }
      }

      @Override public void onError(String message) {
        utils.showSimpleAlertView(mContext, message, mContext.getString(R.string.label_ok));
      }
    });
  }

  /**
   * Clears the host callbacks, leaves the bus and cancels the pending dashboard call, so later
   * events and responses no longer reach this fragment.
   */
  @Override public void onDetach() {
    super.onDetach();
    this.onTitleSet = null;
    this.viewMoreListener = null;
    EventBus.getDefault().unregister(this);
    utils.unSubscribeAPI(subscription);
  }

  /**
   * Each of these click handlers passes the click to the host, and does nothing once the fragment
   * is detached.
   */
  @Override public void onMatchProfileClick() {
    if (viewMoreListener != null)
      viewMoreListener.onMatchingViewMoreClick();
  }

  @Override public void onPendingProfileClick() {
    if (viewMoreListener != null)
      viewMoreListener.onPendingViewMoreClick();
  }

  @Override public void onPartnerPreferenceClick() {
    if (viewMoreListener != null)
      viewMoreListener.onPartnerPreferenceClick();
  }

  @Override public void onSearchClick() {
    if (viewMoreListener != null)
      viewMoreListener.onSearchClick();
  }

}
