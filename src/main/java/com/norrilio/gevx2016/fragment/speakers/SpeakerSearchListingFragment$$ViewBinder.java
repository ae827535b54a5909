/*
 * Connects the six views of the speaker search screen to the fragment's fields and releases them
 * on unbind, failing with the field name when a required id is absent from the layout.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class SpeakerSearchListingFragment$$ViewBinder<T extends com.norrilio.gevx2016.fragment.speakers.SpeakerSearchListingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // The toolbar field is declared as a plain View, so it is assigned directly with no cast.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.llHeaderListSpeakers, "field 'llHeaderListSpeakers'");
    target.llHeaderListSpeakers = finder.castView(view, R.id.llHeaderListSpeakers, "field 'llHeaderListSpeakers'");
    view = finder.findRequiredView(source, R.id.tvSpeakers, "field 'tvSpeakerLabel'");
    target.tvSpeakerLabel = finder.castView(view, R.id.tvSpeakers, "field 'tvSpeakerLabel'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'llDivider'");
    target.llDivider = finder.castView(view, R.id.linearLayout2, "field 'llDivider'");
  }

  /**
   * Clears each field bound above, so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mToolBar = null;
    target.searchView = null;
    target.llHeaderListSpeakers = null;
    target.tvSpeakerLabel = null;
    target.llDivider = null;
  }
}
