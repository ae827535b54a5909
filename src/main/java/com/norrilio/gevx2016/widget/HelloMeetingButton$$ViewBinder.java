/*
 * Connects the four child views of a HelloMeetingButton to its fields by id and clears them again
 * on unbind. Each lookup is required, so if the layout lacks any of these ids, bind fails instead
 * of leaving a null field.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloMeetingButton$$ViewBinder<T extends HelloMeetingButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing or wrongly typed view is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.hello_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.hello_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.hello_text, "field 'text'");
    target.text = finder.castView(view, R.id.hello_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.hello_btn_view, "field 'btnView'");
    target.btnView = finder.castView(view, R.id.hello_btn_view, "field 'btnView'");
    view = finder.findRequiredView(source, R.id.hello_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.hello_progress, "field 'progressBar'");
  }

  /**
   * Drops the view references. The fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.text = null;
    target.btnView = null;
    target.progressBar = null;
  }
}
