/*
 * Repository backed by CachePrefs that finds a sponsor or exhibitor company by id in the locally
 * stored content. fetchCompany loads the whole list for the type through loadCompanies, scans it
 * for the first company whose id equals the requested one and reports it. When the content is
 * absent or no id matches, it reports success with null. The cache policy is accepted but not
 * consulted.
 */
package com.norrilio.gevx2016.repository.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.repository.Repository;

import java.util.List;

public class LocalRepository implements Repository {
    private CachePrefs cache;

    public LocalRepository(CachePrefs cache) {
        this.cache = cache;
    }

    /**
     * Dispatches by type; any other type leaves the callback uncalled.
     */
    public <T> void loadCompanies(Repository.CachePolicy policy, MenuLinkFragments.ResourceType type, final ListCallback<T> callback) {
        if (type == MenuLinkFragments.ResourceType.SPONSORS) {
            loadSponsors(callback);
        } else if (type == MenuLinkFragments.ResourceType.EXHIBITORS) {
            loadExhibitors(callback);
        }
    }

    private <T> void loadExhibitors(ListCallback<T> callback) {
        // Both branches call back exactly once; with no stored content the list passed is null.
        List<T> tC = null;
        ExhibitorsContent content = cache.getExhibitorsContent();
        if (content != null) {
            //noinspection unchecked
            tC = (List<T>) content.getCompanies();
            callback.onLoaded(tC);
        } else {
            callback.onLoaded(tC);
        }

    }

    private <T> void loadSponsors(ListCallback<T> callback) {
        List<T> tC = null;
        SponsorsContent content = cache.getSponsorsContent();
        if (content != null) {
            //noinspection unchecked
            tC = (List<T>) content.getCompanies();
            callback.onLoaded(tC);
        } else {
            callback.onLoaded(tC);
        }
    }

    @Override
    public <T> void fetchCompany(CachePolicy policy, MenuLinkFragments.ResourceType type, final String id, final ResultCallback<T> callback) {
        if (type == MenuLinkFragments.ResourceType.SPONSORS ||
                type == MenuLinkFragments.ResourceType.EXHIBITORS) {
            loadCompanies(policy, type, new ListCallback<Company>() {

                @Override
                public void onLoaded(List<Company> entities) {

                    if (entities != null) {
                        for (Company company : entities) {
                            // The company's id is compared with the requested one, so a null
                            // requested id matches nothing, and among duplicates the first wins.
                            if (company.getId().equals(id)) {
                                //noinspection unchecked
                                callback.onSuccess((T) company);
                                return;
                            }
                        }
                    }
                    // A missing company is a success with null, never onError.
                    callback.onSuccess(null);
                }
            });
        }
    }

}
