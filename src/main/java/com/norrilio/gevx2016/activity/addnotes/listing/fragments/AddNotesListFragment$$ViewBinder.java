/*
 * Binds the fragment's three annotated view fields to views found by id in the source, and clears
 * them again on unbind. Each lookup is required, so bind throws with the quoted field name if an
 * id is absent, and castView casts to the field's type. Nulling the fields in unbind stops the
 * fragment holding views after they go away.
 */
package com.norrilio.gevx2016.activity.addnotes.listing.fragments;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class AddNotesListFragment$$ViewBinder<T extends AddNotesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notes_listing_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.notes_listing_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.notes_listing_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.notes_listing_empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.my_notes_resource_header, "field 'mActigageHeaderView'");
    target.mActigageHeaderView = finder.castView(view, R.id.my_notes_resource_header, "field 'mActigageHeaderView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mActigageHeaderView = null;
  }
}
