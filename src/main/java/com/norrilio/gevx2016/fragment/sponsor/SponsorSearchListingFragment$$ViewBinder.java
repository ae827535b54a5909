/*
 * Wires the search listing fragment's view fields to the views in its inflated layout, and clears
 * them again. bind looks up each id with findRequiredView, so a layout that lacks any of the six
 * ids fails at bind time with the quoted field name in the error. castView converts each view to
 * the field's declared type. unbind sets the same six fields to null so the fragment no longer
 * holds views once its view is gone.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorSearchListingFragment$$ViewBinder<T extends SponsorSearchListingFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // mToolBar is declared as a plain View, so the found view is assigned without castView.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.llHeaderListSponsors, "field 'llHeaderListSponsors'");
    target.llHeaderListSponsors = finder.castView(view, R.id.llHeaderListSponsors, "field 'llHeaderListSponsors'");
    view = finder.findRequiredView(source, R.id.tvSponsors, "field 'tvSponsorLabel'");
    target.tvSponsorLabel = finder.castView(view, R.id.tvSponsors, "field 'tvSponsorLabel'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'llDivider'");
    target.llDivider = finder.castView(view, R.id.linearLayout2, "field 'llDivider'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mToolBar = null;
    target.searchView = null;
    target.llHeaderListSponsors = null;
    target.tvSponsorLabel = null;
    target.llDivider = null;
  }
}
