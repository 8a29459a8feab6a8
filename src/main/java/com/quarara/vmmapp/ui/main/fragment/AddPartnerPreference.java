/*
 * Specialises PartnerPreferenceFragment in two places. On load it shows the partner-preference
 * warning. After a successful save it marks the stored user as having a partner preference and
 * moves on to HomeActivity.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;

public class AddPartnerPreference extends PartnerPreferenceFragment {


    public AddPartnerPreference() {
        // Required empty public constructor
    }

    public static AddPartnerPreference newInstance() {
        Bundle args = new Bundle();
        AddPartnerPreference fragment = new AddPartnerPreference();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveSuccess(UpdateModel updateModel) {

        // Does nothing when no user object is stored. Otherwise the flag is saved before
        // HomeActivity starts, and finish removes this screen from the back stack.
        if (getUserObject() != null) {
            UserObject userObject = getUserObject();
            userObject.setPartnerPreference(true);
            ResponsePreference.saveUserObject(getActivity(), userObject);
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onLoadUI() {

        if (isFragmentAdded()) {
            showPartnerPreferenceWarning();
        }

    }

}
