/*
 * Connects LifeStyleDetailsFragment's annotated fields to the views of an inflated layout, and
 * later releases them. bind reads Resources from the source's context and passes everything to
 * InnerUnbinder. Its constructor looks up each view, wires the save button's click to onSave and
 * fills the string field. The returned Unbinder's unbind clears those fields and removes the click
 * listener. unbind can run only once per bind: a second call finds target null and throws.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class LifeStyleDetailsFragment$$ViewBinder<T extends LifeStyleDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the target and the button view so that unbind can later null the fields and detach the
   * listener this constructor attached.
   */
  protected static class InnerUnbinder<T extends LifeStyleDetailsFragment> implements Unbinder {
    protected T target;

    private View btnSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing from the source or the view has a
      // different type. Binding therefore fails at once instead of leaving a field null.
      target.spEatingHabits = finder.findRequiredViewAsType(source, R.id.spEatingHabits, "field 'spEatingHabits'", Spinner.class);
      target.spDrikingHabits = finder.findRequiredViewAsType(source, R.id.spDrikingHabits, "field 'spDrikingHabits'", Spinner.class);
      target.spSmokingHabits = finder.findRequiredViewAsType(source, R.id.spSmokingHabits, "field 'spSmokingHabits'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.lifeStyleDetailsLayout, "field 'view'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
      btnSaveView = view;
      // The debouncing listener drops clicks that arrive before the main thread re-enables it. A
      // quick double tap therefore calls onSave only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      // The list is built by looking up the same three ids again. Its entries are the same Spinner
      // objects as the single fields, in the order eating, drinking, smoking.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spEatingHabits, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spDrikingHabits, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spSmokingHabits, "field 'spinnerList'"));
      target.updateLabel = res.getString(R.string.update_label);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spEatingHabits = null;
      target.spDrikingHabits = null;
      target.spSmokingHabits = null;
      target.progressBar = null;
      target.view = null;
      target.btnSave = null;
      target.swipeRefreshLayout = null;
      target.spinnerList = null;

      // Detaching the listener keeps a click on a still-attached button from calling onSave after
      // the fragment's fields are cleared.
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;

      this.target = null;
    }
  }
}
