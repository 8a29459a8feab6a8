/*
 * Shows one section of the member's own profile and hands it to the editor. newInstance stores the
 * section's MyProfileModel list and its option number in the arguments. onCreateView inflates one
 * label and value row per model into detailsLayout, in list order. The Edit button starts
 * EditProfileActivity with the same option number and list as extras.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.ui.main.activity.EditProfileActivity;
import com.quarara.vmmapp.utils.Constants;

import java.util.ArrayList;

/**
 * A section of the member's own profile, a labelled line per detail, whose Edit button opens the
 * section in EditProfileActivity.
 */
public class ProfileDetailsFragment extends Fragment {

    /**
     * position is stored as the profile option and passed unchanged to the editor. Both values
     * live in the arguments, so they survive the fragment being recreated.
     */
    public static ProfileDetailsFragment newInstance(ArrayList<MyProfileModel> list, int position) {
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.My_profile_model, list);
        bundle.putInt(Constants.PROFILE_OPTION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile_details, container, false);
        // Relies on the fragment having been built by newInstance, since the list is read only
        // from its arguments.
        final ArrayList<MyProfileModel> list = (ArrayList<MyProfileModel>) getArguments().getSerializable(Constants.My_profile_model);
        LinearLayout detailsLayout = (LinearLayout) view.findViewById(R.id.detailsLayout);
        // An empty list leaves detailsLayout without rows, but the Edit button still works.
        for (MyProfileModel model : list) {
            // Inflated against detailsLayout without attaching, so the row gets that parent's
            // layout params before addView adds it.
            View row = inflater.inflate(R.layout.adapter_profile_details, detailsLayout, false);
            ((TextView) row.findViewById(R.id.tvLabel)).setText(model.getLabel());
            ((TextView) row.findViewById(R.id.tvValue)).setText(model.getValue());
            detailsLayout.addView(row);
        }
        view.findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                // The option number is read from the arguments again at click time.
                intent.putExtra(Constants.PROFILE_OPTION, getArguments().getInt(Constants.PROFILE_OPTION));
                // The same list read from the arguments is sent, so the editor starts from the
                // values shown here.
                intent.putExtra(Constants.My_profile_model, list);
                startActivity(intent);
            }
        });
        return view;
    }
}
