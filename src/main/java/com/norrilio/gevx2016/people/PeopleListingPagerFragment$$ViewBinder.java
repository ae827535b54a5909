/*
 * Binds the fragment's four view fields to views in the inflated layout by resource id, and clears
 * them again on unbind. Each lookup uses the required-view form, so a layout missing any of these
 * ids fails binding with a message naming the field, rather than leaving a null field behind.
 */
package com.norrilio.gevx2016.people;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;

import sg.org.isca.isca_practitioners_conference.R;

public class PeopleListingPagerFragment$$ViewBinder<T extends com.norrilio.gevx2016.people.PeopleListingPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only used to label the failure message when the id is absent or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.slidingTab, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.slidingTab, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.resource_header_view, "field 'mActigageResourceHeaderView'");
        target.mActigageResourceHeaderView = finder.castView(view, R.id.resource_header_view, "field 'mActigageResourceHeaderView'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy so they are
        // not used after the view is gone.
        target.mTabLayout = null;
        target.mActigageResourceHeaderView = null;
        target.mViewPager = null;
        target.mProgressBar = null;
    }
}
