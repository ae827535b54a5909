/*
 * Binds HelloListFragment's RecyclerView and ProgressBar fields to the hello_list and progress_bar
 * views of the bound source, and clears both fields on unbind.
 */
package com.norrilio.gevx2016.hello.ui.connections;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloListFragment$$ViewBinder<T extends com.norrilio.gevx2016.hello.ui.connections.HelloListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Both views are required; the field description string is what ButterKnife reports if the id
    // is missing from the layout.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.hello_list, "field 'mRecyclerView'"), R.id.hello_list, "field 'mRecyclerView'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
