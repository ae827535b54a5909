/*
 * Fills the six fields of a MeetingDecisionButton, namely the accept and decline rows plus the
 * icon and label inside each, from views found by id, and clears them on unbind. Every lookup is
 * required, so a layout lacking any of these ids fails during bind.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingDecisionButton$$ViewBinder<T extends MeetingDecisionButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the target field so a failure points at it, and castView converts the
    // found view to that field's declared type.
    view = finder.findRequiredView(source, R.id.btnAccept, "field 'btnAccept'");
    target.btnAccept = finder.castView(view, R.id.btnAccept, "field 'btnAccept'");
    view = finder.findRequiredView(source, R.id.btnDecline, "field 'btnDecline'");
    target.btnDecline = finder.castView(view, R.id.btnDecline, "field 'btnDecline'");
    view = finder.findRequiredView(source, R.id.tvAcceptButton, "field 'tvAcceptText'");
    target.tvAcceptText = finder.castView(view, R.id.tvAcceptButton, "field 'tvAcceptText'");
    view = finder.findRequiredView(source, R.id.tvDeclineButton, "field 'tvDeclineText'");
    target.tvDeclineText = finder.castView(view, R.id.tvDeclineButton, "field 'tvDeclineText'");
    view = finder.findRequiredView(source, R.id.ivIconAcceptButton, "field 'ivIconAccept'");
    target.ivIconAccept = finder.castView(view, R.id.ivIconAcceptButton, "field 'ivIconAccept'");
    view = finder.findRequiredView(source, R.id.ivIconDeclineButton, "field 'ivIconDecline'");
    target.ivIconDecline = finder.castView(view, R.id.ivIconDeclineButton, "field 'ivIconDecline'");
  }

  /**
   * Nulls all six references. The getters on the target return null after this until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.btnAccept = null;
    target.btnDecline = null;
    target.tvAcceptText = null;
    target.tvDeclineText = null;
    target.ivIconAccept = null;
    target.ivIconDecline = null;
  }
}
