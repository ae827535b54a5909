/*
 * Binds and clears the eight view fields of SponsorViewHolder from a row layout. bind is called
 * through ButterKnife.bind in the holder's constructor, before that constructor themes mUnderline
 * and mHeaderText, so those two fields must be bound by then. Each findRequiredView throws and
 * names the field when its id is absent from the layout. castView fits each view to the field's
 * declared type, and unbind returns all eight fields to null.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorViewHolder$$ViewBinder<T extends SponsorViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The resource header is the extra field this holder has beyond the search row holder, so its
    // layout must also contain sponsors_listing_resource_header.
    view = finder.findRequiredView(source, R.id.sponsors_listing_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.sponsors_listing_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_container, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, R.id.fragment_sponsor_item_category_header_container, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_divider, "field 'mUnderline'");
    target.mUnderline = finder.castView(view, R.id.fragment_sponsor_item_category_header_divider, "field 'mUnderline'");
    view = finder.findRequiredView(source, R.id.fragment_sponsor_item_category_header_text, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.fragment_sponsor_item_category_header_text, "field 'mHeaderText'");
    // The text container must be present too; its cast target is ViewGroup, so any layout
    // container fits.
    view = finder.findRequiredView(source, R.id.sponsors_text_container, "field 'mTextContainer'");
    target.mTextContainer = finder.castView(view, R.id.sponsors_text_container, "field 'mTextContainer'");
    view = finder.findRequiredView(source, R.id.sponsors_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.sponsors_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.sponsors_company_name, "field 'mCompanyNameTextView'");
    target.mCompanyNameTextView = finder.castView(view, R.id.sponsors_company_name, "field 'mCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.sponsors_company_subtitle, "field 'mBoothNumberTextView'");
    target.mBoothNumberTextView = finder.castView(view, R.id.sponsors_company_subtitle, "field 'mBoothNumberTextView'");
  }

  @Override public void unbind(T target) {
    target.actigageResourceHeaderView = null;
    target.mHeaderContainer = null;
    target.mUnderline = null;
    target.mHeaderText = null;
    target.mTextContainer = null;
    target.mCompanyLogoImageView = null;
    target.mCompanyNameTextView = null;
    target.mBoothNumberTextView = null;
  }
}
