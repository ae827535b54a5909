/*
 * Holds the views of an exhibitor list row, covering the header, logo, text container, name and
 * booth number, along with the Company shown in it. Its constructor binds all views, so they are
 * ready before any data is filled in.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.exhibitor_listing_resource_header)ActigageResourceHeaderView actigageResourceHeaderView;
    @Bind(R.id.exhibitors_logo)public ImageView mCompanyLogoImageView;
    @Bind(R.id.exhibitors_text_container)public ViewGroup mTextContainer;
    @Bind(R.id.exhibitors_company_name)public TextView mCompanyNameTextView;
    @Bind(R.id.exhibitors_company_subtitle)public TextView mBoothNumberTextView;

    public final View rootView;
    public Company company;

    /**
     * rootView is set before binding and keeps the whole row for click handling. Binding needs all
     * five ids to be present in the view.
     */
    public ExhibitorViewHolder(View view) {
        super(view);

        this.rootView = view;
        ButterKnife.bind(this, view);
    }


    /**
     * Appends the booth-number text in quotes to the default description, for example "… 'Booth
     * Number: 12'". This depends on the view having been bound, which the constructor guarantees.
     */
    @Override
    public String toString() {
        return super.toString() + " '" + mBoothNumberTextView.getText() + "'";
    }
}
