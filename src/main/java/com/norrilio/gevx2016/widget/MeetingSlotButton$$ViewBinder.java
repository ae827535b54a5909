/*
 * Finds the view with id meetingSlotView in the source and stores it in the target's
 * btnMeetingSlotView field, then clears that field on unbind; binding fails if the id is missing
 * or the view is not a Button.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingSlotButton$$ViewBinder<T extends com.norrilio.gevx2016.widget.MeetingSlotButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.meetingSlotView, "field 'btnMeetingSlotView'");
    target.btnMeetingSlotView = finder.castView(view, R.id.meetingSlotView, "field 'btnMeetingSlotView'");
  }

  @Override public void unbind(T target) {
    target.btnMeetingSlotView = null;
  }
}
