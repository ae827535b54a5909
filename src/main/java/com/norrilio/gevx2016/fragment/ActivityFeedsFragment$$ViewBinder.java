/*
 * Connects the four view fields of ActivityFeedsFragment to views found by id in a bound layout,
 * and clears them again on unbind.
 */
package com.norrilio.gevx2016.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class ActivityFeedsFragment$$ViewBinder<T extends ActivityFeedsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, and the string names the field
        // in that error. castView then converts the view to the field's declared type, such as
        // TextView for mPageHeader.
        view = finder.findRequiredView(source, R.id.fragment_page_header_title, "field 'mPageHeader'");
        target.mPageHeader = finder.castView(view, R.id.fragment_page_header_title, "field 'mPageHeader'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'");
        target.mSwipeRefreshContainer = finder.castView(view, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'");
        view = finder.findRequiredView(source, R.id.tweet_list, "field 'mTweetList'");
        target.mTweetList = finder.castView(view, R.id.tweet_list, "field 'mTweetList'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the views from the last bind.
        target.mPageHeader = null;
        target.mSwipeRefreshContainer = null;
        target.mTweetList = null;
        target.mProgressBar = null;
    }
}
