/*
 * Serves sponsor content from an in-memory copy, from persistent storage through SponsorStorage,
 * and from a SponsorFetcher. loadCachedContent fills the memory copy from storage. load answers
 * from that copy unless a forced load also passes shouldRefresh; in that case it fetches, saves
 * content and update date, and marks the resource updated. A CachePrefs clear listener drops the
 * memory copy so that later loads do not reuse it.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helper.UpdateTracker;

import java.util.Date;

public class SponsorRepository implements SponsorDataSource {
    private SponsorsContent cachedContent;

    private SponsorFetcher fetcher;

    private UpdateTracker cacheHelper;

    public SponsorRepository(SponsorFetcher fetcher, UpdateTracker cacheHelper, CachePrefs cachePrefs) {
        this.fetcher = fetcher;
        this.cacheHelper = cacheHelper;
        // Only the in-memory field is cleared here.
        cachePrefs.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                clearCache();
            }
        });
    }

    @Override
    public void loadCachedContent() {
        cachedContent = SponsorStorage.getCachedContent();
    }

    @Override
    public void load(boolean forceUpdate, final DataCallback<SponsorsContent> callback) {
        // Non-empty cached companies are reported at once, and the branch below may report the
        // same cache again, so a non-forced load with cached content calls onSuccess twice.
        if(cachedContent != null && !Validator.isEmptyCollection(cachedContent.getCompanies()) && callback != null) {
            callback.onSuccess(cachedContent);
        }

        // The fetcher runs only for a forced load that shouldRefresh approves; otherwise the
        // cache, even with empty companies, or an error is returned.
        if(!forceUpdate || !shouldRefresh()) {
            if(cachedContent != null && callback != null) {
                callback.onSuccess(cachedContent);
            } else if(callback != null) {
                callback.onError(new Exception());
            }

            return;
        }

        fetcher.fetch(new SponsorFetcher.FetchCallback<SponsorsContent>() {
            @Override
            public void onSuccess(SponsorsContent data) {
                cachedContent = data;
                SponsorStorage.setCachedContent(cachedContent);

                // The stored date is MenuManager's last-updated value, which shouldRefresh later
                // compares with the server value.
                Date date = MenuManager.getInstance().getLastUpdated(ResourceType.SPONSORS);
                SponsorStorage.setCachedDate(date);
                cacheHelper.markUpdated(ResourceType.SPONSORS);

                // The fetched content is handed on, not the field, which a cache clear on another
                // thread may have emptied meanwhile.
                if(callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Exception error) {
                // A failed fetch still reports success when cached content exists.
                if(cachedContent != null && callback != null) {
                    callback.onSuccess(cachedContent);
                } else if(callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void clearCache() {
        cachedContent = null;
    }

    @Override
    public Date getDate() {
        return SponsorStorage.getCachedDate();
    }

    @Override
    public void setDate(Date updateDate) {
        SponsorStorage.setCachedDate(updateDate);
    }

    // Refreshes unless the resource is marked updated and the cached date is still current.
    public boolean shouldRefresh() {
        // An IllegalStateException from these lookups counts as needing a refresh.
        try {
            Date serverUpdate = MenuManager.getInstance().getLastUpdated(getSourceType());
            Date cachedUpdate = getDate();

            UpdateTracker.logUpdate(getSourceType(), cachedUpdate, serverUpdate);
            return !cacheHelper.isUpdated(getSourceType()) || UpdateTracker.shouldUpdate(cachedUpdate, serverUpdate);
        } catch(IllegalStateException e) {
            return true;
        }
    }

    public ResourceType getSourceType() {
        return ResourceType.SPONSORS;
    }
}
