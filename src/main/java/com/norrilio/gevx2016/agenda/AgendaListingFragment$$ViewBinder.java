/*
 * Binds and releases the target fragment's recyclerView field: bind looks up the required
 * R.id.recyclerView view in the source and casts it to RecyclerView, and unbind clears the field
 * again.
 */
package com.norrilio.gevx2016.agenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaListingFragment$$ViewBinder<T extends com.norrilio.gevx2016.agenda.AgendaListingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
