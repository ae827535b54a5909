/*
 * Wires PhotoListingPagerFragment's views: bind finds each required view by id in source, casts it
 * to the field's type and stores it on the target. Each quoted string names the field for the
 * error raised when a required view is missing. unbind clears the same five fields so the fragment
 * holds no views after its layout is gone.
 */
package com.norrilio.gevx2016.photos.fragments;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class PhotoListingPagerFragment$$ViewBinder<T extends PhotoListingPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids must exist in the inflated layout, since every lookup here is required rather than
    // optional.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.slidingTab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.slidingTab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.titleBar, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.no_photos_container, "field 'mNoPhotosContainer'");
    target.mNoPhotosContainer = finder.castView(view, R.id.no_photos_container, "field 'mNoPhotosContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Must null every field that bind sets; adding a bound view means adding it in both methods.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mHeaderView = null;
    target.mNoPhotosContainer = null;
    target.mProgressBar = null;
  }
}
