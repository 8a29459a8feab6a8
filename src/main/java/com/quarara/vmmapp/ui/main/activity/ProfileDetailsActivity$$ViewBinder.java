/*
 * Binds ProfileDetailsActivity's layout views into the activity's fields and links the
 * photo-request button to onRequestPhoto. bind creates an InnerUnbinder, and its constructor does
 * every lookup. unbind later nulls the same fields and removes the button listener, so the views
 * can be released. Bindings can be cleared only once; a second unbind throws.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.quarara.vmmapp.widget.ProfilePhotoLoader;
import com.quarara.vmmapp.widget.RequestFooter;

public class ProfileDetailsActivity$$ViewBinder<T extends ProfileDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so the returned Unbinder already holds the target
    // and keeps it until unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfileDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the button view so unbind can remove the listener from the same view it was set on.
     */
    private View requestPhotoView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup raises an error when the id is absent from source. The quoted text
      // names the field in that error.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.profileDetailstoolbar, "field 'toolbar'", Toolbar.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.profileDetailsPager, "field 'viewPager'", ViewPager.class);
      target.ivProfilePhoto = finder.findRequiredViewAsType(source, R.id.ivProfileDescriptionPhotoLoader, "field 'ivProfilePhoto'", ProfilePhotoLoader.class);
      target.tab = finder.findRequiredViewAsType(source, R.id.profileDetailsTab, "field 'tab'", TabLayout.class);
      target.requestFooter = finder.findRequiredViewAsType(source, R.id.profile_details_footer, "field 'requestFooter'", RequestFooter.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      // The button is found once as a plain View, so the same instance serves both the field cast
      // below and the click listener.
      View view = finder.findRequiredView(source, R.id.btnRequestPhoto, "field 'btnRequestPhoto' and method 'onRequestPhoto'");
      target.btnRequestPhoto = (Button) finder.castView(view, R.id.btnRequestPhoto, "field 'btnRequestPhoto'");
      requestPhotoView = view;
      // The debouncing listener collapses rapid repeated taps into a single onRequestPhoto call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRequestPhoto();
        }
      });
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.errorLayout = finder.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ErrorLayout.class);
      target.txtProfileName = finder.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.viewPager = null;
      target.ivProfilePhoto = null;
      target.tab = null;
      target.requestFooter = null;
      target.appBarLayout = null;
      target.collapsingToolbarLayout = null;
      target.btnRequestPhoto = null;
      target.progressBar = null;
      target.errorLayout = null;
      target.txtProfileName = null;

      // Detaching the listener drops the anonymous class's hold on the activity before the view
      // reference is cleared.
      requestPhotoView.setOnClickListener(null);
      requestPhotoView = null;

      this.target = null;
    }
  }
}
