/*
 * Connects AddNotesDetailActivity's toolbar, logo and close-button fields to their views and wires
 * the close button to onCloseClicked, and unbind clears those same three fields. Each lookup goes
 * through findRequiredView, so a layout lacking any of these ids fails at bind time with the
 * quoted field name in the error.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class AddNotesDetailActivity$$ViewBinder<T extends AddNotesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'closeBtn' and method 'onCloseClicked'");
    target.closeBtn = finder.castView(view, R.id.btn_close, "field 'closeBtn'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.closeBtn = null;
  }
}
