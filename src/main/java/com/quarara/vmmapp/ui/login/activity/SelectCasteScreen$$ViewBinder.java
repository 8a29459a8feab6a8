/*
 * Binds the views and string resources that SelectCasteScreen declares to its fields, and connects
 * the continue button to onSelectCaste. bind takes Resources from the source's context and passes
 * everything to InnerUnbinder, whose constructor does every lookup. unbind later nulls the same
 * view fields and detaches the click listener. Each unbinder can be cleared only once.
 */
package com.quarara.vmmapp.ui.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ErrorLayout;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

public class SelectCasteScreen$$ViewBinder<T extends SelectCasteScreen> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Resources are taken from the source's context so the constructor can read the two string
        // labels along with the views.
        Context context = finder.getContext(source);
        Resources res = context.getResources();

        return new InnerUnbinder<>(target, finder, source, res);
    }

    /**
     * Holds the target from construction until unbind, which uses a null target to detect a second
     * call.
     */
    protected static class InnerUnbinder<T extends SelectCasteScreen> implements Unbinder {
        protected T target;
        /**
         * Kept apart from target.btnContinue so unbind can still remove the click listener after
         * that field is nulled.
         */
        private View btnContinueView;

        protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
            this.target = target;

            View view;
            // A required lookup fails when the id is absent from the layout, and the description
            // names both the field and the click method that need it.
            view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onSelectCaste'");
            target.btnContinue = (Button) finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
            btnContinueView = view;
            // A debouncing listener drops repeat clicks that arrive in quick succession, so
            // onSelectCaste runs once per burst of taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSelectCaste();
                }
            });
            target.spinner = finder.findRequiredViewAsType(source, R.id.spSelectCaste, "field 'spinner'", Spinner.class);
            target.tvText = finder.findRequiredViewAsType(source, R.id.tvSelectCasteMsg, "field 'tvText'", TextView.class);
            target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
            target.rgGroup = finder.findRequiredViewAsType(source, R.id.toggle, "field 'rgGroup'", RadioGroup.class);
            target.rbMale = finder.findRequiredViewAsType(source, R.id.genderMale, "field 'rbMale'", AppCompatRadioButton.class);
            target.rbFemale = finder.findRequiredViewAsType(source, R.id.genderFemale, "field 'rbFemale'", AppCompatRadioButton.class);
            target.noInternetConnectionLayout = finder.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetConnectionLayout'", NoInternetConnectionLayout.class);
            target.mainLayout = finder.findRequiredViewAsType(source, R.id.rSelectCasteLayout, "field 'mainLayout'", RelativeLayout.class);
            target.errorLayout = finder.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ErrorLayout.class);
            target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
            target.ivSelectCasteBackGround = finder.findRequiredViewAsType(source, R.id.ivSelectCasteBackGround, "field 'ivSelectCasteBackGround'", ImageView.class);
            // These two strings are plain values rather than views, and unbind leaves them in
            // place.
            target.registerUserLabel = res.getString(R.string.Login);
            target.newUserLabel = res.getString(R.string.new_user_label);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of touching
            // a cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnContinue = null;
            target.spinner = null;
            target.tvText = null;
            target.progressBar = null;
            target.rgGroup = null;
            target.rbMale = null;
            target.rbFemale = null;
            target.noInternetConnectionLayout = null;
            target.mainLayout = null;
            target.errorLayout = null;
            target.ivLogo = null;
            target.ivSelectCasteBackGround = null;

            // Goes through the saved view because target.btnContinue was nulled above.
            btnContinueView.setOnClickListener(null);
            btnContinueView = null;

            this.target = null;
        }
    }
}
