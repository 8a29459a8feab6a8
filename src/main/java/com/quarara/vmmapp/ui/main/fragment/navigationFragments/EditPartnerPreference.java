/*
 * Reuses the PartnerPreferenceFragment form to edit the user's partner preferences: it sets the
 * screen title through the host activity and, after a save succeeds, posts
 * UPDATE_PARTNER_PREFERENCE on the default EventBus so that other subscribers can refresh.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.OnTitleSet;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.ui.main.fragment.PartnerPreferenceFragment;

import org.greenrobot.eventbus.EventBus;

public class EditPartnerPreference extends PartnerPreferenceFragment {
  private OnTitleSet onTitleSet;

  public static EditPartnerPreference newInstance() {
    Bundle args = new Bundle();
    EditPartnerPreference fragment = new EditPartnerPreference();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement OnTitleSet, or the cast throws ClassCastException.
    if (context instanceof Activity)
      this.onTitleSet = (OnTitleSet) context;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (onTitleSet != null)
      onTitleSet.onTitleSet(getActivity().getString(R.string.menu_my_pertner_preference));
  }

  @Override public void onSaveSuccess(UpdateModel updateModel) {

    // The saved model is not used; only the constant is posted.
    EventBus.getDefault().post(UPDATE_PARTNER_PREFERENCE);
  }

  @Override public void onLoadUI() {
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Released here rather than in onDetach, which is why the title call above is null-checked.
    onTitleSet = null;
  }
}
