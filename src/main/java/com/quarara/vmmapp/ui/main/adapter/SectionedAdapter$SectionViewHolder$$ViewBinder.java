/*
 * Binds the five views of a section row into a SectionedAdapter.SectionViewHolder and clears them
 * again. bind returns an InnerUnbinder whose constructor does the lookups at once, so the holder's
 * fields are filled by the time bind returns. unbind nulls those fields and can run only once.
 */
package com.quarara.vmmapp.ui.main.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;

public class SectionedAdapter$SectionViewHolder$$ViewBinder<T extends SectionedAdapter.SectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SectionedAdapter.SectionViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the layout lacks the id or the view is not of the given
      // class; the quoted text names the field in that error.
      target.sectionLabel = finder.findRequiredViewAsType(source, R.id.txtSectionName, "field 'sectionLabel'", TextView.class);
      target.showAllButton = finder.findRequiredViewAsType(source, R.id.btnShowAll, "field 'showAllButton'", Button.class);
      target.itemRecyclerView = finder.findRequiredViewAsType(source, R.id.sectionRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
      target.txtClickMsg = finder.findRequiredViewAsType(source, R.id.txtClickMsg, "field 'txtClickMsg'", TextView.class);
      target.cardView = finder.findRequiredViewAsType(source, R.id.cardClickMsg, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sectionLabel = null;
      target.showAllButton = null;
      target.itemRecyclerView = null;
      target.txtClickMsg = null;
      target.cardView = null;

      this.target = null;
    }
  }
}
