/*
 * Binds BannerView's four annotated view fields. bind looks up each id in source as a required
 * view and casts it to the field's type, and unbind clears the same fields. The quoted field names
 * appear in the error raised when a view is missing or has the wrong type.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import me.grantland.widget.AutofitTextView;

import sg.org.isca.isca_practitioners_conference.R;

public class BannerView$$ViewBinder<T extends BannerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are bound in declaration order, and a failure on one id stops binding, so the fields
    // after it stay unassigned.
    view = finder.findRequiredView(source, R.id.banner_parent, "field 'llAppBannerParentView'");
    target.llAppBannerParentView = finder.castView(view, R.id.banner_parent, "field 'llAppBannerParentView'");
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.txtCategoryBanner, "field 'txtCategoryBanner'");
    target.txtCategoryBanner = finder.castView(view, R.id.txtCategoryBanner, "field 'txtCategoryBanner'");
    view = finder.findRequiredView(source, R.id.txtCompanyNameBanner, "field 'txtCompanyNameBanner'");
    target.txtCompanyNameBanner = finder.castView(view, R.id.txtCompanyNameBanner, "field 'txtCompanyNameBanner'");
  }

  /**
   * Dropping the references means the target no longer holds the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.llAppBannerParentView = null;
    target.imgBanner = null;
    target.txtCategoryBanner = null;
    target.txtCompanyNameBanner = null;
  }
}
