/*
 * Binds each annotated view field of SessionDetailFragment to the view with the matching resource
 * id in the inflated layout, and clears them again. bind must run once the layout exists, before
 * any field is used; unbind sets every field bound here back to null.
 */
package com.norrilio.gevx2016.agenda;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

// Generated code from Butter Knife. Do not modify!
public class SessionDetailFragment$$ViewBinder<T extends com.norrilio.gevx2016.agenda.SessionDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which throws if the id is absent, and
   * castView converts it to the field's declared type. The quoted field name is the text used in
   * those errors.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.session_detail_banner_img_view, "field 'mBannerImgView'");
    target.mBannerImgView = finder.castView(view, R.id.session_detail_banner_img_view, "field 'mBannerImgView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.fragment_page_header_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.fragment_page_header_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tags_view, "field 'tagsView'");
    target.tagsView = finder.castView(view, R.id.tags_view, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.ll_session_detail, "field 'parentView'");
    // parentView is declared as a plain View, so the looked-up view is stored without the castView
    // step.
    target.parentView = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.actionButtonView, "field 'actionButtonView'");
    target.actionButtonView = finder.castView(view, R.id.actionButtonView, "field 'actionButtonView'");
  }

  /**
   * Nulls the same eleven fields that bind sets, so the fragment holds no references to views of a
   * layout it no longer shows.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mBannerImgView = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvDescription = null;
    target.tagsView = null;
    target.ivLocation = null;
    target.parentView = null;
    target.mScrollView = null;
    target.actionButtonView = null;
  }
}
