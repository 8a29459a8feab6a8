/*
 * Attaches the views of a ProfileListAdapter row to a ProfileShortView holder and detaches them
 * again. bind takes the Resources and Theme from the finder's context and builds an InnerUnbinder.
 * Its constructor looks up each required view by id, stores it in the holder's fields, and adds
 * click listeners that call the holder's onRequestPhoto and onProfilePhotoClick. It also reads the
 * primary color. unbind clears the fields and the listeners, and it may run only once for each
 * unbinder.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;
import com.quarara.vmmapp.widget.RequestFooter;

public class ProfileListAdapter$ProfileShortView$$ViewBinder<T extends com.quarara.vmmapp.ui.main.adapter.ProfileListAdapter.ProfileShortView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The context supplies the Resources and Theme so that the color in the constructor can be
    // read against the current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.main.adapter.ProfileListAdapter.ProfileShortView> implements Unbinder {
    protected T target;

    /**
     * The holder has no field for the ivProfilePhoto view, so this reference is the only way
     * unbind can reach it to remove its listener.
     */
    private View viewIvProfilePhoto;

    private View viewBtnRequestPhoto;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is missing or the view has another type. The
      // description string names the field in that error.
      target.ivProfile = finder.findRequiredViewAsType(source, R.id.ivProfilePhotoLoader, "field 'ivProfile'", ProfilePhotoLoader.class);
      target.tvAboutyourSelf = finder.findRequiredViewAsType(source, R.id.tvAboutMySelf, "field 'tvAboutyourSelf'", TextView.class);
      target.tvDOB = finder.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
      target.tvEducation = finder.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
      target.tvOccupation = finder.findRequiredViewAsType(source, R.id.tvOccpuation, "field 'tvOccupation'", TextView.class);
      target.tvSubCaste = finder.findRequiredViewAsType(source, R.id.tvSubCaste, "field 'tvSubCaste'", TextView.class);
      target.tvCity = finder.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
      // This view needs both a field and a click method, so it is fetched once as a plain View.
      // The same view is then cast for the field and given the listener.
      view = finder.findRequiredView(source, R.id.btnRequestPhoto, "field 'btnRequestPhoto' and method 'onRequestPhoto'");
      target.btnRequestPhoto = (Button) finder.castView(view, R.id.btnRequestPhoto, "field 'btnRequestPhoto'");
      viewBtnRequestPhoto = view;
      // DebouncingOnClickListener drops clicks that follow each other in quick succession, so one
      // tap makes one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRequestPhoto();
        }
      });
      target.requestFooter = finder.findRequiredViewAsType(source, R.id.requestFooter, "field 'requestFooter'", RequestFooter.class);
      target.tvMobileNumber = finder.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
      target.ivErrorImage = finder.findRequiredViewAsType(source, R.id.ivErrorImage, "field 'ivErrorImage'", ImageView.class);
      // ivProfilePhoto is only a click target. The holder's ivProfile field is bound to a
      // different id.
      view = finder.findRequiredView(source, R.id.ivProfilePhoto, "method 'onProfilePhotoClick'");
      viewIvProfilePhoto = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProfilePhotoClick();
        }
      });
      // The color is resolved once, here. Because it is a plain int, unbind has nothing to clear
      // for it.
      target.primaryColor = Utils.getColor(res, theme, R.color.colorPrimary);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null at its end, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivProfile = null;
      target.tvAboutyourSelf = null;
      target.tvDOB = null;
      target.tvEducation = null;
      target.tvHeight = null;
      target.tvOccupation = null;
      target.tvSubCaste = null;
      target.tvCity = null;
      target.btnRequestPhoto = null;
      target.requestFooter = null;
      target.tvMobileNumber = null;
      target.ivErrorImage = null;

      // The listeners are removed so that these views stop referring to the anonymous listeners,
      // which hold the target.
      viewBtnRequestPhoto.setOnClickListener(null);
      viewBtnRequestPhoto = null;
      viewIvProfilePhoto.setOnClickListener(null);
      viewIvProfilePhoto = null;

      this.target = null;
    }
  }
}
