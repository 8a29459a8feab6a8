/*
 * Binds the plan details screen's views to the activity's fields, wires the details button, and
 * undoes both on request. bind creates an InnerUnbinder whose constructor looks up each view in
 * source by id, checks its type and stores it on the target. The button also gets a click listener
 * that calls onPlandDetailsClick. unbind later nulls every field and detaches that listener, and
 * it may be called only once.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ErrorLayout;

public class MyPlanDetailsActivity$$ViewBinder<T extends com.quarara.vmmapp.ui.main.activity.MyPlanDetailsActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the button view between binding and unbinding; a null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.main.activity.MyPlanDetailsActivity> implements Unbinder {
        protected T target;

        private View btnPlanDetailsView;

        /**
         * findRequiredViewAsType fails with an error naming the quoted field when an id is missing
         * or its view is of another type, so the layout must contain every id listed here.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
            target.errorLayout = finder.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ErrorLayout.class);
            target.txtPlanName = finder.findRequiredViewAsType(source, R.id.txtPlanName, "field 'txtPlanName'", TextView.class);
            target.txtTotalContact = finder.findRequiredViewAsType(source, R.id.txtTotalContact, "field 'txtTotalContact'", TextView.class);
            target.txtPerMonthContact = finder.findRequiredViewAsType(source, R.id.txtPerMonthContact, "field 'txtPerMonthContact'", TextView.class);
            target.txtTakenContact = finder.findRequiredViewAsType(source, R.id.txtTakenContact, "field 'txtTakenContact'", TextView.class);
            // The button is first fetched as a plain View because that one view both fills the
            // field and takes the click listener; it is kept in btnPlanDetailsView for unbind.
            view = finder.findRequiredView(source, R.id.btnPlanDetails, "field 'btnPlanDetails' and method 'onPlandDetailsClick'");
            target.btnPlanDetails = (Button) finder.castView(view, R.id.btnPlanDetails, "field 'btnPlanDetails'");
            btnPlanDetailsView = view;
            // The debouncing listener drops a repeat click that comes before the previous one has
            // been handled, so a quick double tap calls onPlandDetailsClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View finder) {
                    target.onPlandDetailsClick();
                }
            });
            target.txtStartDate = finder.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
            target.txtEndDate = finder.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
            target.txtRemainingDays = finder.findRequiredViewAsType(source, R.id.txtRemainingDays, "field 'txtRemainingDays'", TextView.class);
            target.txtRemainingTime = finder.findRequiredViewAsType(source, R.id.txtRemainingTime, "field 'txtRemainingTime'", TextView.class);
        }

        @Override
        public void unbind() {
            // A second call finds target null and throws instead of clearing the fields again.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.progressBar = null;
            target.errorLayout = null;
            target.txtPlanName = null;
            target.txtTotalContact = null;
            target.txtPerMonthContact = null;
            target.txtTakenContact = null;
            target.btnPlanDetails = null;
            target.txtStartDate = null;
            target.txtEndDate = null;
            target.txtRemainingDays = null;
            target.txtRemainingTime = null;

            // Detaching the listener stops the button from keeping the target reachable through
            // the anonymous class.
            btnPlanDetailsView.setOnClickListener(null);
            btnPlanDetailsView = null;

            this.target = null;
        }
    }
}
