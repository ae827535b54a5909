/*
 * Holds the views of a list row that shows an exhibitor logo, a resource header and a company
 * name. It also holds the Company currently shown in that row. Callers fill in company and the
 * views; this class only finds the views.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorLogoOnlyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.exhibitors_logo) public ImageView mCompanyLogoImageView;
    @Bind(R.id.exhibitor_listing_resource_header) ActigageResourceHeaderView actigageResourceHeaderView;
    @Bind(R.id.exhibitors_text_container) LinearLayout mExhibitorsTextContainer;
    @Bind(R.id.exhibitors_company_name) TextView txtExhibitorsName;

    public final View rootView;
    public Company company;

    public ExhibitorLogoOnlyViewHolder(View view) {
        super(view);

        this.rootView = view;
        ButterKnife.bind(this, view);
    }
}
