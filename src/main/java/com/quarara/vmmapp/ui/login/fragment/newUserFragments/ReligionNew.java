/*
 * Adapts the inherited religion form to the new-user flow: details are fetched once a view exists,
 * then the star, rassi, manglik and horoscope spinners are preselected from the stored user model.
 * Saving copies the spinner choices without validation, advances the stored step from
 * ReligionDetails to FamilyDetails and posts the user model on the EventBus.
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
import com.quarara.vmmapp.model.userFormModels.ReligionDetailsModel;
import com.quarara.vmmapp.ui.login.fragment.ReligionDetailsFragment;
import com.quarara.vmmapp.utils.SearchUtil;

import org.greenrobot.eventbus.EventBus;

public class ReligionNew extends ReligionDetailsFragment {
    private Context mContext;

    Boolean isVisible;
    public static ReligionNew newInstance(){
        return new ReligionNew();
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
        // Called whether or not a view exists; makeAPIcall returns early while getView() is null,
        // which covers a hint that arrives before onCreateView.
        makeAPIcall();
    }


    private void makeAPIcall() {
        if(getView()==null)
            return;
        // A non-null religionDetailsModel skips the fetch, so a refresh once the options are
        // loaded does nothing.
        if(religionDetailsModel ==null && isFragmentAdded())
            getReligionDetails();
    }

    @Override
    public void onSaveClick() {
        saveSpinners();
        // Only the ReligionDetails step moves forward; editing this page later leaves a further
        // stored step unchanged.
        if(UserLifeCycleModel.getNewUserState(mContext)== UserLifeCycleModel.NewUserState.ReligionDetails)
            UserLifeCycleModel.setNewUserState(mContext, UserLifeCycleModel.NewUserState.FamilyDetails);

        EventBus.getDefault().post(userInfoModel);
    }


    @Override
    public void onAPISucess(ReligionDetailsModel response) {
        // setSpinners runs first because loadSpinners reads the option lists from
        // religionDetailsModel.
        setSpinners();
        loadSpinners();
    }



    @Override
    public void onSwipeToRefresh() {
        makeAPIcall();
    }

    /**
     * For each spinner with a known id, the index that SearchUtil.searchInOptionModel returns when
     * searching the matching option list for the stored value becomes the spinner position. An
     * empty stored value leaves that spinner on its current selection, and a null userInfoModel
     * selects nothing.
     */
    protected void loadSpinners() {
        if(userInfoModel !=null){
            for(Spinner spinner: spinnerList){
                switch (spinner.getId()){
                    case R.id.spStart:
                        if(!utils.isEmpty(userInfoModel.getStar())){
                            spStart.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getStarList(), userInfoModel.getStar()));
                        }
                        break;
                    case R.id.spRassi:
                        if(!utils.isEmpty(userInfoModel.getRassi())){
                            spRassi.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getRassiList(), userInfoModel.getRassi()));
                        }
                        break;
                    case R.id.spManglik:
                        if(!utils.isEmpty(userInfoModel.getManglik())){
                            spManglik.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getManglikList(), userInfoModel.getManglik()));
                        }
                        break;
                    case R.id.spHorocopematch:
                        if(!utils.isEmpty(userInfoModel.getHoroscope())){
                            spHorocopematch.setSelection(SearchUtil.searchInOptionModel(religionDetailsModel.getHoroscopeMatchList(), userInfoModel.getHoroscope()));
                       }
                        break;
                }
            }
        }
    }


}
