/*
 * Serves maps from three tiers: an in-memory LinkedHashMap keyed by map id, a local source and a
 * remote source. The stale flag starts true, is cleared by cacheMaps and is set again by clear.
 * While it is false the memory cache answers directly. When stale and expired, the remote source
 * is asked, and on success it refills memory, replaces local data and records the date. When stale
 * but not expired, or when the remote fails, the local source is read instead.
 */
package com.norrilio.gevx2016.maps.data;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CachingMapDataSource implements MapDataSource {

    private List<MapCallback> pendingCallbacks = new ArrayList<>();
    private final MapDataSource localSource, remoteSource;
    private LinkedHashMap<String, MapResponse> memoryCache;
    private UpdateTracker cachePolicy;
    /**
     * True until a successful load fills memory, so the first loadMaps always goes past the memory
     * cache.
     */
    private boolean stale = true;

    public CachingMapDataSource(MapDataSource local, MapDataSource remote, UpdateTracker cachePolicy) {
        localSource = local;
        remoteSource = remote;
        this.cachePolicy = cachePolicy;
    }

    @Override
    public void loadMaps(final String mapId, final MapCallback<List<MapResponse>> callback) {
        // Example: after one successful load, a second call finds stale false and a non-null cache
        // and answers from memory without touching either source.
        if (stale || memoryCache == null) {
            // A stale cache whose date is still current reads local data and skips the network.
            if (stale && isCacheExpired()) {
                remoteSource.loadMaps(mapId, new MapCallback<List<MapResponse>>() {
                    @Override
                    public void onSuccess(List<MapResponse> response) {
                        // Memory is refilled first, then local storage is replaced, then the date
                        // is recorded, all before the caller's onSuccess runs.
                        cacheMaps(response);

                        replaceLocal(response);

                        // Stores the published date just compared against and marks MAPS updated
                        // in cachePolicy, so a later isCacheExpired sees this fetch.
                        setDate(MenuManager.getInstance().getLastUpdated(getCacheType()));

                        if (callback != null) callback.onSuccess(response);

                        removePending(callback);
                    }

                    @Override
                    public void onError(Exception e) {
                        // A remote failure falls back to local data; if that also fails the caller
                        // gets the local error.
                        loadFromLocal(mapId, callback);
                    }

                    @Override
                    public String getKey() {
                        return callback != null ? callback.getKey() : "";
                    }
                });
            } else {
                loadFromLocal(mapId, callback);
            }
        } else {
            // Hands out a new list of the cached values in insertion order, so a caller that sorts
            // it does not reorder the cache.
            if (callback != null) callback.onSuccess(new ArrayList<>(memoryCache.values()));
            removePending(callback);
        }
    }

    @Override
    public void clear() {
        if (memoryCache != null)
            memoryCache.clear();
        stale = true;
    }

    @Override
    public void saveMaps(List<MapResponse> maps) {

    }

    /**
     * The forceRefresh parameter receives the map id from loadMaps and is passed on unchanged.
     */
    private void loadFromLocal(String forceRefresh, final MapCallback<List<MapResponse>> callback) {
        localSource.loadMaps(forceRefresh, new MapCallback<List<MapResponse>>() {
            @Override
            public void onSuccess(List<MapResponse> response) {
                cacheMaps(response);

                if (callback != null) callback.onSuccess(response);

                removePending(callback);
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) callback.onError(e);

                removePending(callback);
            }

            @Override
            public String getKey() {
                return callback.getKey();
            }
        });
    }

    /**
     * localSource.clear runs at once, while MapLocalDataSource.saveMaps writes on its disk
     * executor, so the stored list is briefly empty.
     */
    private void replaceLocal(List<MapResponse> response) {
        localSource.clear();
        localSource.saveMaps(response);
    }

    /**
     * Replaces all memory contents with the list, keyed by getId. A duplicate id keeps the first
     * entry's position but the last item's value. An empty list still clears stale, so the next
     * load returns an empty list from memory.
     */
    private void cacheMaps(List<MapResponse> maps) {
        if (memoryCache == null)
            memoryCache = new LinkedHashMap<>();

        memoryCache.clear();
        for (MapResponse item : maps) {
            memoryCache.put(item.getId(), item);
        }

        stale = false;
    }

    /**
     * Removes every entry whose key matches, ignoring case.
     */
    private void removePending(MapCallback<List<MapResponse>> callback) {
        if (callback != null) {
            Iterator<MapCallback> iterator = pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                MapCallback listener = iterator.next();
                if (listener.getKey().equalsIgnoreCase(callback.getKey()))
                    iterator.remove();
            }
        }
    }

    @Override
    public Date getDate() {
        return localSource.getDate();
    }

    @Override
    public void setDate(Date date) {
        localSource.setDate(date);
        cachePolicy.markUpdated(MenuLinkFragments.ResourceType.MAPS);
    }

    /**
     * Expired when cachePolicy has no MAPS update recorded, or when UpdateTracker.shouldUpdate
     * judges the stored date against the published one. The comparison is logged first.
     */
    public boolean isCacheExpired() {
        Date lastPublishedDate = MenuManager.getInstance().getLastUpdated(getCacheType());
        Date cacheDate = getDate();
        UpdateTracker.logUpdate(getCacheType(), cacheDate, lastPublishedDate);
        return !cachePolicy.isUpdated(getCacheType()) || UpdateTracker.shouldUpdate(cacheDate, lastPublishedDate);

    }

    public MenuLinkFragments.ResourceType getCacheType() {
        return MenuLinkFragments.ResourceType.MAPS;
    }
}
