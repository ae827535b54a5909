/*
 * Connects AgendaSearchListingFragment's six view fields to views found by id in its inflated
 * layout, and clears them again on unbind.
 */
package com.norrilio.gevx2016.agenda;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaSearchListingFragment$$ViewBinder<T extends AgendaSearchListingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // mToolBar is typed as plain View, so no cast is needed.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.llHeaderListSessions, "field 'llHeaderListSessions'");
    target.llHeaderListSessions = finder.castView(view, R.id.llHeaderListSessions, "field 'llHeaderListSessions'");
    view = finder.findRequiredView(source, R.id.tvSessions, "field 'tvSessionLabel'");
    target.tvSessionLabel = finder.castView(view, R.id.tvSessions, "field 'tvSessionLabel'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'llDivider'");
    target.llDivider = finder.castView(view, R.id.linearLayout2, "field 'llDivider'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the fragment's references to those views.
    target.recyclerView = null;
    target.mToolBar = null;
    target.searchView = null;
    target.llHeaderListSessions = null;
    target.tvSessionLabel = null;
    target.llDivider = null;
  }
}
