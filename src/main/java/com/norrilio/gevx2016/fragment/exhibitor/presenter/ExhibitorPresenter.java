/*
 * Holds the in-memory company groups and serves them to any number of waiting callbacks.
 * loadGroups queues the callback and answers at once from groups if present. It then either asks
 * the ContentSource for fresh content, when forced or stale, or notifies with what it already has.
 * A successful fetch splits the content into groups, saves them through ExhibitorCache, records
 * the menu's update date and marks the resource updated. notifyCallbacks copies and answers every
 * queued callback in each round, and a cache-clear listener empties groups in place.
 */
package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.model.helper.CompanyGroupHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExhibitorPresenter implements ExhibitorContract {

    private JobDispatcher dataManager;
    private ContentSource contentLoader;
    private UpdateTracker updateHelper;
    private final Object lock = new Object();
    private List<ContractCallback<List<CompanyGroup>>> pendingCallbacks;
    private List<CompanyGroup> groups;

    public ExhibitorPresenter(JobDispatcher dataManager, ContentSource contentLoader,
                              UpdateTracker updateHelper, CachePrefs cache) {
        this.dataManager = dataManager;
        this.contentLoader = contentLoader;
        this.updateHelper = updateHelper;
        // The listener is tied to the cache given here and empties the current groups list when
        // the cache reports a clear.
        cache.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                clearGroups();
            }
        });
    }

    @Override
    public void clear() {
        // Rather than emptying anything, this replaces groups with the list persisted by
        // ExhibitorCache, so the next loadGroups answers from storage.
        groups = ExhibitorCache.getCachedGroups();
    }

    @Override
    public void loadGroups(boolean forceRefresh, final ContractCallback<List<CompanyGroup>> callback) {
        synchronized (lock) {
            // The queue is recreated when null or empty, and a callback already queued, by equals,
            // is not added twice.
            if (Validator.isEmptyCollection(pendingCallbacks)) {
                pendingCallbacks = new ArrayList<ContractCallback<List<CompanyGroup>>>();
            }
            if (callback != null && !pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
        }

        // A callback given existing groups here is also queued, so it can be called again by
        // notifyCallbacks in the same round.
        if (groups != null && callback !=null) {
            callback.onSuccess(groups);
        }

        if (forceRefresh || isStale()) {
            contentLoader.requestContent(new ContentSource.Callback<ExhibitorsContent>() {
                @Override
                public void onSuccess(ExhibitorsContent content) {
                    groups = CompanyGroupHelper.splitExhibitorContentToGroups(content);
                    ExhibitorCache.saveContent(content, groups);
                    notifyCallbacks(groups);
                    dataManager.enqueueDownloadSponsorLogos();
                    // The stored date comes from MenuManager's last-updated value for exhibitors,
                    // the same source isStale compares against.
                    ExhibitorCache.setLastUpdate(MenuManager.getInstance().getLastUpdated(ResourceType.EXHIBITORS));
                    updateHelper.markUpdated(ResourceType.EXHIBITORS);
                }

                @Override
                public void onError(Exception e) {
                    // On failure the previous groups are passed on, so callbacks get onError only
                    // when groups is null or empty.
                    notifyCallbacks(groups);
                }
            });
        } else {
            notifyCallbacks(groups);
        }
    }

    private void notifyCallbacks(List<CompanyGroup> output) {
        List<ContractCallback<List<CompanyGroup>>> grabbed = null;

        synchronized (lock) {
            // With nothing queued there is no one to tell; returning early also skips the clear
            // below.
            if (Validator.isEmptyCollection(pendingCallbacks)) return;
            grabbed = new ArrayList<>(pendingCallbacks);
        }

        // The copy taken under the lock lets callbacks run without holding it.
        for (ContractCallback callback : grabbed) {
            // Null or empty output becomes onError for every grabbed callback.
            if (!Validator.isEmptyCollection(output)) {
                callback.onSuccess(output);
            } else {
                callback.onError(new Exception());
            }
        }
        pendingCallbacks.clear();
    }


    @Override
    public void loadCompanies(String tabTitle, ContractCallback<List<Company>> listener) {
        // Nothing is called when groups were never loaded or the listener is null.
        if (groups != null && listener != null) {
            for (CompanyGroup group : groups) {
                if (group.getTitle().equalsIgnoreCase(tabTitle)) {
                    listener.onSuccess(group.getCompanies());
                    return;
                }
            }
            // No group title matched tabTitle, ignoring case.
            listener.onError(new Exception());
        }
    }

    @Override
    public void refresh() {
        // Only unmarks the resource, so the next isStale returns true and loadGroups fetches.
        updateHelper.unmarkUpdated(ResourceType.EXHIBITORS);
    }

    public void clearGroups() {
        if (!Validator.isEmptyCollection(groups)) {
            groups.clear();
        }
    }

    @Override
    public Date getDate() {
        return ExhibitorCache.getLastUpdate();
    }

    @Override
    public void setDate(Date date) {
        ExhibitorCache.setLastUpdate(date);
        updateHelper.markUpdated(ResourceType.EXHIBITORS);
    }

    /**
     * Stale when the tracker no longer marks exhibitors as updated, as after refresh(), or when
     * UpdateTracker.shouldUpdate says so for the stored date against the menu's latest date.
     */
    public boolean isStale() {
        Date latest = MenuManager.getInstance().getLastUpdated(getResourceType());
        Date target = getDate();
        UpdateTracker.logUpdate(getResourceType(), target, latest);
        return !updateHelper.isUpdated(getResourceType()) || UpdateTracker.shouldUpdate(target, latest);
    }

    public ResourceType getResourceType() {
        return ResourceType.EXHIBITORS;
    }
}
