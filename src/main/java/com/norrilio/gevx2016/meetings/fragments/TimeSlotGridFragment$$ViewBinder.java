/*
 * Binds the grid fragment's single RecyclerView field to its view by resource id, failing if the
 * layout lacks that id, and sets the field back to null on unbind.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class TimeSlotGridFragment$$ViewBinder<T extends com.norrilio.gevx2016.meetings.fragments.TimeSlotGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTimeSlotView = finder.castView((View) finder.findRequiredView(source, R.id.time_slot_list, "field 'mTimeSlotView'"), R.id.time_slot_list, "field 'mTimeSlotView'");
  }

  @Override public void unbind(T target) {
    target.mTimeSlotView = null;
  }
}
