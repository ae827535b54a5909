/*
 * Serves photo groups from an in-memory list that init seeds from PhotoCache, and refetches
 * through PhotoFetcher when the caller invalidates or isStale reports the section out of date.
 * loadPhotos queues callers in pendingCallbacks under the lock, and deliverPhotos or deliverError
 * answers every queued callback together and then removes it. A successful fetch replaces the list
 * and writes it to the cache, along with the menu's photos date. It then enqueues a photos
 * download job and marks the section updated. Clearing CachePrefs empties the in-memory list
 * through a registered listener.
 */
package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Repository pattern for photos.
 *
 */
public class PhotoRepository implements PhotoDataSource {

    private final Object lock = new Object();

    private JobDispatcher store;
    private PhotoFetcher fetcher;
    private UpdateTracker syncHelper;
    private List<PhotoGroup> photos;
    private List<PhotoDataSource.Callback<List<PhotoGroup>>> pendingCallbacks;

    public PhotoRepository(JobDispatcher store, PhotoFetcher fetcher, UpdateTracker syncHelper, CachePrefs cachePrefs) {
        this.store = store;
        this.fetcher = fetcher;
        this.syncHelper = syncHelper;

        // When the cache is cleared, the in-memory list is emptied in place, so the list object
        // stays.
        cachePrefs.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                clearPhotos();
            }
        });
    }

    @Override
    public void init() {
        photos = PhotoCache.loadGroups();
    }

    @Override
    public void loadPhotos(boolean invalidated, final PhotoDataSource.Callback<List<PhotoGroup>> callback) {
        synchronized (lock) {
            // The queue is recreated once it counts as empty. The contains check keeps one entry
            // per callback, so the same callback sent twice is answered once per delivery.
            if (Validator.isEmptyCollection(pendingCallbacks)) {
                pendingCallbacks = new ArrayList<>();
            }
            if (callback != null && !pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
        }

        //default delivery
        if (photos != null && callback != null && (invalidated || isStale())) {
            // When cached data exists and a fetch is about to start, this caller gets it at once.
            // It also stays queued, so it is called again when the fetch finishes.
            if (Validator.isEmptyCollection(photos)) {
                callback.onEmpty();
            } else {
                callback.onSuccess(photos);
            }
        }

        if (!invalidated && !isStale()) {
            // No fetch is needed here, so the cached list goes to every queued callback, not only
            // this one.
            deliverPhotos(photos);
        } else {
            fetcher.fetchPhotos(new PhotoFetcher.LoadCallback<List<PhotoGroup>>() {
                @Override
                public void onSuccess(List<PhotoGroup> photoGroups) {
                    photos = photoGroups;

                    PhotoCache.saveGroups(photos);

                    store.enqueuePhotosDownload();

                    // Saves the menu's date for photos rather than the current time, so getDate
                    // later returns the date that isStale compares against.
                    PhotoCache.saveLastUpdate(MenuManager.getInstance().getLastUpdated(MenuLinkFragments.ResourceType.PHOTOS));

                    syncHelper.markUpdated(MenuLinkFragments.ResourceType.PHOTOS);

                    // Notify observers about the data change
                    deliverPhotos(photos);
                }

                @Override
                public void onEmpty() {
                    if (photos != null) {
                        // Clears in place rather than replacing, so photos stays non-null.
                        photos.clear();
                    }
                    PhotoCache.saveGroups(new ArrayList<PhotoGroup>());
                    deliverPhotos(new ArrayList<PhotoGroup>());
                }

                @Override
                public void onError(Exception e) {
                    // Falls back to the cached groups when there are any. The whole fallback is
                    // skipped when this call passed no callback, which leaves queued callbacks
                    // unanswered.
                    if (callback != null) {
                        if (!Validator.isEmptyCollection(photos)) {
                            deliverPhotos(photos);
                        } else {
                            deliverError(e);
                        }
                    }
                }
            });
        }
    }

    private void deliverPhotos(List<PhotoGroup> photos) {
        List<Callback<List<PhotoGroup>>> listeners;

        synchronized (lock) {
            if (Validator.isEmptyCollection(pendingCallbacks)) return;

            // Callbacks run on a copy made outside the lock, so other threads can queue during
            // delivery. removeAll drops only the copied ones, and callbacks queued meanwhile wait
            // for the next delivery.
            listeners = new ArrayList<>(pendingCallbacks);
        }

        for (Callback<List<PhotoGroup>> listener : listeners) {
            if (Validator.isEmptyCollection(photos)) {
                listener.onEmpty();
            } else {
                listener.onSuccess(photos);
            }
        }

        synchronized (lock) {
            pendingCallbacks.removeAll(listeners);
        }
    }

    private void deliverError(Exception e) {
        List<Callback<List<PhotoGroup>>> listeners;

        synchronized (lock) {
            if (Validator.isEmptyCollection(pendingCallbacks)) return;

            listeners = new ArrayList<>(pendingCallbacks);
        }

        for (Callback<List<PhotoGroup>> listener : listeners) {
            listener.onError(e);
        }

        synchronized (lock) {
            pendingCallbacks.removeAll(listeners);
        }
    }

    @Override
    public void getGroupPhotos(String groupTitle, final Callback<List<Photo>> callback) {
        if(photos != null && callback != null) {
            for (PhotoGroup group : photos) {
                // Matching ignores case and the first matching group wins. No match gives onError,
                // while a null list or null callback gives no call at all.
                if (group.getTitle().equalsIgnoreCase(groupTitle)) {
                    callback.onSuccess(group.getPhotos());
                    return;
                }
            }

            callback.onError(new Exception());
        }
    }

    @Override
    public void invalidate() {
        // Only clears the tracker's mark, so the first test in isStale sees the section as not
        // updated.
        syncHelper.unmarkUpdated(MenuLinkFragments.ResourceType.PHOTOS);
    }

    public void clearPhotos() {
        if (!Validator.isEmptyCollection(photos)) {
            photos.clear();
        }
    }

    @Override
    public Date getDate() {
        return PhotoCache.loadLastUpdate();
    }

    @Override
    public void setDate(Date now) {
        PhotoCache.saveLastUpdate(now);

        // Both saves the date and marks the section updated, so both tests in isStale see this
        // moment as the last sync.
        syncHelper.markUpdated(MenuLinkFragments.ResourceType.PHOTOS);
    }

    public boolean isStale() {
        // Check assertion
        Date menuAssertion = MenuManager.getInstance().getLastUpdated(getSection());

        // Check last sync
        Date dataLastUpdate = getDate();

        UpdateTracker.logUpdate(getSection(), dataLastUpdate, menuAssertion);

        // The section is stale when the tracker lacks an updated mark, or when shouldUpdate judges
        // the stored date against the menu's date.
        return !syncHelper.isUpdated(getSection()) || UpdateTracker.shouldUpdate(dataLastUpdate, menuAssertion);
    }

    public MenuLinkFragments.ResourceType getSection() {
        return MenuLinkFragments.ResourceType.PHOTOS;
    }
}
