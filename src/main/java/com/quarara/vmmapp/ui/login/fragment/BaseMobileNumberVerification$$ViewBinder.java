/*
 * Connects a BaseMobileNumberVerification's annotated fields to the views of its layout, and later
 * undoes that link. bind reads the resources of the source's context and passes them, with the
 * finder, to an InnerUnbinder. Its constructor fills the target's fields and attaches the request
 * button's click handler. unbind then clears those fields and the handler; for that the unbinder
 * keeps the target and the button view.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class BaseMobileNumberVerification$$ViewBinder<T extends com.quarara.vmmapp.ui.login.fragment.BaseMobileNumberVerification> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.login.fragment.BaseMobileNumberVerification> implements Unbinder {
    protected T target;

    private View btnRequestOtpView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Each required lookup fails with an error naming the quoted field when its id is absent
      // from the layout, so the layout must hold every id used here.
      target.edMobileNum = finder.findRequiredViewAsType(source, R.id.edMobileNumber, "field 'edMobileNum'", EditText.class);
      target.edOtp = finder.findRequiredViewAsType(source, R.id.edOtp, "field 'edOtp'", EditText.class);
      target.tvLabel = finder.findRequiredViewAsType(source, R.id.tvOtpLabel, "field 'tvLabel'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btnRequestOtp, "field 'btnRequestOtp' and method 'onRequestOtpClick'");
      target.btnRequestOtp = (Button) finder.castView(view, R.id.btnRequestOtp, "field 'btnRequestOtp'");
      btnRequestOtpView = view;
      // Debounced, so rapid repeat taps reach onRequestOtpClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRequestOtpClick();
        }
      });
      // The list holds the same two EditText instances as edMobileNum and edOtp, in that order.
      target.editTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.edMobileNumber, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edOtp, "field 'editTexts'"));
      target.verifyOtp = res.getString(R.string.verify_otp_label);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first one cleared the target. The verifyOtp
      // string is left in place because it holds no view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edMobileNum = null;
      target.edOtp = null;
      target.tvLabel = null;
      target.btnRequestOtp = null;
      target.editTexts = null;

      btnRequestOtpView.setOnClickListener(null);
      btnRequestOtpView = null;

      this.target = null;
    }
  }
}
