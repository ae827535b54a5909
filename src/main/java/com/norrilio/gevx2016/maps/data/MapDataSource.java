/*
 * Contract shared by the caching, local and network map sources: load by id with results reported
 * through a callback, save, clear, and the date handling from Dated. The sources match callbacks
 * by getKey, compared case-insensitively.
 */
package com.norrilio.gevx2016.maps.data;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.List;

public interface MapDataSource extends Dated {
    void loadMaps(String id, MapCallback<List<MapResponse>> callback);

    void saveMaps(List<MapResponse> maps);

    void clear();

    interface MapCallback<T> {
        void onSuccess(List<MapResponse> response);

        void onError(Exception e);

        String getKey();
    }
}
