/*
 * Mediates between the sponsor list view and the data source. The constructor loads cached content
 * at once, so the first loadSponsors can answer from cache. Success shows the content and hides
 * the empty state, while an error only shows the empty state and leaves the list as it was.
 */
package com.norrilio.gevx2016.fragment.sponsor.list;

import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.model.Company;

public class SponsorListPresenter {
    private SponsorContracts.SponsorListView view;
    private SponsorDataSource dataSource;

    public SponsorListPresenter(SponsorContracts.SponsorListView view,
                                  SponsorDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.dataSource.loadCachedContent();
    }

    public void loadSponsors(boolean forceUpdate) {
        this.dataSource.load(forceUpdate, new SponsorDataSource.DataCallback<SponsorsContent>() {
            @Override
            public void onSuccess(SponsorsContent companies) {
                SponsorListPresenter.this.view.showSponsors(companies);
                SponsorListPresenter.this.view.showEmptyState(false);
            }

            @Override
            public void onError(Exception error) {
                SponsorListPresenter.this.view.showEmptyState(true);
            }

        });
    }

    /**
     * Clicks go straight back to the view, which chooses between web and pager mode.
     */
    public void onCompanyClicked(Company item) {
        view.openCompany(item);
    }
}
