/*
 * Looks up the meeting button's icon and label by id, casts them into the target's fields, and
 * nulls both on unbind. A missing view makes bind fail.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingActionButton$$ViewBinder<T extends MeetingActionButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIconMeetingButton, "field 'ivIconMeeting'");
    target.ivIconMeeting = finder.castView(view, R.id.ivIconMeetingButton, "field 'ivIconMeeting'");
    view = finder.findRequiredView(source, R.id.tvMeetingButton, "field 'tvMeetingButton'");
    target.tvMeetingButton = finder.castView(view, R.id.tvMeetingButton, "field 'tvMeetingButton'");
  }

  /**
   * After this call the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivIconMeeting = null;
    target.tvMeetingButton = null;
  }
}
