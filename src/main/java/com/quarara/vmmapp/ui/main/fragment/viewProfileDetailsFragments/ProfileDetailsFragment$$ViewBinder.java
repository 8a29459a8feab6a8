/*
 * Connects the 25 TextViews of the profile-details layout to the matching fields of a
 * ProfileDetailsFragment, and later disconnects them. bind creates an InnerUnbinder whose
 * constructor does every lookup at once, and unbind nulls the same fields. So bind must come
 * before unbind, and unbind may run only once per binding. The fields are assigned directly, so
 * they must stay non-private and this class must share the fragment's package.
 */
package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

/**
 * Typed on T so the returned Unbinder keeps the exact fragment type it was given.
 */
public class ProfileDetailsFragment$$ViewBinder<T extends ProfileDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a failing lookup throws straight out of bind, and
    // the fields assigned before it keep their views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can reach the same fields; a null target marks a binding that was
   * already released.
   */
  protected static class InnerUnbinder<T extends ProfileDetailsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call finds the view by id in source and casts it to TextView; the quoted text names
      // the field in the error raised when the view is missing or has another type.
      target.tvDOB = finder.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
      target.tvEducation = finder.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
      // Field tvOccupation reads id tvOccpuation, the same id its @BindView names, so renaming
      // either side means changing both.
      target.tvOccupation = finder.findRequiredViewAsType(source, R.id.tvOccpuation, "field 'tvOccupation'", TextView.class);
      target.tvCity = finder.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
      target.tvAbouMe = finder.findRequiredViewAsType(source, R.id.tvAbouMe, "field 'tvAbouMe'", TextView.class);
      target.tvPhysicalStatus = finder.findRequiredViewAsType(source, R.id.tvPhysicalStatus, "field 'tvPhysicalStatus'", TextView.class);
      target.tvBodyType = finder.findRequiredViewAsType(source, R.id.tvBodyType, "field 'tvBodyType'", TextView.class);
      target.tvEmployedIn = finder.findRequiredViewAsType(source, R.id.tvEmployedIn, "field 'tvEmployedIn'", TextView.class);
      target.tvEarning = finder.findRequiredViewAsType(source, R.id.tvEarning, "field 'tvEarning'", TextView.class);
      target.tvEducationInDetail = finder.findRequiredViewAsType(source, R.id.tvEducationInDetail, "field 'tvEducationInDetail'", TextView.class);
      target.tvOccupationInDetail = finder.findRequiredViewAsType(source, R.id.tvOccupationInDetail, "field 'tvOccupationInDetail'", TextView.class);
      target.tvNadi = finder.findRequiredViewAsType(source, R.id.tvNadi, "field 'tvNadi'", TextView.class);
      target.tvGan = finder.findRequiredViewAsType(source, R.id.tvGan, "field 'tvGan'", TextView.class);
      target.tvPlaceTimeBirth = finder.findRequiredViewAsType(source, R.id.tvPlaceTimeBirth, "field 'tvPlaceTimeBirth'", TextView.class);
      target.tvEatingHabits = finder.findRequiredViewAsType(source, R.id.tvEatingHabits, "field 'tvEatingHabits'", TextView.class);
      target.txtRassi = finder.findRequiredViewAsType(source, R.id.txtRassi, "field 'txtRassi'", TextView.class);
      target.txtManglik = finder.findRequiredViewAsType(source, R.id.txtManglik, "field 'txtManglik'", TextView.class);
      target.txtStar = finder.findRequiredViewAsType(source, R.id.txtStar, "field 'txtStar'", TextView.class);
      target.txtHoroscopeMatch = finder.findRequiredViewAsType(source, R.id.txtHoroscopeMatch, "field 'txtHoroscopeMatch'", TextView.class);
      target.txtSubCaste = finder.findRequiredViewAsType(source, R.id.txtSubCaste, "field 'txtSubCaste'", TextView.class);
      target.txtComplexion = finder.findRequiredViewAsType(source, R.id.txtComplexion, "field 'txtComplexion'", TextView.class);
      target.txtWeight = finder.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", TextView.class);
      target.txtBloodGroup = finder.findRequiredViewAsType(source, R.id.txtBloodGroup, "field 'txtBloodGroup'", TextView.class);
      target.txtMotherTongue = finder.findRequiredViewAsType(source, R.id.txtMotherTongue, "field 'txtMotherTongue'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws rather than quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping every view reference lets the destroyed view tree be freed while the fragment
      // lives on; code reading these fields after this sees null.
      target.tvDOB = null;
      target.tvEducation = null;
      target.tvHeight = null;
      target.tvOccupation = null;
      target.tvCity = null;
      target.tvAbouMe = null;
      target.tvPhysicalStatus = null;
      target.tvBodyType = null;
      target.tvEmployedIn = null;
      target.tvEarning = null;
      target.tvEducationInDetail = null;
      target.tvOccupationInDetail = null;
      target.tvNadi = null;
      target.tvGan = null;
      target.tvPlaceTimeBirth = null;
      target.tvEatingHabits = null;
      target.txtRassi = null;
      target.txtManglik = null;
      target.txtStar = null;
      target.txtHoroscopeMatch = null;
      target.txtSubCaste = null;
      target.txtComplexion = null;
      target.txtWeight = null;
      target.txtBloodGroup = null;
      target.txtMotherTongue = null;

      // Clearing target is what arms the check above for any later call.
      this.target = null;
    }
  }
}
