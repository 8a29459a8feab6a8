/*
 * Connects the fragment's views, click handlers and one string resource when binding, and
 * disconnects them on unbind. bind reads Resources from the finder's context and hands everything
 * to InnerUnbinder. Its constructor looks up each view by id and assigns it to the target's field.
 * For four clickable views it also keeps the view so their listeners can be cleared later, and
 * each of those listeners forwards to a target method. unbind nulls the same fields and listeners
 * and may run only once per InnerUnbinder, because it throws once target has been cleared.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class EducationDetailsFragment$$ViewBinder<T extends EducationDetailsFragment> implements ViewBinder<T> {
  /**
   * Returns the InnerUnbinder whose constructor does all the binding; the caller must keep it and
   * call unbind to release the views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the target and the four clickable views so unbind can detach their listeners; a null
   * target marks an unbinder whose bindings are already gone.
   */
  protected static class InnerUnbinder<T extends EducationDetailsFragment> implements Unbinder {
    protected T target;

    private View btnSaveView;

    private View tvEducationView;

    private View tvOccupationView;

    private View txtCurrentCityView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Required lookups throw, quoting the description string, when the layout has no view with
      // the id or the view has another type, so binding fails loudly instead of leaving a null
      // field.
      target.spEmployedin = finder.findRequiredViewAsType(source, R.id.spEmployedin, "field 'spEmployedin'", Spinner.class);
      target.spCurrency = finder.findRequiredViewAsType(source, R.id.spCurrency, "field 'spCurrency'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.educationLayout, "field 'view'", LinearLayout.class);
      View view;
      // Looked up as a plain View first so the same instance serves the field cast, the click
      // listener and btnSaveView, which unbind uses.
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
      btnSaveView = view;
      // DebouncingOnClickListener drops further clicks until the current one has been handled, so
      // a quick double tap does not start two saves.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSave();
        }
      });
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
      target.edInCome = finder.findRequiredViewAsType(source, R.id.edInCome, "field 'edInCome'", EditText.class);
      target.edOccupationDetails = finder.findRequiredViewAsType(source, R.id.edOccupatinInDetails, "field 'edOccupationDetails'", EditText.class);
      target.edEducationDetails = finder.findRequiredViewAsType(source, R.id.edEducationInDetails, "field 'edEducationDetails'", EditText.class);
      target.rbMonthly = finder.findRequiredViewAsType(source, R.id.radio0, "field 'rbMonthly'", AppCompatRadioButton.class);
      target.rbYearly = finder.findRequiredViewAsType(source, R.id.radio2, "field 'rbYearly'", AppCompatRadioButton.class);
      target.tvCurrencyLabel = finder.findRequiredViewAsType(source, R.id.tvSelectCurrencyLabel, "field 'tvCurrencyLabel'", TextView.class);
      view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onEducationClick'");
      target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
      tvEducationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEducationClick();
        }
      });
      // The layout id is spelled tvOccpuation while the field and description say tvOccupation;
      // both name the same view.
      view = finder.findRequiredView(source, R.id.tvOccpuation, "field 'tvOccupation' and method 'onOccupationClick'");
      target.tvOccupation = finder.castView(view, R.id.tvOccpuation, "field 'tvOccupation'");
      tvOccupationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOccupationClick();
        }
      });
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.spCurrentState = finder.findRequiredViewAsType(source, R.id.spCurrentState, "field 'spCurrentState'", Spinner.class);
      view = finder.findRequiredView(source, R.id.txtCurrentCity, "field 'txtCurrentCity' and method 'showPopUp'");
      target.txtCurrentCity = finder.castView(view, R.id.txtCurrentCity, "field 'txtCurrentCity'");
      txtCurrentCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showPopUp();
        }
      });
      target.spCurrentCountry = finder.findRequiredViewAsType(source, R.id.spCurrentCountry, "field 'spCurrentCountry'", Spinner.class);
      target.currentLocationLayout = finder.findRequiredViewAsType(source, R.id.currentLocationLayout, "field 'currentLocationLayout'", LinearLayout.class);
      // The four spinners are looked up again by id and collected in this order; each element is
      // the same view as its single field, so the list and the fields refer to the same widgets.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spEmployedin, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spCurrency, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spCurrentCountry, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spCurrentState, "field 'spinnerList'"));

      // Resolved once at bind time from the Resources obtained in bind, not from any view.
      target.updateLabel = res.getString(R.string.update_label);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spEmployedin = null;
      target.spCurrency = null;
      target.progressBar = null;
      target.view = null;
      target.btnSave = null;
      target.radioGroup = null;
      target.edInCome = null;
      target.edOccupationDetails = null;
      target.edEducationDetails = null;
      target.rbMonthly = null;
      target.rbYearly = null;
      target.tvCurrencyLabel = null;
      target.tvEducation = null;
      target.tvOccupation = null;
      target.swipeRefreshLayout = null;
      target.spCurrentState = null;
      target.txtCurrentCity = null;
      target.spCurrentCountry = null;
      target.currentLocationLayout = null;
      target.spinnerList = null;

      // Clearing the listeners stops the views from holding the anonymous classes that capture
      // target.
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
      tvEducationView.setOnClickListener(null);
      tvEducationView = null;
      tvOccupationView.setOnClickListener(null);
      tvOccupationView = null;
      txtCurrentCityView.setOnClickListener(null);
      txtCurrentCityView = null;

      // Cleared last; this is what makes any later unbind call throw.
      this.target = null;
    }
  }
}
