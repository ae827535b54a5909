/*
 * Binds the error screen's refresh button and loading container onto the target activity, and
 * routes refresh clicks to its refresh handler. Unbind clears both fields.
 */
package com.norrilio.gevx2016.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class ErrorScreenActivity$$ViewBinder<T extends ErrorScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves the field and the click listener, and the description names both.
    view = finder.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefreshBtnClick'");
    target.btnRefresh = finder.castView(view, R.id.btnRefresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefreshBtnClick(p0);
      }
    });
    // This view gets no listener and is only cast to the field's type.
    view = finder.findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'");
    target.mLoadingContainer = finder.castView(view, R.id.loading_container, "field 'mLoadingContainer'");
  }

  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.mLoadingContainer = null;
  }
}
