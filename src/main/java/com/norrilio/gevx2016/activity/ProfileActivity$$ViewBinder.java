/*
 * Copies views from the inflated profile layout into the matching fields of a ProfileActivity and
 * attaches click handlers for the save and avatar buttons. bind must run before the activity
 * touches any of these fields, and unbind sets them back to null. Each lookup uses ButterKnife's
 * required-view search, which throws when the id is absent, and the quoted description names the
 * field or method in that error.
 */
package com.norrilio.gevx2016.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import sg.org.isca.isca_practitioners_conference.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mToolBar is declared as a plain View, so the found view is assigned without the castView
    // step the other fields use.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.firstname, "field 'firstname'");
    target.firstname = finder.castView(view, R.id.firstname, "field 'firstname'");
    view = finder.findRequiredView(source, R.id.lastname, "field 'lastname'");
    target.lastname = finder.castView(view, R.id.lastname, "field 'lastname'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    // One lookup serves both the save field and its click handler, so the description names both
    // for the error a missing view would raise.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'save' and method 'onBtnSaveClick'");
    target.save = finder.castView(view, R.id.btn_save, "field 'save'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap cannot start
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.profile_resource_header, "field 'actigageResourceHeaderView'");
    // The avatar button has a handler but no field, so it is not cast and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.avatar_btn, "method 'onAvatarBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.backBtn = null;
    target.avatar = null;
    target.firstname = null;
    target.lastname = null;
    target.position = null;
    target.company = null;
    target.phone = null;
    target.profile = null;
    target.email = null;
    target.save = null;
    target.actigageResourceHeaderView = null;
  }
}
