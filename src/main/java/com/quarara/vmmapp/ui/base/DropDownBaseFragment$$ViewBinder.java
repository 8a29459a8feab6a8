/*
 * Binds a DropDownBaseFragment's views, click handlers and strings to a layout found through
 * ButterKnife's Finder, and later releases them. bind reads the Resources from the source's
 * context and passes everything to InnerUnbinder, whose constructor does all lookups in one pass.
 * Each required view is assigned to the matching field of the target. Ten clickable views also get
 * a debouncing listener: eight route to onTextViewClick and two to onSaveClick. Those ten views
 * are kept in private fields so that unbind can remove the listeners. unbind then nulls every
 * field it set, and it may run at most once per binding.
 */
package com.quarara.vmmapp.ui.base;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

/**
 * The type bound lets the constructor write the base class's fields directly. That only works
 * because those fields are not private and this binder sits in the same package.
 */
public class DropDownBaseFragment$$ViewBinder<T extends DropDownBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Resources come from the source's context, so the three string fields are filled once at bind
    // time rather than read later.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends DropDownBaseFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how unbind detects a second call.
     */
    protected T target;

    /**
     * This and the other nine private View fields are kept only so unbind can detach each view's
     * click listener.
     */
    private View subCasteView;

    private View educationView;

    private View occupationView;

    private View cityView;

    private View motherToungueView;

    private View searchView;

    private View manglikView;

    private View starView;

    private View religionView;

    private View saveView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Each findRequiredViewAsType fails with an error naming the quoted field if the id is
      // missing from the layout or the view has another type. A layout change that drops any of
      // these ids therefore breaks binding of the whole fragment.
      target.spAgeFrom = finder.findRequiredViewAsType(source, R.id.spAgeFrom, "field 'spAgeFrom'", Spinner.class);
      target.spAgeTo = finder.findRequiredViewAsType(source, R.id.spAgeTo, "field 'spAgeTo'", Spinner.class);
      target.spHeightFrom = finder.findRequiredViewAsType(source, R.id.spHeightFrom, "field 'spHeightFrom'", Spinner.class);
      target.spHeightTo = finder.findRequiredViewAsType(source, R.id.spHeightTo, "field 'spHeightTo'", Spinner.class);
      target.spMarritalStatus = finder.findRequiredViewAsType(source, R.id.spMaritalStatus, "field 'spMarritalStatus'", Spinner.class);
      target.spState = finder.findRequiredViewAsType(source, R.id.spState, "field 'spState'", Spinner.class);
      // For clickable views the lookup is split into steps. findRequiredView fetches the View
      // once, castView assigns it to the typed field, and the same reference is stored and given a
      // listener. The description names both the field and the handler, so a missing id reports
      // both.
      View view = finder.findRequiredView(source, R.id.tvSubCaste, "field 'tvSubCaste' and method 'onTextViewClick'");
      target.tvSubCaste = finder.castView(view, R.id.tvSubCaste, "field 'tvSubCaste'");
      subCasteView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
      // tap opens one selector dialog rather than two. onTextViewClick then dispatches on the view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onTextViewClick'");
      target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
      educationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvOccpuation, "field 'tvOccupation' and method 'onTextViewClick'");
      target.tvOccupation = finder.castView(view, R.id.tvOccpuation, "field 'tvOccupation'");
      occupationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onTextViewClick'");
      target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
      cityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvMotherTongue, "field 'tvMotherToungue' and method 'onTextViewClick'");
      target.tvMotherToungue = finder.castView(view, R.id.tvMotherTongue, "field 'tvMotherToungue'");
      motherToungueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      target.saveSearchLayout = finder.findRequiredViewAsType(source, R.id.saveSearchLayout, "field 'saveSearchLayout'", RelativeLayout.class);
      target.chSave = finder.findRequiredViewAsType(source, R.id.chSaveSearch, "field 'chSave'", CheckBox.class);
      // txtSearch and btnSave both call onSaveClick, so the search text and the save button share
      // the same connectivity check and save path.
      view = finder.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'onSaveClick'");
      target.txtSearch = finder.castView(view, R.id.txtSearch, "field 'txtSearch'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveClick(p0);
        }
      });
      target.edIncome = finder.findRequiredViewAsType(source, R.id.edInCome, "field 'edIncome'", EditText.class);
      view = finder.findRequiredView(source, R.id.tvManglik, "field 'tvManglik' and method 'onTextViewClick'");
      target.tvManglik = finder.castView(view, R.id.tvManglik, "field 'tvManglik'");
      manglikView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvStar, "field 'tvStar' and method 'onTextViewClick'");
      target.tvStar = finder.castView(view, R.id.tvStar, "field 'tvStar'");
      starView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvReligion, "field 'tvReligion' and method 'onTextViewClick'");
      target.tvReligion = finder.castView(view, R.id.tvReligion, "field 'tvReligion'");
      religionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextViewClick(p0);
        }
      });
      target.spEatingHabits = finder.findRequiredViewAsType(source, R.id.spEatingHabits, "field 'spEatingHabits'", Spinner.class);
      target.spDrinkingHabits = finder.findRequiredViewAsType(source, R.id.spDrikingHabits, "field 'spDrinkingHabits'", Spinner.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.dropDownLayout, "field 'layout'", LinearLayout.class);
      target.partnerPrefernceLayout = finder.findRequiredViewAsType(source, R.id.partnerLayout, "field 'partnerPrefernceLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
      target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveClick(p0);
        }
      });
      target.noInternetConnectionLayout = finder.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetConnectionLayout'", NoInternetConnectionLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.searchWithPhotoLayout = finder.findRequiredViewAsType(source, R.id.search_with_photo_layout, "field 'searchWithPhotoLayout'", LinearLayout.class);
      target.searchCityLayout = finder.findRequiredViewAsType(source, R.id.search_city_layout, "field 'searchCityLayout'", LinearLayout.class);
      target.chSearchWithPhoto = finder.findRequiredViewAsType(source, R.id.chSearchWithPhoto, "field 'chSearchWithPhoto'", CheckBox.class);
      // The seven spinners are fetched again by id and collected in this order, with age-to before
      // age-from. saveSearchDetails switches on each spinner's id, so the order does not change
      // its result. Only membership matters: spState is not included.
      target.spinnerList = Utils.listOf(
          (Spinner) finder.findRequiredView(source, R.id.spAgeTo, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spAgeFrom, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spHeightFrom, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spHeightTo, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spMaritalStatus, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spDrikingHabits, "field 'spinnerList'"), 
          (Spinner) finder.findRequiredView(source, R.id.spEatingHabits, "field 'spinnerList'"));
      // These three labels are resolved from resources here and are not refreshed until bind runs
      // again.
      target.strPleaseSelect = res.getString(R.string.please_select);
      target.searchLabel = res.getString(R.string.search_label);
      target.saveLabel = res.getString(R.string.save);
    }

    @Override
    public void unbind() {
      // Copying the field to a local and checking it for null makes a second unbind throw instead
      // of running on a cleared binder.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields drops the fragment's references to the view tree. Fragment code that
      // runs after unbind sees null views.
      target.spAgeFrom = null;
      target.spAgeTo = null;
      target.spHeightFrom = null;
      target.spHeightTo = null;
      target.spMarritalStatus = null;
      target.spState = null;
      target.tvSubCaste = null;
      target.tvEducation = null;
      target.tvOccupation = null;
      target.tvCity = null;
      target.tvMotherToungue = null;
      target.saveSearchLayout = null;
      target.chSave = null;
      target.txtSearch = null;
      target.edIncome = null;
      target.tvManglik = null;
      target.tvStar = null;
      target.tvReligion = null;
      target.spEatingHabits = null;
      target.spDrinkingHabits = null;
      target.progressBar = null;
      target.layout = null;
      target.partnerPrefernceLayout = null;
      target.btnSave = null;
      target.noInternetConnectionLayout = null;
      target.swipeRefreshLayout = null;
      target.searchWithPhotoLayout = null;
      target.searchCityLayout = null;
      target.chSearchWithPhoto = null;
      target.spinnerList = null;

      // Listeners are removed before the references are dropped. Otherwise the views would keep
      // holding anonymous listeners that capture target.
      subCasteView.setOnClickListener(null);
      subCasteView = null;
      educationView.setOnClickListener(null);
      educationView = null;
      occupationView.setOnClickListener(null);
      occupationView = null;
      cityView.setOnClickListener(null);
      cityView = null;
      motherToungueView.setOnClickListener(null);
      motherToungueView = null;
      searchView.setOnClickListener(null);
      searchView = null;
      manglikView.setOnClickListener(null);
      manglikView = null;
      starView.setOnClickListener(null);
      starView = null;
      religionView.setOnClickListener(null);
      religionView = null;
      saveView.setOnClickListener(null);
      saveView = null;

      // Cleared last; from here any further unbind call throws.
      this.target = null;
    }
  }
}
