/*
 * Binds the banner detail screen's toolbar, logo and close button onto the target activity through
 * ButterKnife, and routes close clicks to the activity's close handler. Unbind clears the same
 * three fields.
 */
package com.norrilio.gevx2016.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class BannerDetailActivity$$ViewBinder<T extends BannerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    // One lookup serves both the field and the click listener. The description names both, so an
    // error for a missing view says which bindings failed.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'closeBtn' and method 'onCloseClicked'");
    target.closeBtn = finder.castView(view, R.id.btn_close, "field 'closeBtn'");
    // The debouncing listener ignores repeat clicks that come before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.closeBtn = null;
  }
}
