/*
 * RecyclerView adapter for logo-only exhibitor cells. It inflates
 * fragment_exhibitor_logo_only_item_listing for every row and delegates binding to
 * ExhibitorLogoBinder, with a reused ListingConfig and the fixed click listener.
 * ExhibitorListingFragment picks it when the exhibitor layout type is SIMPLE. It constructs it
 * with a null list, then supplies companies through setCompanies followed by notifyDataSetChanged.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.model.Company;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorLogoAdapter extends CompanyListAdapter {

    private final ListingConfig config;
    private List<Company> companies;
    private final ExhibitorLogoBinder binder;
    private final ExhibitorListingFragment.CompanyClickListener clickListener;

    public ExhibitorLogoAdapter(List<Company> companies,
            ExhibitorListingFragment.CompanyClickListener clickListener) {
        this.companies = companies;
        this.clickListener = clickListener;
        binder = new ExhibitorLogoBinder();
        config = new ListingConfig();
    }

    public ExhibitorLogoOnlyViewHolder createLogoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_exhibitor_logo_only_item_listing, parent, false);
        return new ExhibitorLogoOnlyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, the state before loading, gives no rows.
        return companies == null ? 0 : companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the header off, ExhibitorLogoBinder hides the resource header whatever fromSearch
        // says.
        config.setShowHeader(false);
        config.setFromSearch(false);
        // Context is passed as null; the binder receives the list and position rather than one
        // company.
        this.binder.bind(null, holder, this.companies, position, config, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createLogoViewHolder(parent, viewType);
    }


    @Override
    public void setCompanies(List<Company> companies) {
        // Keeps the given list object and passes it to sortCompanies; notifying the RecyclerView
        // is left to the caller.
        this.companies = companies;
        sortCompanies(this.companies);
    }
}
