/*
 * A horizontal footer bar with four action buttons (favourite, send interest, request photo,
 * request contact) and a photo count label; it passes taps to a RequestClicks listener and runs
 * the matching server requests. Each constructor inflates the layout, then loads the stored user
 * and the first account plan. Taps are gated: the user must have photos, and a contact request
 * also needs a paid plan, otherwise an upgrade alert offers the membership screen. The public
 * request methods swap a button for its progress bar while the call runs, then show the server's
 * message.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.callback.RequestClicks;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.MembershipPlanActivity;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Utils;

import java.util.Map;

public class RequestFooter extends LinearLayout implements View.OnClickListener {
    private TextView tvFav, tvSendInterest, tvRequestPhoto, tvContact, tvPhotoCount;
    private ProgressBar pbFav, pbSendInterest, pbContact;
    private Context mContext;
    private RequestClicks requestClicks;
    private Utils utils;
    private RxApiCall apiCall;
    private UserObject userObject;
    /**
     * Stays null when the user's account details list is empty; a contact tap then always leads to
     * the upgrade alert.
     */
    private MyPlanModel myPlanModel;

    public RequestFooter(Context context) {
        super(context);
        // Views are built before user state is loaded, so both exist before any click can reach
        // onClick.
        initViews(context);
        initObject(context);
    }

    public RequestFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initObject(context);
    }

    public RequestFooter(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews(context);
        initObject(context);
    }

    private void initObject(Context context) {
        this.mContext = context;
        // Read once here; nothing in this class refreshes it, so the photo and plan checks in
        // onClick use the state from construction time.
        this.userObject = ResponsePreference.getUserObject(context);
        this.utils = Utils.getUtils();
        this.apiCall = RxApiCall.getApiCall();
        // Only the first entry of the account details is used as the current plan.
        if (!utils.isArrayListEmpty(userObject.getAccountDetails())) {
            myPlanModel = userObject.getAccountDetails().get(0);
        }
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the footer's own children.
        View view = layoutInflater.inflate(R.layout.request_footer, this, true);
        tvFav = (TextView) view.findViewById(R.id.tvFav);
        tvFav.setOnClickListener(this);
        tvFav.setTypeface(FontFace.getFontFace(context).getFaceLight());

        tvSendInterest = (TextView) view.findViewById(R.id.tvSendInterest);
        tvSendInterest.setOnClickListener(this);
        tvSendInterest.setTypeface(FontFace.getFontFace(context).getFaceLight());

        tvRequestPhoto = (TextView) view.findViewById(R.id.tvRequestPhoto);
        tvRequestPhoto.setOnClickListener(this);
        tvRequestPhoto.setTypeface(FontFace.getFontFace(context).getFaceLight());

        tvContact = (TextView) view.findViewById(R.id.tvContact);
        tvContact.setOnClickListener(this);
        tvContact.setTypeface(FontFace.getFontFace(context).getFaceLight());

        // There is no progress bar for the photo request, so requestPhoto shows no loading state.
        pbFav = (ProgressBar) view.findViewById(R.id.progressBarFav);
        pbContact = (ProgressBar) view.findViewById(R.id.progressBarRequestContact);
        pbSendInterest = (ProgressBar) view.findViewById(R.id.progressBarSendInterest);

        // The count label gets no click listener; it only shows text set through setPhotoCount.
        tvPhotoCount = (TextView) view.findViewById(R.id.tvAlbumCount);
        tvPhotoCount.setTypeface(FontFace.getFontFace(context).getFaceLight());
    }

    public TextView getTvFav() {
        return tvFav;
    }

    public TextView getTvContact() {
        return tvContact;
    }

    public TextView getTvSendInterest() {
        return tvSendInterest;
    }

    public TextView getTvRequestPhoto() {
        return tvRequestPhoto;
    }

    /**
     * May be left null; gated taps then do nothing after passing their checks.
     */
    public void setRequestClickListener(RequestClicks requestClickListener) {
        this.requestClicks = requestClickListener;
    }

    @Override
    public void onClick(View view) {
        // The photo gate covers every button: a user with an empty photo list who taps favourite
        // is sent to the add-photo prompt, and no listener method is called.
        if (!utils.isArrayListEmpty(userObject.getPhotoModels())) {
            switch (view.getId()) {

                // The listener is reached only when a plan exists and isPaid is true; a null plan
                // or an unpaid one both show the upgrade alert.
                case R.id.tvContact:
                    if (myPlanModel != null) {
                        if (myPlanModel.isPaid()) {
                            if (requestClicks != null)
                                requestClicks.onRequestContactClick();
                        } else {
                            showUpdateAccount();
                        }
                    } else {
                        showUpdateAccount();
                    }
                    break;
                case R.id.tvFav:
                    if (requestClicks != null)
                        requestClicks.onFavouriteClick();
                    break;
                case R.id.tvRequestPhoto:
                    if (requestClicks != null)
                        requestClicks.onRequestPhotoClick();
                    break;
                case R.id.tvSendInterest:
                    if (requestClicks != null)
                        requestClicks.onSendInterestClick();
                    break;

            }
        } else {
            utils.showAddPhoto(mContext);
        }
    }

    /**
     * Pressing the alert's OK button opens MembershipPlanActivity from the stored context; the no
     * branch is left empty, so dismissing does nothing.
     */
    private void showUpdateAccount() {
        utils.showSimpleAlertView(mContext, mContext.getString(R.string.msg_upgrade_account), mContext.getString(R.string.label_ok), new AlertListener() {
            @Override
            public void onYesPressed() {
                mContext.startActivity(new Intent(mContext, MembershipPlanActivity.class));
            }

            @Override
            public void onNoPressed() {

            }
        });
    }

    /**
     * casteSmallName and body are passed through unchanged. INVISIBLE rather than GONE keeps the
     * button's space, so the bar does not shift while the progress bar takes its place.
     */
    public void sendInterest(String casteSmallName, Map<String, String> body) {
        tvSendInterest.setVisibility(INVISIBLE);
        pbSendInterest.setVisibility(VISIBLE);
        apiCall.requestSendInterest(casteSmallName, body, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                // Both callbacks restore the button first, so the bar returns to normal whether
                // the call succeeds or fails.
                tvSendInterest.setVisibility(VISIBLE);
                pbSendInterest.setVisibility(INVISIBLE);
                // A null response or an empty message only restores the button; no alert is shown.
                if (response != null) {
                    if (!utils.isEmpty(response.getMessage()))
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                }
            }

            @Override
            public void onError(String error) {
                tvSendInterest.setVisibility(VISIBLE);
                pbSendInterest.setVisibility(INVISIBLE);
                // The error text from the handler is shown as is, in a single-button alert.
                utils.showSimpleAlertView(mContext, error, mContext.getString(R.string.label_ok));
            }
        });
    }

    /**
     * The button stays visible and clickable while this call runs, so repeated taps can send
     * repeated requests.
     */
    public void requestPhoto(String casteSmallName, Map<String, String> body) {
        apiCall.requestPhoto(casteSmallName, body, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                if (response != null) {
                    if (!utils.isEmpty(response.getMessage()))
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                }
            }

            @Override
            public void onError(String error) {
                utils.showSimpleAlertView(mContext, error, mContext.getString(R.string.label_ok));
            }
        });
    }

    /**
     * Follows the same pattern as sendInterest, using the contact button and its progress bar; the
     * upgrade gate is applied only in onClick, not here.
     */
    public void requestContact(String casteSmallName, Map<String, String> body) {
        tvContact.setVisibility(INVISIBLE);
        pbContact.setVisibility(VISIBLE);
        apiCall.requestContact(casteSmallName, body, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                tvContact.setVisibility(VISIBLE);
                pbContact.setVisibility(INVISIBLE);
                if (response != null) {
                    if (!utils.isEmpty(response.getMessage()))
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                }
            }

            @Override
            public void onError(String error) {
                tvContact.setVisibility(VISIBLE);
                pbContact.setVisibility(INVISIBLE);
                utils.showSimpleAlertView(mContext, error, mContext.getString(R.string.label_ok));
            }
        });
    }

    /**
     * Follows the same pattern as sendInterest for the favourite button; each call toggles the
     * progress bar, and the alert is shown only when the server returns a non-empty message.
     */
    public void requestFav(String casteSmallName, Map<String, String> body) {
        tvFav.setVisibility(INVISIBLE);
        pbFav.setVisibility(VISIBLE);
        apiCall.requestFavorite(casteSmallName, body, new ApiHandler<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                tvFav.setVisibility(VISIBLE);
                pbFav.setVisibility(INVISIBLE);
                if (response != null) {
                    if (!utils.isEmpty(response.getMessage()))
                        utils.showSimpleAlertView(mContext, response.getMessage(), mContext.getString(R.string.label_ok));
                }
            }

            @Override
            public void onError(String error) {
                tvFav.setVisibility(VISIBLE);
                pbFav.setVisibility(INVISIBLE);
                utils.showSimpleAlertView(mContext, error, mContext.getString(R.string.label_ok));
            }
        });
    }

    public void setPhotoCount(int count) {
        // The int is converted to a String because setText with an int would treat it as a string
        // resource id; a count of 3 is shown as "3".
        tvPhotoCount.setText(String.valueOf(count));
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and applies it to the
     * count label only.
     */
    public void setPhotoCountVisibility(int visibility) {
        tvPhotoCount.setVisibility(visibility);
    }
}
