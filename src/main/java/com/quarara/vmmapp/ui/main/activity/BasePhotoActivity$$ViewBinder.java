/*
 * Connects a BasePhotoActivity to its layout through ButterKnife. bind gets the Resources for the
 * source and passes everything to InnerUnbinder. Its constructor finds each required view, casts
 * it into the matching field, attaches the two click handlers and loads three strings. The
 * returned Unbinder keeps the target and both clickable views, so a single later unbind call can
 * null the view fields and remove the listeners.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class BasePhotoActivity$$ViewBinder<T extends BasePhotoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Resources come from the finder's context for the source and are used only to fill the three
    // string fields.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends BasePhotoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on the update button.
     */
    private View view2131296326;

    /**
     * Kept only so unbind can remove the click listener set on the change-photo text.
     */
    private View view2131296684;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // findRequiredView fails with an error naming the description when the id is missing, so the
      // layout must contain every one of these ids.
      view = finder.findRequiredView(source, R.id.btnUpdatePhoto, "field 'btnUpdate' and method 'onClick'");
      target.btnUpdate = (Button) finder.castView(view, R.id.btnUpdatePhoto, "field 'btnUpdate'");
      view2131296326 = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches onClick
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.imageView = finder.findRequiredViewAsType(source, R.id.ivUpdatePhoto, "field 'imageView'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      view = finder.findRequiredView(source, R.id.tvChangePhoto, "field 'tvChangePhoto' and method 'onChangePhotoClick'");
      target.tvChangePhoto = (TextView) finder.castView(view, R.id.tvChangePhoto, "field 'tvChangePhoto'");
      view2131296684 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangePhotoClick();
        }
      });
      target.tvNoProfilePhoto = finder.findRequiredViewAsType(source, R.id.tvNoProfilePhotoMsg, "field 'tvNoProfilePhoto'", TextView.class);
      // Strings are read once at bind time, and unbind does not clear them.
      target.title = res.getString(R.string.update_photo);
      target.addPhoto = res.getString(R.string.add_photo);
      target.changePhoto = res.getString(R.string.change_photo);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnUpdate = null;
      target.imageView = null;
      target.toolbar = null;
      target.tvChangePhoto = null;
      target.tvNoProfilePhoto = null;

      // Removing the listeners drops their hold on target, which would otherwise outlive unbind
      // through the views.
      view2131296326.setOnClickListener(null);
      view2131296326 = null;
      view2131296684.setOnClickListener(null);
      view2131296684 = null;

      this.target = null;
    }
  }
}
