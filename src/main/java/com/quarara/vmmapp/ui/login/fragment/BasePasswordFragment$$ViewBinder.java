/*
 * Links a BasePasswordFragment's annotated fields to the views of its layout and removes those
 * links on request. bind gets the resources of the source's context and builds an InnerUnbinder.
 * Its constructor fills the target's view fields, the editTexts list and the label string, and it
 * routes the back and change-password buttons to onCancelClick and onSaveClick through debounced
 * listeners. The unbinder keeps the target and both button views so unbind can clear the fields
 * and the listeners.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class BasePasswordFragment$$ViewBinder<T extends com.quarara.vmmapp.ui.login.fragment.BasePasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.login.fragment.BasePasswordFragment> implements Unbinder {
    protected T target;

    private View btnBackView;

    private View btnChangePasswordView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Fields get the ids exactly as written: edConfirmPassword receives edNewPassword and
      // edNewPassword receives edOldPassword, matching the fragment's annotations. A missing id
      // fails with the quoted field name.
      target.edConfirmPassword = finder.findRequiredViewAsType(source, R.id.edNewPassword, "field 'edConfirmPassword'", EditText.class);
      target.edNewPassword = finder.findRequiredViewAsType(source, R.id.edOldPassword, "field 'edNewPassword'", EditText.class);
      target.edEmailAddress = finder.findRequiredViewAsType(source, R.id.edemailAddress, "field 'edEmailAddress'", EditText.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.chShowPassword, "field 'checkBox'", CheckBox.class);
      target.tvEmailLabel = finder.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailLabel'", TextView.class);
      View view;
      // The back button is looked up only to attach its handler; no target field stores it.
      view = finder.findRequiredView(source, R.id.btnBack, "method 'onCancelClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelClick();
        }
      });
      // Same pattern for the change-password button, whose taps reach onSaveClick.
      view = finder.findRequiredView(source, R.id.btnChangePassword, "method 'onSaveClick'");
      btnChangePasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveClick();
        }
      });
      // The list holds the same three EditText instances as the single fields, ordered by the ids
      // edNewPassword, edOldPassword, edemailAddress.
      target.editTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.edNewPassword, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edOldPassword, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edemailAddress, "field 'editTexts'"));
      target.oldPasswordLabel = res.getString(R.string.old_password);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here. oldPasswordLabel stays set because it holds no
      // view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edConfirmPassword = null;
      target.edNewPassword = null;
      target.edEmailAddress = null;
      target.checkBox = null;
      target.tvEmailLabel = null;
      target.editTexts = null;

      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnChangePasswordView.setOnClickListener(null);
      btnChangePasswordView = null;

      this.target = null;
    }
  }
}
