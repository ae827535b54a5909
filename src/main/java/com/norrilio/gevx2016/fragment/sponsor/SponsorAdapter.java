/*
 * Feeds a list of companies into a RecyclerView as sponsor rows. Row views come from one of two
 * layouts chosen by the company config's sponsor layout type. All row filling goes to one
 * SponsorViewHolderBinder, which receives this adapter's categories, listing config and click
 * listener. The ListingConfig is changed in place by the header and image-only settings, so those
 * changes reach later binds.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragment;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorAdapter extends RecyclerView.Adapter {
private List<Company> companies;
private final SponsorListFragment.SponsorClickListener listener;
private ListingConfig listingConfig;
private SponsorViewHolderBinder binder;
private List<CompanyCategory> categories;
private boolean headerHidden;

public SponsorAdapter(List<Company> companies, SponsorListFragment.SponsorClickListener listener, ListingConfig listingConfig) {
    this.companies = companies;
    this.listener = listener;
    this.listingConfig = listingConfig;
    // One binder is kept for the adapter's whole life, so the categories passed to setCategories
    // stay available to every bind.
    binder = new SponsorViewHolderBinder();
}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createSponsorViewHolder(parent, viewType);
}




@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    bindSponsorViewHolder((SponsorViewHolder) holder, position);

}



@Override
public int getItemCount() {
    // A null list counts as empty, so the adapter can be built before data arrives.
    return companies == null ? 0 : companies.size();
}

public void setCompanies(List<Company> companies) {
    // Only swaps the reference and does not notify RecyclerView, so the caller must notify the
    // adapter for the rows to refresh.
    this.companies = companies;
}

public void setCategories(List<CompanyCategory> categories) {
    this.categories = categories;
    binder.setCategories(categories);
}

public SponsorViewHolder createSponsorViewHolder(ViewGroup parent, int viewType) {
    // The SIMPLE layout type inflates the image-only row layout, and every other type inflates the
    // full row layout.
    return UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeSponsors() == CompanyConfig.LayoutType.SIMPLE ?
            new SponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sponsor_item_listing_image_only, parent, false)) :
            new SponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sponsor_item_listing, parent, false));

}

public void bindSponsorViewHolder(SponsorViewHolder holder, int position) {
    boolean imageOnlyMode = UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeSponsors() == CompanyConfig.LayoutType.SIMPLE;
    // Image-only mode is written to the shared ListingConfig before binding, so the binder reads
    // the current setting.
    if (imageOnlyMode) listingConfig.setImageOnlyMode(true);
    binder.bind(null,holder,companies,position,listingConfig,listener);
}

public void setHeaderHidden(boolean headerHidden) {
    this.headerHidden = headerHidden;
    // The binder reads shouldShowHeader on each bind, so rows bound after this call use the new
    // header setting.
    listingConfig.setShowHeader(!headerHidden);
}
}
