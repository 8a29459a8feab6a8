/*
 * Binds PlanFragment's @BindView fields to views in the inflated layout and routes btnUpgrade
 * clicks to onUpgradePlanClick. PlanFragment calls bind once in onCreateView and calls unbind from
 * onDestroyView. unbind nulls every field and removes the click listener.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class PlanFragment$$ViewBinder<T extends PlanFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the clicked view so that unbind can clear both.
     */
    protected static class InnerUnbinder<T extends PlanFragment> implements Unbinder {
        protected T target;
        private View view2131296327;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredView throws if the layout lacks the id; the quoted text names the field
            // in that error.
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recyclerView'", RecyclerView.class);
            View view = finder.findRequiredView(source, R.id.btnUpgrade, "field 'btnUpgrade' and method 'onUpgradePlanClick'");
            target.btnUpgrade = (Button) finder.castView(view, R.id.btnUpgrade, "field 'btnUpgrade'");
            view2131296327 = view;
            // DebouncingOnClickListener drops a second click that comes before the first has been
            // handled, so one tap starts one payment screen.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onUpgradePlanClick();
                }
            });
            target.txtPlanAmount = finder.findRequiredViewAsType(source, R.id.txtPlanAmount, "field 'txtPlanAmount'", TextView.class);
            target.txtPlanDiscount = finder.findRequiredViewAsType(source, R.id.txtPlanDiscount, "field 'txtPlanDiscount'", TextView.class);
            target.txtTotalPrice = finder.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
            target.txtSMSperMonth = finder.findRequiredViewAsType(source, R.id.txtSMSperMonth, "field 'txtSMSperMonth'", TextView.class);
            target.txtTotalSMS = finder.findRequiredViewAsType(source, R.id.txtTotalSMSCount, "field 'txtTotalSMS'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerView = null;
            target.btnUpgrade = null;
            target.txtPlanAmount = null;
            target.txtPlanDiscount = null;
            target.txtTotalPrice = null;
            target.txtSMSperMonth = null;
            target.txtTotalSMS = null;

            // Removing the listener stops the view from keeping a reference to the fragment
            // through the anonymous class.
            view2131296327.setOnClickListener(null);
            view2131296327 = null;

            this.target = null;
        }
    }
}
