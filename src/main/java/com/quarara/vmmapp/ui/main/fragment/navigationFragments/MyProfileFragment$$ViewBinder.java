/*
 * Connects MyProfileFragment's annotated fields and click handlers to the views in its inflated
 * layout. bind creates an InnerUnbinder. Its constructor looks up each required view in the
 * source, casts it into the matching field on the target, and attaches debouncing click listeners
 * that forward to the fragment's handler methods. unbind reverses this: it clears every field,
 * detaches the listeners and drops the target, and it may be called only once.
 */
package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

public class MyProfileFragment$$ViewBinder<T extends com.quarara.vmmapp.ui.main.fragment.navigationFragments.MyProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor; the returned object is what the
    // fragment keeps so it can undo the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.main.fragment.navigationFragments.MyProfileFragment> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here so unbind can still remove its listener after the target's
     * fields are cleared.
     */
    private View viewTxtClickHere;

    private View viewBtnAddPhoto;

    private View viewIvProfilePhoto;

    private View viewIvUpdatePhoto;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing, the finder throws with the quoted
      // description, which names the field that could not be bound.
      target.ivProfilePhoto = finder.findRequiredViewAsType(source, R.id.ivProfilePhotoLoader, "field 'ivProfilePhoto'", ProfilePhotoLoader.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
      target.tvProfileName = finder.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
      target.tvEmailAddress = finder.findRequiredViewAsType(source, R.id.txtEmailAddress, "field 'tvEmailAddress'", TextView.class);
      target.tvMobileNumber = finder.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'tvMobileNumber'", TextView.class);
      // This view is both stored in a field and given a click handler, so one lookup serves both
      // and the description names both.
      View view = finder.findRequiredView(source, R.id.txtClickHere, "field 'txtClickHere' and method 'onPlanDetailClick'");
      target.txtClickHere = finder.castView(view, R.id.txtClickHere, "field 'txtClickHere'");
      viewTxtClickHere = view;
      // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
      // a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onPlanDetailClick();
        }
      });
      target.tvPlanId = finder.findRequiredViewAsType(source, R.id.txtPlanType, "field 'tvPlanId'", TextView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
      view = finder.findRequiredView(source, R.id.btnAddPhoto, "field 'btnAddPhoto' and method 'onClick'");
      target.btnAddPhoto = finder.castView(view, R.id.btnAddPhoto, "field 'btnAddPhoto'");
      viewBtnAddPhoto = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      // R.id.ivProfilePhoto is a different view from the ivProfilePhotoLoader bound above; it only
      // gets a click handler, and that handler shares onClick with btnAddPhoto.
      view = finder.findRequiredView(source, R.id.ivProfilePhoto, "method 'onClick'");
      viewIvProfilePhoto = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
      view = finder.findRequiredView(source, R.id.ivUpdatePhoto, "method 'onUpdateClick'");
      viewIvUpdatePhoto = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onUpdateClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivProfilePhoto = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.tvProfileName = null;
      target.tvEmailAddress = null;
      target.tvMobileNumber = null;
      target.txtClickHere = null;
      target.tvPlanId = null;
      target.swipeRefreshLayout = null;
      target.appBarLayout = null;
      target.btnAddPhoto = null;
      target.progressBar = null;

      // Removing the listeners stops these views from holding the anonymous listeners, each of
      // which keeps a reference to the target.
      viewTxtClickHere.setOnClickListener(null);
      viewTxtClickHere = null;
      viewBtnAddPhoto.setOnClickListener(null);
      viewBtnAddPhoto = null;
      viewIvProfilePhoto.setOnClickListener(null);
      viewIvProfilePhoto = null;
      viewIvUpdatePhoto.setOnClickListener(null);
      viewIvUpdatePhoto = null;

      // Clearing target marks the bindings as released for the check at the top of this method.
      this.target = null;
    }
  }
}
