/*
 * Binds the five view fields of an ExhibitorViewHolder: the resource header, logo, text container,
 * company name and booth-number subtitle. bind finds each required id within source, casts it to
 * the field's type and assigns it to the target. A missing id makes ButterKnife fail with the
 * quoted field name. unbind sets all five fields back to null, so the holder no longer refers to
 * its views. Each lookup is independent, so their order has no effect.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorViewHolder$$ViewBinder<T extends ExhibitorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exhibitor_listing_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.exhibitor_listing_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.exhibitors_text_container, "field 'mTextContainer'");
    target.mTextContainer = finder.castView(view, R.id.exhibitors_text_container, "field 'mTextContainer'");
    view = finder.findRequiredView(source, R.id.exhibitors_company_name, "field 'mCompanyNameTextView'");
    target.mCompanyNameTextView = finder.castView(view, R.id.exhibitors_company_name, "field 'mCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.exhibitors_company_subtitle, "field 'mBoothNumberTextView'");
    target.mBoothNumberTextView = finder.castView(view, R.id.exhibitors_company_subtitle, "field 'mBoothNumberTextView'");
  }

  @Override public void unbind(T target) {
    target.actigageResourceHeaderView = null;
    target.mCompanyLogoImageView = null;
    target.mTextContainer = null;
    target.mCompanyNameTextView = null;
    target.mBoothNumberTextView = null;
  }
}
