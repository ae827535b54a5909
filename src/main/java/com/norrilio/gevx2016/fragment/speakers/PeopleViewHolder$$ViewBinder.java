/*
 * Fills the seven view fields of a person list item holder from a view tree and clears them again.
 * bind looks up each id with findRequiredView, which reports the field name when the view is
 * missing, then casts the view to the field's type with castView. unbind sets every field back to
 * null so the holder no longer references the views.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class PeopleViewHolder$$ViewBinder<T extends com.norrilio.gevx2016.fragment.speakers.PeopleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.people_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.iv_photo_circular, "field 'profileCircular'");
    target.profileCircular = finder.castView(view, R.id.iv_photo_circular, "field 'profileCircular'");
    view = finder.findRequiredView(source, R.id.iv_photo_normal, "field 'profileNormal'");
    target.profileNormal = finder.castView(view, R.id.iv_photo_normal, "field 'profileNormal'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.meetingStatusButton, "field 'meetingStatusButton'");
    target.meetingStatusButton = finder.castView(view, R.id.meetingStatusButton, "field 'meetingStatusButton'");
  }

  /**
   * Each field set in bind is cleared here, so a field added to one method needs the matching line
   * in the other.
   */
  @Override public void unbind(T target) {
    target.actigageResourceHeaderView = null;
    target.profileCircular = null;
    target.profileNormal = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvCompany = null;
    target.meetingStatusButton = null;
  }
}
