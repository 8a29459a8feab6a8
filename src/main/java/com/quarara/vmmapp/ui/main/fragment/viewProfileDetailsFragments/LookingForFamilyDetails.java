/*
 * Shows the looking-for details of a profile as a list of options. The profile model is carried in
 * the fragment arguments and read back in onCreate. Once the view exists, the list returned by
 * getList is handed to the adapter. If the fragment is built without a model, the list stays
 * empty.
 */
package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.ui.main.adapter.ProfileDetailsAdapter;
import com.quarara.vmmapp.ui.main.fragment.RecyclerViewBaseFragment;

import java.util.ArrayList;

public class LookingForFamilyDetails extends RecyclerViewBaseFragment<ProfileDetailsAdapter> {
    /**
     * Key under which newInstance stores the profile model in the arguments and onCreate reads it
     * back.
     */
    private static final String MODEL_KEY = "model";
    private ProfileDetailsAdapter adapter;
    private ArrayList<OptionModel> list;

    private ProfileDetailsModel response;

    public static LookingForFamilyDetails newInstance() {
        return new LookingForFamilyDetails();
    }

    public static LookingForFamilyDetails newInstance(ProfileDetailsModel response) {
        LookingForFamilyDetails fragment = new LookingForFamilyDetails();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the model comes back with the fragment when the system
        // recreates it. putSerializable requires the model to be Serializable.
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
        list = new ArrayList<>();
        // The adapter starts on an empty list, and the real rows arrive in onViewCreated.
        adapter = new ProfileDetailsAdapter(getActivity(), list);

        if (getArguments() != null) {
            response = (ProfileDetailsModel) getArguments().getSerializable(MODEL_KEY);
        }

    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // response stays null when created without a model
        if (adapter != null && response != null) {
            adapter.updateList(getList(response));
        }
    }

    /**
     * The list of the model that this page shows.
     */
    protected ArrayList<OptionModel> getList(ProfileDetailsModel response) {
        // Being protected, this can be overridden by a subclass to show a different list from the
        // same model. Here it returns the looking-for list.
        return response.getLookingForList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
