/*
 * Binds BookmarkButtonView's btnBookmark field to the required view btn_bookmark in source, cast
 * to the field's type, and unbind sets the field back to null. The quoted field name appears in
 * the error raised when the view is missing or has the wrong type.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class BookmarkButtonView$$ViewBinder<T extends BookmarkButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bookmark, "field 'btnBookmark'");
    target.btnBookmark = finder.castView(view, R.id.btn_bookmark, "field 'btnBookmark'");
  }

  @Override public void unbind(T target) {
    target.btnBookmark = null;
  }
}
