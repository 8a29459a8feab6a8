/*
 * Binds one grid cell holder to its layout. The constructor looks up each required view by id and
 * stores it in a holder field. The photo view and the request button also get debounced click
 * listeners that call the holder's photo and request handlers. Those two views are kept in private
 * fields so that unbind can detach their listeners. unbind then nulls every holder field and the
 * target, and a second call throws.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

/**
 * All the binding work happens in the unbinder's constructor, so the views are bound as soon as
 * this call returns.
 */
public class GridAdapter$GridShortView$$ViewBinder<T extends GridAdapter.GridShortView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GridAdapter.GridShortView> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener from the photo view; the field below does
     * the same for the request button.
     */
    private View view2131296451;

    private View view2131296319;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from source, and the quoted text is used only
      // in that error message. The same view object becomes both the ivProfile field and the click
      // source.
      view = finder.findRequiredView(source, R.id.ivGridView, "field 'ivProfile' and method 'onProfilePhotoClick'");
      target.ivProfile = finder.castView(view, R.id.ivGridView, "field 'ivProfile'");
      view2131296451 = view;
      // ButterKnife's debouncing listener ignores a click that arrives before it re-enables
      // itself, so a quick double tap calls onProfilePhotoClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProfilePhotoClick();
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
      target.tvDOB = finder.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
      target.tvSubCaste = finder.findRequiredViewAsType(source, R.id.tvSubCaste, "field 'tvSubCaste'", TextView.class);
      view = finder.findRequiredView(source, R.id.btnRequestPhoto, "field 'btnRequestPhoto' and method 'onRequestPhotoClick'");
      target.btnRequestPhoto = finder.castView(view, R.id.btnRequestPhoto, "field 'btnRequestPhoto'");
      view2131296319 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRequestPhotoClick();
        }
      });
      target.ivErrorImage = finder.findRequiredViewAsType(source, R.id.ivErrorImage, "field 'ivErrorImage'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call fails here rather than
      // reaching the view fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivProfile = null;
      target.tvName = null;
      target.tvDOB = null;
      target.tvHeight = null;
      target.tvSubCaste = null;
      target.btnRequestPhoto = null;
      target.ivErrorImage = null;

      // Each anonymous listener captures target, so listeners are detached before the view
      // references are dropped and the views stop referring to the holder.
      view2131296451.setOnClickListener(null);
      view2131296451 = null;
      view2131296319.setOnClickListener(null);
      view2131296319 = null;

      this.target = null;
    }
  }
}
