/*
 * RecyclerView adapter for exhibitor rows. It inflates fragment_exhibitor_item_listing for every
 * row and hands each bind to an ExhibitorViewHolderBinder, along with a reused ListingConfig and
 * the click listener fixed at construction. The company list may start as null and is replaced
 * through setCompanies, after which the owner calls notifyDataSetChanged, as
 * ExhibitorListingFragment does.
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

public class ExhibitorAdapter extends CompanyListAdapter {


    /**
     * One ListingConfig instance is shared by every bind, so its flags are set again before each
     * bind call.
     */
    private final ListingConfig config;
    private List<Company> companies;
    private final ExhibitorViewHolderBinder binder;
    private final ExhibitorListingFragment.CompanyClickListener clickListener;

    public ExhibitorAdapter(List<Company> companies,
            ExhibitorListingFragment.CompanyClickListener clickListener) {
        this.companies = companies;
        this.clickListener = clickListener;
        binder = new ExhibitorViewHolderBinder();
        config = new ListingConfig();
    }

    public ExhibitorViewHolder createExhibitorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_exhibitor_item_listing, parent, false);
        return new ExhibitorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, as ExhibitorListingFragment passes before loading, counts as zero rows.
        return companies == null ? 0 : companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and search flags are forced off on each bind, so the binder treats every row as a
        // plain listing entry.
        config.setShowHeader(false);
        config.setFromSearch(false);
        if ("demo_event_2019".equalsIgnoreCase("ggi")) {
            config.setImageOnlyMode(true);
        }
        // Context is passed as null; the binder receives the whole list and the position rather
        // than a single company.
        this.binder.bind(null, holder, this.companies, position, config, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createExhibitorViewHolder(parent, viewType);
    }


    @Override
    public void setCompanies(List<Company> companies) {
        // Keeps the given list object and passes it to sortCompanies; it does not notify the
        // RecyclerView itself.
        this.companies = companies;
        sortCompanies(this.companies);
    }
}
