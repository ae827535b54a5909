/*
 * Connects the pager fragment's three view fields to views in an inflated layout, looked up by
 * resource id, and clears them again on unbind. bind must run after the layout is inflated.
 * findRequiredView fails if the layout lacks one of the ids. castView converts each found View to
 * the declared type of its field: ViewPager, tab layout or LinearLayout.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingSlotsPagerFragment$$ViewBinder<T extends com.norrilio.gevx2016.meetings.fragments.MeetingSlotsPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.slidingTab, "field 'mTabLayout'"), R.id.slidingTab, "field 'mTabLayout'");
    target.mNoMeetingSlotsContainer = finder.castView((View) finder.findRequiredView(source, R.id.no_meeting_slots_container, "field 'mNoMeetingSlotsContainer'"), R.id.no_meeting_slots_container, "field 'mNoMeetingSlotsContainer'");
  }

  /**
   * Nulls each bound field so the fragment stops referencing a released view hierarchy; the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mNoMeetingSlotsContainer = null;
  }
}
