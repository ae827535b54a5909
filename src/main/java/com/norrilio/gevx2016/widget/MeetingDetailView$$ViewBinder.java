/*
 * Looks up seven child views by resource id in the given source and stores them in the matching
 * fields of a MeetingDetailView, then clears those same fields on unbind. bind must run before the
 * target uses any of its views. Each lookup is required, so a layout lacking one of these ids
 * makes binding fail with the quoted field name in the message, rather than leaving a null field.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingDetailView$$ViewBinder<T extends com.norrilio.gevx2016.widget.MeetingDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvTimeSlotDetail, "field 'tvTimeSlotDetail'");
    target.tvTimeSlotDetail = finder.castView(view, R.id.tvTimeSlotDetail, "field 'tvTimeSlotDetail'");
    view = finder.findRequiredView(source, R.id.tvLocationDetail, "field 'tvLocationDetail'");
    target.tvLocationDetail = finder.castView(view, R.id.tvLocationDetail, "field 'tvLocationDetail'");
    view = finder.findRequiredView(source, R.id.dividerLineTimeSlot, "field 'dividerLineTimeSlot'");
    // No cast here because the field is declared as a plain View.
    target.dividerLineTimeSlot = view;
    view = finder.findRequiredView(source, R.id.llTimeSlotDetails, "field 'llTimeSlotDetails'");
    target.llTimeSlotDetails = finder.castView(view, R.id.llTimeSlotDetails, "field 'llTimeSlotDetails'");
    view = finder.findRequiredView(source, R.id.llLocationDetails, "field 'llLocationDetails'");
    target.llLocationDetails = finder.castView(view, R.id.llLocationDetails, "field 'llLocationDetails'");
    view = finder.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar'");
    target.ivCalendar = finder.castView(view, R.id.ivCalendar, "field 'ivCalendar'");
    view = finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.ivLocation, "field 'ivLocation'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the target's references to the view tree; any method that
    // uses these fields after this would find them null.
    target.tvTimeSlotDetail = null;
    target.tvLocationDetail = null;
    target.dividerLineTimeSlot = null;
    target.llTimeSlotDetails = null;
    target.llLocationDetails = null;
    target.ivCalendar = null;
    target.ivLocation = null;
  }
}
