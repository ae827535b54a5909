/*
 * Connects a TimeSlotsGridViewHolder to its view through ButterKnife. bind finds the view with id
 * btnMeetingSlot in the source and casts it into the holder's field, and unbind clears that field
 * again.
 */
package com.norrilio.gevx2016.meetings.adapter;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class TimeSlotsGridViewHolder$$ViewBinder<T extends TimeSlotsGridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is what findRequiredView reports if the view is absent.
    view = finder.findRequiredView(source, R.id.btnMeetingSlot, "field 'btnMeetingSlot'");
    target.btnMeetingSlot = finder.castView(view, R.id.btnMeetingSlot, "field 'btnMeetingSlot'");
  }

  @Override public void unbind(T target) {
    target.btnMeetingSlot = null;
  }
}
