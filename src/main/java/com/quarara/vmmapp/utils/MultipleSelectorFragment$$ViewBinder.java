/*
 * Connects a MultipleSelectorFragment to its inflated layout. bind looks up the recycler view, the
 * select-all checkbox and the two buttons by id, stores them in the fragment's fields, and wires
 * the buttons to setIds and cancelAlert. The returned unbinder keeps the button views so that
 * unbind can clear both listeners and the fields, and it must be called at most once.
 */
package com.quarara.vmmapp.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class MultipleSelectorFragment$$ViewBinder<T extends MultipleSelectorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MultipleSelectorFragment> implements Unbinder {
    protected T target;

    private View btnSelectView;

    private View btnCancelView;

    /**
     * The required-view lookups throw an exception naming the field when an id is missing from the
     * layout, so a layout change that drops one of these ids makes binding fail at once.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.chSelectedAll, "field 'checkBox'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'setIds'");
      target.btnSelect = (Button) finder.castView(view, R.id.btnSelect, "field 'btnSelect'");
      btnSelectView = view;
      // The debouncing listener filters rapid repeated taps, so one press does not report the
      // selection twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setIds();
        }
      });
      view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelAlert'");
      target.btnCancel = (Button) finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelAlert();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws, instead of touching views
      // that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.checkBox = null;
      target.btnSelect = null;
      target.btnCancel = null;

      btnSelectView.setOnClickListener(null);
      btnSelectView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      this.target = null;
    }
  }
}
