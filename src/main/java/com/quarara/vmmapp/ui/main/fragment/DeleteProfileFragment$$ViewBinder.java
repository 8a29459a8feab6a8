/*
 * Binds DeleteProfileFragment's form views and its Next and Back buttons, then undoes the binding.
 * The InnerUnbinder constructor fills the fragment's fields and attaches click listeners that call
 * onDeleteProfileClick and onCancelClick. It keeps the two button views so unbind can detach those
 * listeners later.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class DeleteProfileFragment$$ViewBinder<T extends DeleteProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeleteProfileFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener; the fragment has no field for either
     * button.
     */
    private View btnNextView;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edShareExperience = finder.findRequiredViewAsType(source, R.id.edShareExperience, "field 'edShareExperience'", EditText.class);
      target.reDeleteMarrige = finder.findRequiredViewAsType(source, R.id.rgDeleteMarriage, "field 'reDeleteMarrige'", RadioGroup.class);
      target.rgReason = finder.findRequiredViewAsType(source, R.id.rgDeleteReason, "field 'rgReason'", RadioGroup.class);
      target.rbFixed = finder.findRequiredViewAsType(source, R.id.rbMarriageFixed, "field 'rbFixed'", AppCompatRadioButton.class);
      target.rbMarried = finder.findRequiredViewAsType(source, R.id.rbMarried, "field 'rbMarried'", AppCompatRadioButton.class);
      target.rbOtherReason = finder.findRequiredViewAsType(source, R.id.rbOtherReason, "field 'rbOtherReason'", AppCompatRadioButton.class);
      target.rbYes = finder.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", AppCompatRadioButton.class);
      target.rbNo = finder.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", AppCompatRadioButton.class);
      // The quoted text names the bound method in the error thrown if the layout lacks btnNext.
      View view = finder.findRequiredView(source, R.id.btnNext, "method 'onDeleteProfileClick'");
      btnNextView = view;
      // DebouncingOnClickListener lets one click through and ignores further ones until the main
      // thread has moved on, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeleteProfileClick();
        }
      });
      view = finder.findRequiredView(source, R.id.btnBack, "method 'onCancelClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edShareExperience = null;
      target.reDeleteMarrige = null;
      target.rgReason = null;
      target.rbFixed = null;
      target.rbMarried = null;
      target.rbOtherReason = null;
      target.rbYes = null;
      target.rbNo = null;

      // Listeners are removed before the references are dropped, so a later click on a retained
      // view cannot reach the fragment.
      btnNextView.setOnClickListener(null);
      btnNextView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
