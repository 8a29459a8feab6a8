/*
 * Connects a BasicDetaillsFragment to the views of its inflated layout and later undoes that
 * connection. bind reads the Resources from the source's context and passes everything to
 * InnerUnbinder. Its constructor looks up each view by id, stores it in the fragment's fields,
 * attaches the save-button click listener and fills the string field. The returned unbinder is the
 * only handle that reverses this: unbind nulls the same fields, detaches the listener and throws
 * on a second call. The fragment calls bind from onCreateView and unbind from onDestroy.
 */
package com.quarara.vmmapp.ui.login.fragment;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class BasicDetaillsFragment$$ViewBinder<T extends BasicDetaillsFragment> implements ViewBinder<T> {
  /**
   * The Resources are fetched once here so the constructor can resolve string values without
   * looking up a context itself. The source is the root view the fragment passes in.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Holds the fragment and the save button between bind and unbind, so the listener and all the
   * fields can be cleared together.
   */
  protected static class InnerUnbinder<T extends BasicDetaillsFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the save button so unbind can still remove its click listener after the fragment's
     * btnSave field has been nulled.
     */
    private View view2131296320;

    /**
     * Each findRequired lookup throws if its id is missing from the layout or the view is not of
     * the requested type. A layout that lacks any of these ids therefore fails the whole bind
     * instead of leaving one field null.
     */
    protected InnerUnbinder(
      final T target,
      Finder finder,
      Object source,
      Resources res) {
      this.target = target;

      target.spprofilecreatefor = finder.findRequiredViewAsType(source, R.id.spProfileCreateFor, "field 'spprofilecreatefor'", Spinner.class);
      target.spMaritalStatus = finder.findRequiredViewAsType(source, R.id.spMaritalStatus, "field 'spMaritalStatus'", Spinner.class);
      target.spHeight = finder.findRequiredViewAsType(source, R.id.spHeight, "field 'spHeight'", Spinner.class);
      target.spWeight = finder.findRequiredViewAsType(source, R.id.spWeight, "field 'spWeight'", Spinner.class);
      target.spBodyType = finder.findRequiredViewAsType(source, R.id.spBodyType, "field 'spBodyType'", Spinner.class);
      target.spComplexion = finder.findRequiredViewAsType(source, R.id.spComplexion, "field 'spComplexion'", Spinner.class);
      target.spBloodGroup = finder.findRequiredViewAsType(source, R.id.spBloodGroup, "field 'spBloodGroup'", Spinner.class);
      target.spPhysicalStatus = finder.findRequiredViewAsType(source, R.id.spPhysicalStatus, "field 'spPhysicalStatus'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.basicDetailsLayout, "field 'view'", LinearLayout.class);
      // The save button is looked up once as a plain View. The same object is then cast into
      // btnSave, remembered in view2131296320 and given the listener.
      View view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
      target.btnSave = (Button) finder.castView(view, R.id.btnSave, "field 'btnSave'");
      view2131296320 = view;
      // The debouncing listener drops further clicks until the current one has been dispatched. A
      // quick double tap therefore reaches onSave only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.child_layout, "field 'linearLayout'", LinearLayout.class);
      target.spChild = finder.findRequiredViewAsType(source, R.id.spNoOfChild, "field 'spChild'", Spinner.class);
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
      target.rbLiveWithMe = finder.findRequiredViewAsType(source, R.id.radio0, "field 'rbLiveWithMe'", RadioButton.class);
      target.rbNoLiveWithMe = finder.findRequiredViewAsType(source, R.id.radio2, "field 'rbNoLiveWithMe'", RadioButton.class);
      target.edBirthTime = finder.findRequiredViewAsType(source, R.id.edBirthTime, "field 'edBirthTime'", EditText.class);
      target.edAddress = finder.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
      target.edAlernateNumber = finder.findRequiredViewAsType(source, R.id.edAlertnateNumber, "field 'edAlernateNumber'", EditText.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      // These lookups repeat views that are already bound to single fields, so the list entries
      // and the fields are the same objects. The order here, with profile first and marital status
      // second, is the order in which validation walks them.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spProfileCreateFor, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spMaritalStatus, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spHeight, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spWeight, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spBodyType, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spPhysicalStatus, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spComplexion, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spBloodGroup, "field 'spinnerList'"));
      // Unlike the single fields, this list also reaches edGotra, edNadi, edGan and edInMyWords.
      // The fragment touches those four only through the list.
      target.editTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.edBirthTime, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edGotra, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edNadi, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edGan, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edAddress, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edAlertnateNumber, "field 'editTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.edInMyWords, "field 'editTexts'"));
      target.updateLabel = res.getString(R.string.update_label);
    }

    @Override
    public void unbind() {
      // Copying the target to a local lets the check and the clearing use one value. A second
      // unbind finds it null and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spprofilecreatefor = null;
      target.spMaritalStatus = null;
      target.spHeight = null;
      target.spWeight = null;
      target.spBodyType = null;
      target.spComplexion = null;
      target.spBloodGroup = null;
      target.spPhysicalStatus = null;
      target.progressBar = null;
      target.view = null;
      target.btnSave = null;
      target.linearLayout = null;
      target.spChild = null;
      target.radioGroup = null;
      target.rbLiveWithMe = null;
      target.rbNoLiveWithMe = null;
      target.edBirthTime = null;
      target.edAddress = null;
      target.edAlernateNumber = null;
      target.swipeRefreshLayout = null;
      target.spinnerList = null;
      target.editTexts = null;

      // Removing the listener drops the anonymous class's hold on the fragment before the button
      // reference itself is released.
      view2131296320.setOnClickListener(null);
      view2131296320 = null;

      // With target null, this unbinder cannot be used again; any later unbind call fails at the
      // check above.
      this.target = null;
    }
  }
}
