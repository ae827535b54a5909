/*
 * Binds and releases the six view fields of one search listing row holder. bind runs from the
 * holder's constructor through ButterKnife.bind, before that constructor themes the underline and
 * header text. Each id must exist in the row layout, or findRequiredView throws and names the
 * field. castView fits each view to the field's type, and unbind sets all six fields back to null.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorSearchListingFragment$SearchListingSponsorAdapter$ViewHolder$$ViewBinder<T extends SponsorSearchListingFragment.SearchListingSponsorAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The header container, its divider and its text are required even though the adapter hides
    // the container on every bind.
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_container, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, R.id.fragment_sponsor_item_category_header_container, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_divider, "field 'mUnderline'");
    target.mUnderline = finder.castView(view, R.id.fragment_sponsor_item_category_header_divider, "field 'mUnderline'");
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_text, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.fragment_sponsor_item_category_header_text, "field 'mHeaderText'");
    view = finder.findRequiredView(source, R.id.sponsors_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.sponsors_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.sponsors_company_name, "field 'mCompanyNameTextView'");
    target.mCompanyNameTextView = finder.castView(view, R.id.sponsors_company_name, "field 'mCompanyNameTextView'");
    // The subtitle view is stored in the booth number field, and the adapter writes the booth text
    // into it.
    view = finder.findRequiredView(source, R.id.sponsors_company_subtitle, "field 'mBoothNumberTextView'");
    target.mBoothNumberTextView = finder.castView(view, R.id.sponsors_company_subtitle, "field 'mBoothNumberTextView'");
  }

  @Override public void unbind(T target) {
    target.mHeaderContainer = null;
    target.mUnderline = null;
    target.mHeaderText = null;
    target.mCompanyLogoImageView = null;
    target.mCompanyNameTextView = null;
    target.mBoothNumberTextView = null;
  }
}
