package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.ui.main.adapter.ProfileDetailsAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;

/**
 * Shows the family list of a ProfileDetailsModel passed in through the fragment arguments.
 */
public class AboutFamiltyDetailsFragment extends RecyclerViewBaseFragment<ProfileDetailsAdapter> {
    private static final String MODEL_KEY = "model";
    private ProfileDetailsAdapter adapter;
    private ProfileDetailsModel response;

    public static AboutFamiltyDetailsFragment newInstance(ProfileDetailsModel response) {
        AboutFamiltyDetailsFragment fragment = new AboutFamiltyDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_KEY, response);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ProfileDetailsAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void onScroll(int position) {
    }

    @Override
    protected void onRetryClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ProfileDetailsAdapter(getActivity(), new ArrayList<OptionModel>());
        if (getArguments() != null) {
            response = (ProfileDetailsModel) getArguments().getSerializable(MODEL_KEY);
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (response != null) {
            adapter.updateList(response.getFamilyModelArrayList());
        }
    }
}
