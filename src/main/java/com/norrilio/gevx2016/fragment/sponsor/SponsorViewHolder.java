/*
 * Holds the views of one sponsor row, the company shown in it and the row's root view. It themes
 * the header underline and header text once at creation.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sponsors_listing_resource_header)
    ActigageResourceHeaderView actigageResourceHeaderView;

    @Bind(R.id.fragment_sponsor_item_category_header_container)
    ViewGroup mHeaderContainer;
    @Bind(R.id.fragment_sponsor_item_category_header_divider)
    ImageView mUnderline;
    @Bind(R.id.fragment_sponsor_item_category_header_text)
    TextView mHeaderText;
    @Bind(R.id.sponsors_text_container)
    ViewGroup mTextContainer;
    @Bind(R.id.sponsors_logo)
    ImageView mCompanyLogoImageView;
    @Bind(R.id.sponsors_company_name)
    TextView mCompanyNameTextView;
    @Bind(R.id.sponsors_company_subtitle)
    TextView mBoothNumberTextView;
    /**
     * Public, so code outside the class can record which company the row currently shows.
     */
    public Company company;

    /**
     * Final, set once in the constructor to the view the holder wraps.
     */
    public final View rootView;

    public SponsorViewHolder(View v) {
        super(v);
        rootView =  v;
        // Views are bound before theming, because the two theming calls below read mUnderline and
        // mHeaderText.
        ButterKnife.bind(this, v);

        ThemeManager.getInstance().applyBackgroundColor(mUnderline, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().applyTextColor(mHeaderText, ThemeManager.ColorRole.Primary);
    }

    @Override
    public String toString() {
        // Appends the booth number view's current text in quotes to the default holder
        // description, which tells rows apart in logs. The view must be bound first, or getText
        // would fail on a null field.
        return super.toString() + " '" + mBoothNumberTextView.getText() + "'";
    }
}
