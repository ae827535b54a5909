/*
 * Connects the fragment's eight view fields to views found by id in a source, and clears them
 * again. bind looks up each id with findRequiredView and casts the result to the field's type with
 * castView. The quoted field name passed with each call lets the finder describe which field
 * failed if a view is missing or has the wrong type. unbind sets the same eight fields to null, so
 * the fragment keeps no reference to views from a layout that is gone.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloViewPagerFragment$$ViewBinder<T extends HelloViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused; each found view lives in it only until it is cast and stored.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.slidingTab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.slidingTab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.connect_pager_view, "field 'mConnectPagerView'");
    target.mConnectPagerView = finder.castView(view, R.id.connect_pager_view, "field 'mConnectPagerView'");
    view = finder.findRequiredView(source, R.id.connect_empty_view, "field 'mConnectEmptyView'");
    target.mConnectEmptyView = finder.castView(view, R.id.connect_empty_view, "field 'mConnectEmptyView'");
    view = finder.findRequiredView(source, R.id.emptyHeaderLayout, "field 'mEmptyHeaderView'");
    target.mEmptyHeaderView = finder.castView(view, R.id.emptyHeaderLayout, "field 'mEmptyHeaderView'");
    view = finder.findRequiredView(source, R.id.connect_log_in_btn, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.connect_log_in_btn, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.emptyConnectMsgView, "field 'mEmptyConnectMsgView'");
    target.mEmptyConnectMsgView = finder.castView(view, R.id.emptyConnectMsgView, "field 'mEmptyConnectMsgView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  /**
   * Clears every field that bind assigns; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mConnectPagerView = null;
    target.mConnectEmptyView = null;
    target.mEmptyHeaderView = null;
    target.btnLogin = null;
    target.mEmptyConnectMsgView = null;
    target.mProgressBar = null;
  }
}
