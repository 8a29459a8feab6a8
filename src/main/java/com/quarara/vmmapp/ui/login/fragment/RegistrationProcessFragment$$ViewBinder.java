/*
 * Binds the view fields, click handlers and one string resource of RegistrationProcessFragment to
 * an inflated layout, and undoes that binding later. bind gets the Resources from the finder's
 * context and passes everything to InnerUnbinder, whose constructor does every lookup and wires
 * every listener in one pass. InnerUnbinder keeps the target and the three clickable views, so
 * unbind can null each bound field, detach the listeners and then drop the target. unbind works
 * once per binding, and a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class RegistrationProcessFragment$$ViewBinder<T extends RegistrationProcessFragment>
  implements ViewBinder<T>
{
  /**
   * Resolves Resources from the source's context up front because the constructor needs them to
   * read update_label. The caller must keep the returned InnerUnbinder to undo the binding.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder(target, finder, source, res);
  }

  /**
   * Holds the bound target and the views that received click listeners, so unbind can release them
   * together.
   */
  protected static class InnerUnbinder<T extends RegistrationProcessFragment>
    implements Unbinder
  {
    /**
     * Kept only for unbind. This holds the spCity view that got the showPopUp listener, and the
     * next two fields hold tvDOB and btnSave in the same way.
     */
    private View view2131296599;
    private View view2131296689;
    private View view2131296320;
    /**
     * unbind sets this to null, and a null value marks the binding as cleared.
     */
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res)
    {
      // Each required lookup fails, naming the field description, when the id is missing or the
      // view has the wrong type. A layout change that drops any of these ids therefore breaks
      // binding here, not later at first use.
      this.target = target;View view;
      target.spsubcate = ((Spinner)finder.findRequiredViewAsType(source, R.id.spSelectSubCaste, "field 'spsubcate'", Spinner.class));
      target.spmothertongue = ((Spinner)finder.findRequiredViewAsType(source, R.id.spMotherTongue, "field 'spmothertongue'", Spinner.class));
      target.spGender = ((Spinner)finder.findRequiredViewAsType(source, R.id.spSelectGender, "field 'spGender'", Spinner.class));
      target.spstate = ((Spinner)finder.findRequiredViewAsType(source, R.id.spState, "field 'spstate'", Spinner.class));
      // A view that has both a field and a click method is found once, cast for the field, kept
      // for unbind and then given a listener. The debouncing listener filters rapid repeated
      // clicks before they reach showPopUp.
      view = finder.findRequiredView(source, R.id.spCity, "field 'spcity' and method 'showPopUp'");
      target.spcity = ((TextView)finder.castView(view, R.id.spCity, "field 'spcity'"));
      this.view2131296599 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View p0)
        {
          target.showPopUp();
        }
      });
      target.txtGenderLabel = ((TextView)finder.findRequiredViewAsType(source, R.id.txtGenderLabel, "field 'txtGenderLabel'", TextView.class));
      target.emailAddress = ((EditText)finder.findRequiredViewAsType(source, R.id.edemailAddress, "field 'emailAddress'", EditText.class));
      target.edMobileNumber = ((EditText)finder.findRequiredViewAsType(source, R.id.edMobileNumber, "field 'edMobileNumber'", EditText.class));
      // Same pattern as spCity: one lookup serves both the tvDOB field and the loadDatePicker
      // click handler.
      view = finder.findRequiredView(source, R.id.tvDOB, "field 'tvDOB' and method 'loadDatePicker'");
      target.tvDOB = ((TextView)finder.castView(view, R.id.tvDOB, "field 'tvDOB'"));
      this.view2131296689 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View p0)
        {
          target.loadDatePicker();
        }
      });
      target.progressBar = ((ProgressBar)finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class));
      target.layout = ((LinearLayout)finder.findRequiredViewAsType(source, R.id.registrationLayout, "field 'layout'", LinearLayout.class));
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = ((Button)finder.castView(view, R.id.btnSave, "field 'btnSave'"));
      this.view2131296320 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View p0)
        {
          target.onSave();
        }
      });
      target.tvMobileLabel = ((TextView)finder.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileLabel'", TextView.class));
      target.tvEmailAddress = ((TextView)finder.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class));
      target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class));
      // The list views are looked up again by id, so the mobile and email entries here are the
      // same objects as edMobileNumber and emailAddress above. The fragment walks the list in this
      // order: first, last, mobile, middle, email.
      target.editTexts = Utils.listOf((EditText)finder.findRequiredView(source, R.id.edFirstName, "field 'editTexts'"), (EditText)finder.findRequiredView(source, R.id.edLastName, "field 'editTexts'"), (EditText)finder.findRequiredView(source, R.id.edMobileNumber, "field 'editTexts'"), (EditText)finder.findRequiredView(source, R.id.edMiddleName, "field 'editTexts'"), (EditText)finder.findRequiredView(source, R.id.edemailAddress, "field 'editTexts'"));
      target.editList = Utils.listOf((EditText)finder.findRequiredView(source, R.id.edFirstName, "field 'editList'"), (EditText)finder.findRequiredView(source, R.id.edLastName, "field 'editList'"), (EditText)finder.findRequiredView(source, R.id.edMiddleName, "field 'editList'"));
      // The spinners are also looked up again, so spinnerList holds the same four Spinner objects
      // as the single fields.
      target.spinnerList = Utils.listOf((Spinner)finder.findRequiredView(source, R.id.spSelectSubCaste, "field 'spinnerList'"), (Spinner)finder.findRequiredView(source, R.id.spMotherTongue, "field 'spinnerList'"), (Spinner)finder.findRequiredView(source, R.id.spState, "field 'spinnerList'"), (Spinner)finder.findRequiredView(source, R.id.spSelectGender, "field 'spinnerList'"));
      // This is the only resource binding. It is read once here, and unbind never clears it.
      target.updateLabel = res.getString(R.string.update_label);
    }

    public void unbind()
    {
      T target = this.target;
      // Guards against a second call, since the first unbind leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spsubcate = null;
      target.spmothertongue = null;
      target.spGender = null;
      target.spstate = null;
      target.spcity = null;
      target.txtGenderLabel = null;
      target.emailAddress = null;
      target.edMobileNumber = null;
      target.tvDOB = null;
      target.progressBar = null;
      target.layout = null;
      target.btnSave = null;
      target.tvMobileLabel = null;
      target.tvEmailAddress = null;
      target.swipeRefreshLayout = null;
      target.editTexts = null;
      target.editList = null;
      target.spinnerList = null;

      // Each anonymous listener holds the target, so it is removed from its view before the
      // reference is dropped. Otherwise a view that outlives this binding would still reach the
      // fragment.
      this.view2131296599.setOnClickListener(null);
      this.view2131296599 = null;
      this.view2131296689.setOnClickListener(null);
      this.view2131296689 = null;
      this.view2131296320.setOnClickListener(null);
      this.view2131296320 = null;

      // Clearing the target last makes any later unbind fail at the guard above.
      this.target = null;
    }
  }
}
