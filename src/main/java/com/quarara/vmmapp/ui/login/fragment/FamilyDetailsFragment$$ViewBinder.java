/*
 * Connects a FamilyDetailsFragment to its inflated layout. bind reads the resources and hands off
 * to InnerUnbinder. Its constructor finds every required view, fills the fragment's fields and
 * lists, wires the save button to onSave and reads the update label string. unbind on the same
 * object undoes this by nulling the fields and removing the click listener, so it may run only
 * after binding and only once.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class FamilyDetailsFragment$$ViewBinder<T extends FamilyDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The resources come from the finder's context for the source and are used only to read the
    // update label string at the end of the constructor.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the bound fragment so unbind can clear it; target becomes null after unbinding, which is
   * how a second call is detected.
   */
  protected static class InnerUnbinder<T extends FamilyDetailsFragment> implements Unbinder {
    protected T target;

    /**
     * The save button is kept as a plain View so unbind can still remove its listener after the
     * fragment's btnSave field is nulled.
     */
    private View btnSaveView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Each required lookup fails with an error naming the quoted field when the id is missing
      // from the layout or the view has another type, so layout ids and field types must stay in
      // step.
      target.spFamilyStatus = finder.findRequiredViewAsType(source, R.id.spFamilyStatus, "field 'spFamilyStatus'", Spinner.class);
      target.spFather = finder.findRequiredViewAsType(source, R.id.spFather, "field 'spFather'", Spinner.class);
      target.spMother = finder.findRequiredViewAsType(source, R.id.spMother, "field 'spMother'", Spinner.class);
      target.spFamilyType = finder.findRequiredViewAsType(source, R.id.spFamilyType, "field 'spFamilyType'", Spinner.class);
      target.spFamilyValues = finder.findRequiredViewAsType(source, R.id.spFamilyValues, "field 'spFamilyValues'", Spinner.class);
      target.spBrother = finder.findRequiredViewAsType(source, R.id.spBrother, "field 'spBrother'", Spinner.class);
      target.spSister = finder.findRequiredViewAsType(source, R.id.spSister, "field 'spSister'", Spinner.class);
      target.spSisterMarried = finder.findRequiredViewAsType(source, R.id.spSisterMarried, "field 'spSisterMarried'", Spinner.class);
      target.spBrotherMarried = finder.findRequiredViewAsType(source, R.id.spBrotherMarried, "field 'spBrotherMarried'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.familtyDetailsLayout, "field 'view'", LinearLayout.class);
      View view;
      // One lookup serves both the btnSave field and the click listener, which is why the
      // description names both the field and the method.
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = (Button) finder.castView(view, R.id.btnSave, "field 'btnSave'");
      btnSaveView = view;
      // The debouncing listener ignores a click that arrives right after another, so a fast double
      // tap calls onSave only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
      // edAncestral is bound here as its own field and again as the last entry of editTexts; both
      // refer to the same view.
      target.edAncestral = finder.findRequiredViewAsType(source, R.id.edAncestral, "field 'edAncestral'", EditText.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.editTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.edFatherOccupation, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edMotherOccupation, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edMama, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edRelatives, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edAboutFamily, "field 'editTexts'"),
          (EditText) finder.findRequiredView(source, R.id.edAncestral, "field 'editTexts'"));
      // This order differs from the fields above: status, father, mother, brothers, married
      // brothers, sisters, married sisters, type, values. The fragment's loops visit spinners in
      // this order, and its validation depends on it.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spFamilyStatus, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spFather, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spMother, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spBrother, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spBrotherMarried, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spSister, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spSisterMarried, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spFamilyType, "field 'spinnerList'"),
          (Spinner) finder.findRequiredView(source, R.id.spFamilyValues, "field 'spinnerList'"));

      target.updateLabel = res.getString(R.string.update_label);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spFamilyStatus = null;
      target.spFather = null;
      target.spMother = null;
      target.spFamilyType = null;
      target.spFamilyValues = null;
      target.spBrother = null;
      target.spSister = null;
      target.spSisterMarried = null;
      target.spBrotherMarried = null;
      target.progressBar = null;
      target.view = null;
      target.btnSave = null;
      target.edAncestral = null;
      target.swipeRefreshLayout = null;
      target.editTexts = null;
      target.spinnerList = null;

      // The listener is removed through the saved reference, because target.btnSave is already
      // null at this point.
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;

      this.target = null;
    }
  }
}
