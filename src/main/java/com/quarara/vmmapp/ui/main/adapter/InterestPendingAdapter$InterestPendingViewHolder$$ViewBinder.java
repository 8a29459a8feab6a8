/*
 * Binds one pending-interest row holder to its layout. Eight views are looked up and stored as
 * plain fields. The accept button, the reject button and the photo loader each get a debounced
 * listener that calls the holder's shared onClick with the clicked view. Those three views are
 * kept in private fields so that unbind can detach their listeners. unbind clears every holder
 * field and the target, and it throws if the bindings were already cleared.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

public class InterestPendingAdapter$InterestPendingViewHolder$$ViewBinder<T extends InterestPendingAdapter.InterestPendingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterestPendingAdapter.InterestPendingViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only for unbind; this field and the two below hold the accept, reject and photo views.
     */
    private View view2131296303;

    private View view2131296317;

    private View view2131296515;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvAboutyourSelf = finder.findRequiredViewAsType(source, R.id.tvAboutMySelf, "field 'tvAboutyourSelf'", TextView.class);
      target.tvDOB = finder.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
      target.tvEducation = finder.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
      // The field tvOccupation is bound to the id tvOccpuation. That id must exist in the layout
      // or the lookup throws.
      target.tvOccupation = finder.findRequiredViewAsType(source, R.id.tvOccpuation, "field 'tvOccupation'", TextView.class);
      target.tvSubCaste = finder.findRequiredViewAsType(source, R.id.tvSubCaste, "field 'tvSubCaste'", TextView.class);
      target.tvCity = finder.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
      // The request-photo button is bound as a field only and gets no click listener here.
      target.btnRequestPhoto = finder.findRequiredViewAsType(source, R.id.btnRequestPhoto, "field 'btnRequestPhoto'", Button.class);
      view = finder.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
      target.btnAccept = finder.castView(view, R.id.btnAccept, "field 'btnAccept'");
      view2131296303 = view;
      // Passing p0 lets the single onClick tell the three sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onClick'");
      target.btnReject = finder.castView(view, R.id.btnReject, "field 'btnReject'");
      view2131296317 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pendingProfileLoader, "field 'profilePhotoLoader' and method 'onClick'");
      target.profilePhotoLoader = finder.castView(view, R.id.pendingProfileLoader, "field 'profilePhotoLoader'");
      view2131296515 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null only at the end of a successful unbind, so a repeated call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAboutyourSelf = null;
      target.tvDOB = null;
      target.tvEducation = null;
      target.tvHeight = null;
      target.tvOccupation = null;
      target.tvSubCaste = null;
      target.tvCity = null;
      target.btnRequestPhoto = null;
      target.btnAccept = null;
      target.btnReject = null;
      target.profilePhotoLoader = null;

      // Each anonymous listener holds the holder, so detaching them releases it from the accept,
      // reject and photo views.
      view2131296303.setOnClickListener(null);
      view2131296303 = null;
      view2131296317.setOnClickListener(null);
      view2131296317 = null;
      view2131296515.setOnClickListener(null);
      view2131296515 = null;

      this.target = null;
    }
  }
}
