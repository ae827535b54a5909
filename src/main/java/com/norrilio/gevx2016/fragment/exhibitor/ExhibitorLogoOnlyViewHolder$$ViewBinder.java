/*
 * Binds the four view fields of an ExhibitorLogoOnlyViewHolder and releases them again. bind looks
 * up each view by resource id inside source, casts it to the field's declared type and assigns it
 * to the target. The quoted field text is what ButterKnife reports if a required view is missing.
 * unbind sets the same four fields back to null, so a holder no longer keeps its views after
 * release. The order of the lookups has no effect, since each one is independent.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorLogoOnlyViewHolder$$ViewBinder<T extends ExhibitorLogoOnlyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.exhibitor_listing_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.exhibitor_listing_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.exhibitors_text_container, "field 'mExhibitorsTextContainer'");
    target.mExhibitorsTextContainer = finder.castView(view, R.id.exhibitors_text_container, "field 'mExhibitorsTextContainer'");
    view = finder.findRequiredView(source, R.id.exhibitors_company_name, "field 'txtExhibitorsName'");
    target.txtExhibitorsName = finder.castView(view, R.id.exhibitors_company_name, "field 'txtExhibitorsName'");
  }

  @Override public void unbind(T target) {
    target.mCompanyLogoImageView = null;
    target.actigageResourceHeaderView = null;
    target.mExhibitorsTextContainer = null;
    target.txtExhibitorsName = null;
  }
}
