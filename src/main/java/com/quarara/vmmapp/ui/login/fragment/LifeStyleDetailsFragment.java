/*
 * A base screen for picking eating, drinking and smoking habits and storing the picks in the saved
 * user info. onCreate loads that info, or creates an empty model. onCreateView binds the views and
 * hides the form. getLifeStyleDetails fetches the option lists; on success it stores the model,
 * reveals the form and calls the subclass hook onSucess. The subclass is expected to call
 * setSpinners there, and later saveSpinners from onSaveClick. The swipe gesture only forwards to
 * the subclass through onSwipeToRefresh.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.userFormModels.LifeStyleDetailsModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.utils.Logger;

import java.util.List;

public abstract class LifeStyleDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private Context mContext;
    Unbinder unbinder;
    /**
     * Adapters for the three spinners. Each one stays null until setSpinners finds a non-null list
     * for it.
     */
    OptionSpAdapter eatinghabits,drikinghabits,smokinghabits;
    /**
     * Set only by a successful fetch. setSpinners dereferences it, so it must not run before that.
     */
    protected LifeStyleDetailsModel lifeStyleDetailsModel;

    @BindView(R.id.spEatingHabits)
    protected Spinner spEatingHabits;
    @BindView(R.id.spDrikingHabits)
    protected Spinner spDrikingHabits;
    @BindView(R.id.spSmokingHabits)
    protected Spinner spSmokingHabits;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.btnSave)
    protected Button btnSave;
    @BindView(R.id.lifeStyleDetailsLayout)
    LinearLayout view;
    @BindViews({R.id.spEatingHabits, R.id.spDrikingHabits, R.id.spSmokingHabits})
    protected List<Spinner> spinnerList;
    @BindString(R.string.update_label)
    protected String updateLabel;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    protected UserInfoModel userInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        // With no stored info, a blank model is used. This lets later code call setters without a
        // null check.
        if (userInfoModel == null) {
            Logger.d("LifeStyle", "NewUserModel");
            userInfoModel = new UserInfoModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_life_style_details, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The form stays hidden and Save stays disabled until onSuccess has data to show. This
        // prevents saving before any options exist.
        view.setVisibility(View.GONE);
        btnSave.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);

        return v;
    }

    protected void getLifeStyleDetails() {
        // Without a connection no request is made; only the internet dialog is shown.
        if (utils.isInternetConnected(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            RxApiCall.getApiCall().getLifeStyleDetails(
                    getCasteSmallName(),
                    new ApiHandler<LifeStyleDetailsModel>() {
                        @Override
                        public void onSuccess(LifeStyleDetailsModel response) {
                            // The response is stored even when the fragment is no longer added. UI
                            // work is skipped in that case because the bound views may already be
                            // cleared.
                            lifeStyleDetailsModel = response;
                            if (isFragmentAdded()) {
                                btnSave.setEnabled(true);
                                progressBar.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                onSucess(lifeStyleDetailsModel);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (isFragmentAdded()) {
                                showSimpleAlertView(message, "ok");
                                progressBar.setVisibility(View.GONE);
                            }
                            // Logged whether or not the fragment is still added.
                            Logger.d("error", "" + message);
                        }
                    });
        } else {
            showInternetDialog();
        }
    }

    @OnClick(R.id.btnSave)
    protected void onSave() {
        Logger.d("BaseFrag", "lifeStye");
        onSaveClick();
    }

    /**
     * Called on each Save tap after the log line. Saving itself, for example through saveSpinners,
     * is up to the subclass.
     */
    public abstract void onSaveClick();

    /**
     * Called on the main screen path after the form becomes visible, with the same model just
     * stored in lifeStyleDetailsModel.
     */
    public abstract void onSucess(LifeStyleDetailsModel lifeStyleDetailsModel);

    protected void setSpinners() {
        // A null list leaves its spinner without an adapter. That spinner then has no selected
        // item, so saveSpinners skips it.
        if (lifeStyleDetailsModel.getDrinkingHabitList() != null) {
            drikinghabits = new OptionSpAdapter(mContext, R.layout.sp_text, lifeStyleDetailsModel.getDrinkingHabitList());
            spDrikingHabits.setAdapter(drikinghabits);
        }

        if (lifeStyleDetailsModel.getEatingHabitList() != null) {
            eatinghabits = new OptionSpAdapter(mContext, R.layout.sp_text, lifeStyleDetailsModel.getEatingHabitList());
            spEatingHabits.setAdapter(eatinghabits);
        }

        if (lifeStyleDetailsModel.getSmokingHabitList() != null) {
            smokinghabits = new OptionSpAdapter(mContext, R.layout.sp_select_caste_layout, lifeStyleDetailsModel.getSmokingHabitList());
            spSmokingHabits.setAdapter(smokinghabits);
        }

    }

    /**
     * Stored user info is re-read so its other fields are kept. Only the three habit ids are
     * overwritten before saving. Each spinner's selected item must be an OptionModel; a spinner
     * left without options has none and is skipped.
     */
    protected void saveSpinners() {
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        for (Spinner spinner : spinnerList) {
            OptionModel optionModel = (OptionModel) spinner.getSelectedItem();
            if (optionModel == null) continue;
            // The branch is chosen by view id, not list position, so each selection reaches its
            // own field. For example, if the eating spinner shows an option with id 3,
            // setEatingHabits receives 3.
            switch (spinner.getId()) {
                case R.id.spDrikingHabits:
                    userInfoModel.setDrinkingHabits(optionModel.getId());
                    break;

                case R.id.spEatingHabits:
                    userInfoModel.setEatingHabits(optionModel.getId());
                    break;

                case R.id.spSmokingHabits:
                    userInfoModel.setSmokingHabits(optionModel.getId());
                    break;
            }
        }
        NewUserPreference.saveUserInfo(mContext, userInfoModel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh() {
        onSwipeToRefresh();
        // The swipe indicator is cleared as soon as the hook returns, so it never stays on while
        // any work the hook started is still running.
        swipeRefreshLayout.setRefreshing(false);

    }

    public abstract void onSwipeToRefresh();

}
