/*
 * Looks up each view the login screen needs, stores it into the screen's fields, and wires three
 * clickable views to the screen's handler methods. bind only creates an InnerUnbinder, and that
 * constructor does all the lookups through the Finder. Each lookup is required, so a missing id or
 * a wrong view type fails with the description string, which names the field and any method.
 * unbind clears every field and listener and may run once per bind.
 */
package com.quarara.vmmapp.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

/**
 * T is bounded by LoginScreen so that the code can assign the screen's package-visible view fields
 * and call its handler methods directly.
 */
public class LoginScreen$$ViewBinder<T extends com.quarara.vmmapp.ui.login.activity.LoginScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind; target being null
   * marks an instance already unbound.
   */
  protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.login.activity.LoginScreen> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener; the matching field on target is
     * cleared separately.
     */
    private View btnLoginView;

    private View btnForgotPasswordView;

    private View btnNewUserView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edEmailAddress = finder.findRequiredViewAsType(source, R.id.edemailAddress, "field 'edEmailAddress'", EditText.class);
      target.edPassword = finder.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
      target.ivBanner = finder.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
      View view;
      // The raw View is fetched first, not through findRequiredViewAsType, because the same
      // instance is needed both for the cast field and for the listener.
      view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLogin'");
      target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
      btnLoginView = view;
      // The debouncing listener drops repeat clicks in quick succession, so a double tap does not
      // start two login requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLogin();
        }
      });
      // The view with id btnForgotPassword is bound to the field txtForgotPassword, which is a
      // TextView, not a Button.
      view = finder.findRequiredView(source, R.id.btnForgotPassword, "field 'txtForgotPassword' and method 'onForgotPassword'");
      target.txtForgotPassword = finder.castView(view, R.id.btnForgotPassword, "field 'txtForgotPassword'");
      btnForgotPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onForgotPassword();
        }
      });
      view = finder.findRequiredView(source, R.id.btnNewUser, "field 'btnNewUser' and method 'createNewUser'");
      target.btnNewUser = finder.castView(view, R.id.btnNewUser, "field 'btnNewUser'");
      btnNewUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createNewUser();
        }
      });
      target.tvSelectCaste = finder.findRequiredViewAsType(source, R.id.tvSelectCaste, "field 'tvSelectCaste'", TextView.class);
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edEmailAddress = null;
      target.edPassword = null;
      target.ivBanner = null;
      target.btnLogin = null;
      target.txtForgotPassword = null;
      target.btnNewUser = null;
      target.tvSelectCaste = null;
      target.ivLogo = null;

      // Removing each listener drops the anonymous listener, which holds a reference to target,
      // from a view that may outlive the screen.
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      btnForgotPasswordView.setOnClickListener(null);
      btnForgotPasswordView = null;
      btnNewUserView.setOnClickListener(null);
      btnNewUserView = null;

      this.target = null;
    }
  }
}
