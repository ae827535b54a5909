/*
 * Binds the three views of one row in the search-results adapter: the logo, company name and
 * booth-number text. bind finds each required id within source, casts it and stores it on the
 * holder. unbind nulls the same three fields. The holder's constructor calls bind, so every view
 * exists before any row is filled.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorSearchListingFragment$SearchListingExhibitorAdapter$ViewHolder$$ViewBinder<T extends ExhibitorSearchListingFragment.SearchListingExhibitorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.exhibitors_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.exhibitors_company_name, "field 'mCompanyNameTextView'");
    target.mCompanyNameTextView = finder.castView(view, R.id.exhibitors_company_name, "field 'mCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.exhibitors_company_subtitle, "field 'mBoothNumberTextView'");
    target.mBoothNumberTextView = finder.castView(view, R.id.exhibitors_company_subtitle, "field 'mBoothNumberTextView'");
  }

  /**
   * Only the bound view fields are cleared here. The holder's rootView and company fields are left
   * as they are.
   */
  @Override public void unbind(T target) {
    target.mCompanyLogoImageView = null;
    target.mCompanyNameTextView = null;
    target.mBoothNumberTextView = null;
  }
}
