/*
 * Connects ExhibitorSearchListingFragment's view fields to views in its inflated layout: the list,
 * toolbar, search box, list header, label and divider. bind must run after inflation, because it
 * resolves each id within source and assigns the cast result to the fragment. unbind clears all
 * six references so the fragment stops holding views after they are released. The quoted field
 * name appears in ButterKnife's error when a required id is absent.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorSearchListingFragment$$ViewBinder<T extends ExhibitorSearchListingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // The toolbar field is declared as a plain View, so the found view is stored directly with no
    // cast.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.llHeaderListExhibitors, "field 'llHeaderListExhibitors'");
    target.llHeaderListExhibitors = finder.castView(view, R.id.llHeaderListExhibitors, "field 'llHeaderListExhibitors'");
    view = finder.findRequiredView(source, R.id.tvExhibitors, "field 'tvExhibitorLabel'");
    target.tvExhibitorLabel = finder.castView(view, R.id.tvExhibitors, "field 'tvExhibitorLabel'");
    // The view with id linearLayout2 becomes the fragment's llDivider field. The fragment colours
    // this view as a divider.
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'llDivider'");
    target.llDivider = finder.castView(view, R.id.linearLayout2, "field 'llDivider'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mToolBar = null;
    target.searchView = null;
    target.llHeaderListExhibitors = null;
    target.tvExhibitorLabel = null;
    target.llDivider = null;
  }
}
