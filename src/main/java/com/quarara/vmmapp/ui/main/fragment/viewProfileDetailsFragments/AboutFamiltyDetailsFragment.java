/*
 * Reuses LookingForFamilyDetails for display and argument handling, and changes only which list of
 * the ProfileDetailsModel is shown: the family list.
 */
package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;

import java.util.ArrayList;

/**
 * Shows the family list of a ProfileDetailsModel passed in through the fragment arguments.
 */
public class AboutFamiltyDetailsFragment extends LookingForFamilyDetails {

    public static AboutFamiltyDetailsFragment newInstance(ProfileDetailsModel response) {
        AboutFamiltyDetailsFragment fragment = new AboutFamiltyDetailsFragment();
        // Takes the Bundle the parent's factory builds for this response, so both classes store it
        // under the same keys. The parent instance is then dropped.
        fragment.setArguments(LookingForFamilyDetails.newInstance(response).getArguments());
        return fragment;
    }

    @Override
    protected ArrayList<OptionModel> getList(ProfileDetailsModel response) {
        return response.getFamilyModelArrayList();
    }
}
