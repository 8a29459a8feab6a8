/*
 * Adapts the inherited lifestyle form to the new-user flow: details load once the page is visible
 * with a view, then the three habit spinners are preselected from the stored user model. Saving
 * copies the spinner choices, advances the stored step from lifeStyleDetails to ReligionDetails
 * and posts the user model on the EventBus.
 */
package com.quarara.vmmapp.ui.login.fragment.newUserFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.userFormModels.LifeStyleDetailsModel;
import com.quarara.vmmapp.ui.login.fragment.LifeStyleDetailsFragment;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.SearchUtil;

import org.greenrobot.eventbus.EventBus;

public class LifeStyleNew extends LifeStyleDetailsFragment {
    private Context mContext;
    private boolean isVisible;

    public static LifeStyleNew newInstance() {
        return new LifeStyleNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        makeAPIcall();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // A hint that arrives before the view exists only records visibility; onCreateView later
        // performs the fetch.
        if (this.getView() != null)
            makeAPIcall();
    }

    private void makeAPIcall() {
        // A non-null lifeStyleDetailsModel means the options are already loaded, so
        // swipe-to-refresh after a load does not fetch again.
        if (isVisible && lifeStyleDetailsModel == null)
            getLifeStyleDetails();
    }

    @Override
    public void onSaveClick() {
        Logger.d("onSave", "Click");
        // No validation gates this save: the spinner choices are written and the step advances on
        // every click.
        saveSpinners();
        if (UserLifeCycleModel.getNewUserState(mContext) == UserLifeCycleModel.NewUserState.lifeStyleDetails)
            UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.ReligionDetails);
        EventBus.getDefault().post(userInfoModel);
    }

    @Override
    public void onSucess(LifeStyleDetailsModel lifeStyleDetailsModel) {
        // setSpinners runs first because loadSpinnersValue reads the option lists from
        // lifeStyleDetailsModel to pick positions.
        setSpinners();
        loadSpinnersValue();
    }

    @Override
    public void onSwipeToRefresh() {
        makeAPIcall();
    }

    /**
     * For each spinner with a known id, the index that SearchUtil.searchInOptionModel returns when
     * searching the matching habit list for the stored value becomes the spinner position; an
     * empty stored value leaves that spinner on its current selection. With a null userInfoModel
     * nothing is selected at all.
     */
    protected void loadSpinnersValue() {
        if (userInfoModel != null) {
            // Walking spinnerList and switching on id means a spinner without a case here is left
            // untouched.
            for (Spinner spinner : spinnerList) {
                switch (spinner.getId()) {
                    case R.id.spDrikingHabits:
                        if (!utils.isEmpty(userInfoModel.getDrinkingHabits()))
                            spDrikingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getDrinkingHabitList(), userInfoModel.getDrinkingHabits()));
                        break;
                    case R.id.spEatingHabits:
                        if (!utils.isEmpty(userInfoModel.getEatingHabits()))
                            spEatingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getEatingHabitList(), userInfoModel.getEatingHabits()));
                        break;
                    case R.id.spSmokingHabits:
                        if (!utils.isEmpty(userInfoModel.getSmokingHabits()))
                            spSmokingHabits.setSelection(SearchUtil.searchInOptionModel(lifeStyleDetailsModel.getSmokingHabitList(), userInfoModel.getSmokingHabits()));
                        break;
                }
            }
        }
    }

}
