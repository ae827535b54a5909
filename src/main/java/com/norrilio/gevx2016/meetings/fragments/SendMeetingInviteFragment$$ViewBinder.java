/*
 * Looks up the invite fragment's four views by resource id in an inflated layout and assigns each
 * one to its field, cast to the field's type. unbind sets the same four fields back to null.
 * findRequiredView fails when an id is absent, so the layout must contain the detail view, the
 * counter, the message field and the divider.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.MeetingDetailView;

import sg.org.isca.isca_practitioners_conference.R;

public class SendMeetingInviteFragment$$ViewBinder<T extends com.norrilio.gevx2016.meetings.fragments.SendMeetingInviteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mMeetingDetailView = finder.castView((View) finder.findRequiredView(source, R.id.timeSlotDetailView, "field 'mMeetingDetailView'"), R.id.timeSlotDetailView, "field 'mMeetingDetailView'");
    target.mTvCounter = finder.castView((View) finder.findRequiredView(source, R.id.tvCounter, "field 'mTvCounter'"), R.id.tvCounter, "field 'mTvCounter'");
    target.mEtSendInviteMessage = finder.castView((View) finder.findRequiredView(source, R.id.etSendInviteMessage, "field 'mEtSendInviteMessage'"), R.id.etSendInviteMessage, "field 'mEtSendInviteMessage'");
    target.mTopDivider = finder.castView((View) finder.findRequiredView(source, R.id.topDivider, "field 'mTopDivider'"), R.id.topDivider, "field 'mTopDivider'");
  }

  /**
   * After this, the four fields are null, so code that touches them must not run until bind is
   * called again.
   */
  @Override public void unbind(T target) {
    target.mMeetingDetailView = null;
    target.mTvCounter = null;
    target.mEtSendInviteMessage = null;
    target.mTopDivider = null;
  }
}
