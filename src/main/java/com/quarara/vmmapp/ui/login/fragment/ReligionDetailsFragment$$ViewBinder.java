/*
 * Connects ReligionDetailsFragment's annotated fields to the views of an inflated layout, and
 * later releases them. bind takes Resources from the source's context and hands them to
 * InnerUnbinder. Its constructor resolves the four spinners, the progress bar, layout, button and
 * refresh layout, hooks the button click to onSave and reads the update label string. unbind nulls
 * the same fields and the listener. A second unbind finds target null and throws
 * IllegalStateException.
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

public class ReligionDetailsFragment$$ViewBinder<T extends ReligionDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the target and the button view so that unbind can clear the fields and remove the
   * listener set up here.
   */
  protected static class InnerUnbinder<T extends ReligionDetailsFragment> implements Unbinder {
    protected T target;

    private View btnSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // A required lookup throws when the id is absent or the view is not the requested type. A
      // missing view is therefore reported during binding, not later as a null field.
      target.spHorocopematch = finder.findRequiredViewAsType(source, R.id.spHorocopematch, "field 'spHorocopematch'", Spinner.class);
      target.spManglik = finder.findRequiredViewAsType(source, R.id.spManglik, "field 'spManglik'", Spinner.class);
      target.spStart = finder.findRequiredViewAsType(source, R.id.spStart, "field 'spStart'", Spinner.class);
      target.spRassi = finder.findRequiredViewAsType(source, R.id.spRassi, "field 'spRassi'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.religionDetailsLayout, "field 'view'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
      btnSaveView = view;
      // The debouncing listener ignores clicks that come before the main thread re-enables it, so
      // a rapid double tap reaches onSave only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      // Looking up the four ids again yields the same Spinner objects as the single fields. They
      // are ordered horoscope, manglik, star, rassi, matching the annotation's id order.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spHorocopematch, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spManglik, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spStart, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spRassi, "field 'spinnerList'"));
      target.updateLabel = res.getString(R.string.update_label);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spHorocopematch = null;
      target.spManglik = null;
      target.spStart = null;
      target.spRassi = null;
      target.progressBar = null;
      target.view = null;
      target.btnSave = null;
      target.swipeRefreshLayout = null;
      target.spinnerList = null;

      // Removing the listener stops a later tap on the button from calling into a fragment whose
      // fields are already null.
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;

      this.target = null;
    }
  }
}
