/*
 * Connects a MeetingsActivity to its layout. bind looks up each view by id, casts it to the type
 * of the matching target field, and stores it there. For the back and navigation buttons it also
 * installs click listeners that call the activity's handlers. unbind clears the same nine fields.
 */
package com.norrilio.gevx2016.meetings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingsActivity$$ViewBinder<T extends MeetingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    // The field is declared as a plain View, so the found view is stored without the castView step
    // the other fields get.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // The description names both the field and the click method because this one lookup serves
    // both, and a failure is reported against both.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackButtonClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not run the handler twice. The final target is captured, so
    // the handler always runs on the instance passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnProfile, "field 'btnProfile'");
    target.btnProfile = finder.castView(view, R.id.btnProfile, "field 'btnProfile'");
    view = finder.findRequiredView(source, R.id.btnNavigationMeeting, "field 'btnNavigationMeeting' and method 'onNavigationButtonClick'");
    target.btnNavigationMeeting = finder.castView(view, R.id.btnNavigationMeeting, "field 'btnNavigationMeeting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNavigationButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.profile_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.personInfo, "field 'simplePersonInfoView'");
    target.simplePersonInfoView = finder.castView(view, R.id.personInfo, "field 'simplePersonInfoView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and keep their
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.btnSearch = null;
    target.btnBack = null;
    target.btnProfile = null;
    target.btnNavigationMeeting = null;
    target.actigageResourceHeaderView = null;
    target.simplePersonInfoView = null;
    target.progressBar = null;
  }
}
