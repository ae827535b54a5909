/*
 * Asks a MapDataSource for the maps of one id and passes them to a listener after sorting. Each
 * presenter makes one random UUID string when it is built and returns it from the callback's
 * getKey. The data sources use that key to match responses to waiting callbacks.
 */
package com.norrilio.gevx2016.maps;

import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Loads the maps from the repository and hands them, sorted, to the listener.
 */

public class MapPresenter {

    private String mapId;
    private MapDataSource repository;
    private MapPresentationContract.MapPresentationListener listener;
    private final String requestTag;

    public MapPresenter(String mapId, MapDataSource repository,
                        MapPresentationContract.MapPresentationListener listener) {
        this.mapId = mapId;
        this.repository = repository;
        this.listener = listener;
        // Fixed for the presenter's life, so every load from this presenter carries the same key.
        requestTag = UUID.randomUUID().toString();
    }

    public void load() {
        repository.loadMaps(mapId, new MapDataSource.MapCallback<List<MapResponse>>() {
            @Override
            public void onSuccess(List<MapResponse> response) {
                // Sorts the list it was given in place, by MapResponse's natural ordering, before
                // the listener sees it.
                Collections.sort(response);
                listener.onMapsLoaded(response);
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public String getKey() {
                return requestTag;
            }
        });
    }

    /**
     * With a CachingMapDataSource this empties the memory cache and marks it stale, so the next
     * load goes back through the expiry check.
     */
    public void clear() {
        repository.clear();
    }
}
