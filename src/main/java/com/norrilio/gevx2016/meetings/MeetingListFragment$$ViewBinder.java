/*
 * Connects a MeetingListFragment to its inflated layout. bind looks up the list and progress bar
 * by id in the source and stores them in the target's fields, and unbind sets both fields back to
 * null so the target stops holding the views.
 */
package com.norrilio.gevx2016.meetings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingListFragment$$ViewBinder<T extends MeetingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.hello_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.hello_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
