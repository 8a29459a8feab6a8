/*
 * A base screen for choosing horoscope match, manglik, star and rassi, and writing the choices
 * into the saved user info. onCreate loads that info, or starts a blank model. onCreateView binds
 * the views, hides the form and disables Save. getReligionDetails fetches the option lists for the
 * caste's short name; on success it stores them, reveals the form and calls onAPISucess.
 * setSpinners puts a placeholder at the top of each list before attaching adapters. saveSpinners
 * writes the chosen option ids back to preferences when the subclass handles onSaveClick.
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
import com.quarara.vmmapp.model.userFormModels.ReligionDetailsModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.login.adapter.OptionSpAdapter;
import com.quarara.vmmapp.utils.Logger;

import java.util.List;

public abstract class ReligionDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.btnSave)
    protected Button btnSave;
    @BindView(R.id.religionDetailsLayout)
    protected LinearLayout view;

    @BindView(R.id.spStart)
    protected Spinner spStart;
    @BindView(R.id.spHorocopematch)
    protected Spinner spHorocopematch;
    @BindView(R.id.spManglik)
    protected Spinner spManglik;
    @BindView(R.id.spRassi)
    protected Spinner spRassi;
    @BindViews({R.id.spHorocopematch, R.id.spManglik, R.id.spStart,R.id.spRassi})
    protected List<Spinner> spinnerList;
    @BindString(R.string.update_label)
    protected String updateLabel;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected UserInfoModel userInfoModel;
    /**
     * Filled only by a successful fetch. setSpinners reads it without a null check, so the fetch
     * must succeed first.
     */
    protected ReligionDetailsModel religionDetailsModel;

    Context mContext;
    Unbinder unbinder;
    /**
     * One adapter per spinner. Each one stays null when its list is missing.
     */
    OptionSpAdapter horoscopeMatch, manglikMatch,starMatch,rassiMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        // A blank model stands in when nothing is stored, so setters can be called safely later.
        if (userInfoModel == null) {
            Logger.d("Religion", "NewUserModel");
            userInfoModel = new UserInfoModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_religiondetails, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Hidden form and disabled Save until data arrives, so the user cannot save with no
        // options loaded.
        view.setVisibility(View.GONE);
        btnSave.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);


        return v;
    }

    protected void getReligionDetails() {
        if (utils.isInternetConnected(mContext)) {
            // Without a caste model or a non-empty short name, nothing happens: no request is
            // sent, no message is shown, and the form stays hidden.
            if (casteModel != null && !utils.isEmpty(casteModel.getCastSmallName())) {
                progressBar.setVisibility(View.VISIBLE);
                RxApiCall.getApiCall().getReligion(
                        casteModel.getCastSmallName(),
                        new ApiHandler<ReligionDetailsModel>() {
                            @Override
                            public void onSuccess(ReligionDetailsModel response) {
                                // The model is kept even after the fragment is detached. The UI
                                // updates below are skipped then, because the bound views may be
                                // gone.
                                religionDetailsModel = response;

                                if (isFragmentAdded()) {
                                    btnSave.setEnabled(true);
                                    progressBar.setVisibility(View.GONE);
                                    view.setVisibility(View.VISIBLE);
                                    onAPISucess(religionDetailsModel);
                                }
                            }

                            @Override
                            public void onError(String message) {
                                // Unlike success, an error leaves the form hidden and Save
                                // disabled. Only the progress bar is cleared.
                                if (isFragmentAdded()) {
                                    showSimpleAlertView(message, "ok");
                                    progressBar.setVisibility(View.GONE);
                                }

                            }
                        });
            }
        } else {
            showInternetDialog();
        }
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        onSaveClick();
    }

    /**
     * Called after the form becomes visible, with the model just stored in religionDetailsModel.
     */
    public abstract void onAPISucess(ReligionDetailsModel religionDetails);

    protected void setSpinners() {

        if (religionDetailsModel.getHoroscopeMatchList() != null) {
            // The placeholder is inserted into the model's own list, and Spinner selects position
            // 0 by default. A server list of two options becomes three entries with the
            // placeholder shown first. A second call on the same model adds another placeholder.
            religionDetailsModel.getHoroscopeMatchList().add(0,utils.getPleaseSelect());
            horoscopeMatch = new OptionSpAdapter(mContext, R.layout.sp_text, religionDetailsModel.getHoroscopeMatchList());
            spHorocopematch.setAdapter(horoscopeMatch);
        }

        if (religionDetailsModel.getManglikList() != null) {
            religionDetailsModel.getManglikList().add(0,utils.getPleaseSelect());
            manglikMatch = new OptionSpAdapter(mContext, R.layout.sp_text, religionDetailsModel.getManglikList());
            spManglik.setAdapter(manglikMatch);
        }

        if (religionDetailsModel.getRassiList() != null) {
            religionDetailsModel.getRassiList().add(0,utils.getPleaseSelect());
            rassiMatch = new OptionSpAdapter(mContext, R.layout.sp_text, religionDetailsModel.getRassiList());
            spRassi.setAdapter(rassiMatch);
        }

        if (religionDetailsModel.getStarList() != null) {
            religionDetailsModel.getStarList().add(0,utils.getPleaseSelect());
            starMatch = new OptionSpAdapter(mContext, R.layout.sp_text, religionDetailsModel.getStarList());
            spStart.setAdapter(starMatch);
        }
    }

    /**
     * Called on each Save tap. Persisting, for example through saveSpinners, is the subclass's
     * choice.
     */
    public abstract void onSaveClick();

    /**
     * Stored user info is re-read so its other fields are kept. Only star, horoscope, manglik and
     * rassi are overwritten. If the placeholder is still selected, its OptionModel id is what gets
     * saved. A spinner left without a list has no selection and is skipped.
     */
    protected void saveSpinners() {
        userInfoModel = NewUserPreference.getUserInfo(mContext);
        for (Spinner spinner : spinnerList) {
            OptionModel optionModel = (OptionModel) spinner.getSelectedItem();
            if (optionModel == null) continue;
            // The view id picks the field, so list order does not matter. For example, a rassi
            // option with id 7 ends up in setRassi(7).
            switch (spinner.getId()) {
                case R.id.spStart:
                    userInfoModel.setStar(optionModel.getId());
                    break;

                case R.id.spHorocopematch:
                    userInfoModel.setHoroscope(optionModel.getId());
                    break;

                case R.id.spManglik:
                    userInfoModel.setManglik(optionModel.getId());
                    break;

                case R.id.spRassi:
                    userInfoModel.setRassi(optionModel.getId());
                    break;
            }
        }
        NewUserPreference.saveUserInfo(mContext, userInfoModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreateView ever bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh() {
        onSwipeToRefresh();
        // The refresh indicator is turned off right after the hook returns, regardless of whether
        // any work it started has finished.
        swipeRefreshLayout.setRefreshing(false);
    }

    public abstract void onSwipeToRefresh();
}
