/*
 * Shows one membership plan passed in through the fragment arguments: its feature list, price,
 * discount, payable total and SMS counts. The payable total is the plan total minus the discount.
 * The upgrade button shows only when the plan total parses as a positive integer. A click starts
 * WebViewActivity with payment extras, and those extras include the payable amount, an order id
 * built from the caste short name and user id, and redirect and cancel URLs.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.ccavenue.activity.WebViewActivity;
import com.quarara.vmmapp.model.PlanDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.ui.main.adapter.DividerItemDecoration;
import com.quarara.vmmapp.ui.main.adapter.MemberShipPlanAdapter;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Logger;

public class PlanFragment extends BaseFragment {

    private Context mContext;
    @BindView(R.id.recyler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnUpgrade)
    Button btnUpgrade;
    @BindView(R.id.txtPlanAmount)
    TextView txtPlanAmount;
    @BindView(R.id.txtPlanDiscount)
    TextView txtPlanDiscount;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtSMSperMonth)
    TextView txtSMSperMonth;
    @BindView(R.id.txtTotalSMSCount)
    TextView txtTotalSMS;

    Unbinder unbinder;
    private PlanDetailsModel planDetailsModel;
    /**
     * Written by setPlanDetails and sent as the payment amount; it stays 0 when the plan total is
     * empty.
     */
    private double totalAmount = 0;

    /**
     * Creating the fragment here is required: onCreate reads the model back from "planModel", and
     * onCreateView dereferences it without a null check.
     */
    public static PlanFragment newInstance(PlanDetailsModel modules) {
        PlanFragment fragment = new PlanFragment();
        Bundle args = new Bundle();
        args.putSerializable("planModel", modules);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            planDetailsModel = (PlanDetailsModel) getArguments().getSerializable("planModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        btnUpgrade.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        MemberShipPlanAdapter mAdapter = new MemberShipPlanAdapter(planDetailsModel.getFeaturesModels());
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, ContextCompat.getDrawable(mContext, R.drawable.list_divider)));
        recyclerView.setAdapter(mAdapter);
        // Integer.parseInt decides whether the button is shown. A total such as "499.00" fails to
        // parse, so planAmount stays 0 and the button is hidden. The exception is caught and
        // printed.
        int planAmount = 0;
        if (!utils.isEmpty(planDetailsModel.getTotalAmount())) {
            try {
                planAmount = Integer.parseInt(planDetailsModel.getTotalAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        btnUpgrade.setVisibility(planAmount > 0 ? View.VISIBLE : View.GONE);
        btnUpgrade.setTypeface(FontFace.getFontFace(mContext).getFaceSemiBold());

        setPlanDetails();
        return view;
    }

    private void setPlanDetails() {
        double discount = 0;
        // The discount label shows any non-empty text, but the value is subtracted only when
        // utils.isNumber accepts it; otherwise it counts as 0.
        if (!utils.isEmpty(planDetailsModel.getDiscountAmount())) {
            txtPlanDiscount.setText(mContext.getString(R.string.label_discount, planDetailsModel.getDiscountAmount()));
            if (utils.isNumber(planDetailsModel.getDiscountAmount())) {
                discount = utils.convertToLong(planDetailsModel.getDiscountAmount());
            }
        }
        Logger.d("Discount", discount + "");
        if (!utils.isEmpty(planDetailsModel.getTotalAmount())) {
            double totalPrice = 0;
            txtPlanAmount.setText(mContext.getString(R.string.label_total_amount, planDetailsModel.getTotalAmount()));
            if (utils.isNumber(planDetailsModel.getTotalAmount())) {
                totalPrice = utils.convertToLong(planDetailsModel.getTotalAmount());
            }
            // For example, a total of "1000" and a discount of "200" give 800, which formatDouble
            // renders on the button and in the total label.
            totalAmount = totalPrice - discount;
            Logger.d("totalAmount", totalAmount + "");

            btnUpgrade.setText(mContext.getString(R.string.label_proceed_to_pay, utils.formatDouble(totalAmount)));
            txtTotalPrice.setText(mContext.getString(R.string.label_total_amount, utils.formatDouble(totalAmount)));
        }
        // The SMS counts are shown as text only and take no part in the amount.
        if (!utils.isEmpty(planDetailsModel.getPermonthsCount())) {
            txtSMSperMonth.setText(mContext.getString(R.string.label_per_month_sms, planDetailsModel.getPermonthsCount()));
        }
        if (!utils.isEmpty(planDetailsModel.getTotalCount())) {
            txtTotalSMS.setText(mContext.getString(R.string.label_total_sms, planDetailsModel.getTotalCount()));
        }
    }

    @OnClick(R.id.btnUpgrade)
    public void onUpgradePlanClick() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("access_code", "YOUR_ACCESS_CODE");
        intent.putExtra("merchant_id", "YOUR_MERCHANT_ID");
        intent.putExtra("order_id", getCasteSmallName() + "-" + getUserid());
        intent.putExtra("currency", "INR");
        intent.putExtra("amount", String.valueOf(totalAmount));

        intent.putExtra("billing_name", getPaymentFullName());
        intent.putExtra("billing_email", getEmailAddress());
        intent.putExtra("billing_tel", getMobilNumber());
        intent.putExtra("userid", getUserid());
        intent.putExtra("planid", planDetailsModel.getPlanId());
        intent.putExtra("auth_token", ResponsePreference.getAuthToken(mContext));
        intent.putExtra("redirect_url", RxApiCall.getApiCall().getRedirectUrl(getCasteSmallName()) + planDetailsModel.getPlanId());
        intent.putExtra("cancel_url", RxApiCall.getApiCall().getCancelUrl(getCasteSmallName()));
        intent.putExtra("rsa_key_url", System.getProperty("vmmapp.server", "https://payments.example/") + "GetRSA.php");
        intent.putExtra("CastName", getCasteSmallName());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it runs only here, once for each view made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
