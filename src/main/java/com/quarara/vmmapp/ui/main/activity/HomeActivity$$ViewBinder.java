/*
 * Binds HomeActivity's views by id into its fields, makes the upgrade button call upgradePlan, and
 * undoes both on unbind. bind creates an InnerUnbinder whose constructor does every lookup, so a
 * missing id fails at bind time. The unbinder keeps the target and the button view until unbind
 * clears them.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target marks the bindings as cleared, so a
   * second unbind throws.
   */
  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    /**
     * Keeps the upgrade button view so unbind can still detach its click listener after the
     * target's field is nulled.
     */
    private View view2131296327;

    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rNavigationMenu, "field 'mRecyclerView'", RecyclerView.class);
      target.menuLayout = finder.findRequiredViewAsType(source, R.id.drawerMenu, "field 'menuLayout'", RelativeLayout.class);
      target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.corodinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
      target.noInternetConnectionLayout = finder.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetConnectionLayout'", NoInternetConnectionLayout.class);
      target.frameLayout = finder.findRequiredViewAsType(source, R.id.container, "field 'frameLayout'", FrameLayout.class);
      // The button is fetched once as a plain View for the listener, then cast for the field, so a
      // view of another type fails here.
      View view = finder.findRequiredView(source, R.id.btnUpgrade, "field 'btnUpgrade' and method 'upgradePlan'");
      target.btnUpgrade = (Button) finder.castView(view, R.id.btnUpgrade, "field 'btnUpgrade'");
      view2131296327 = view;
      // DebouncingOnClickListener filters repeated rapid clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.upgradePlan();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.mRecyclerView = null;
      target.menuLayout = null;
      target.coordinatorLayout = null;
      target.noInternetConnectionLayout = null;
      target.frameLayout = null;
      target.btnUpgrade = null;

      // The listener is cleared through the kept view because target.btnUpgrade was already set to
      // null above.
      view2131296327.setOnClickListener(null);
      view2131296327 = null;

      this.target = null;
    }
  }
}
