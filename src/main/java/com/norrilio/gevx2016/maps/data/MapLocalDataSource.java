/*
 * Keeps the map list in CachePrefs. Loads read synchronously on the calling thread, saves copy the
 * list and write it on the disk executor, and clear writes null. Dates go through
 * CachePrefs.requireInstance rather than the injected cache.
 */
package com.norrilio.gevx2016.maps.data;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapLocalDataSource implements MapDataSource {

    private final Object lock = new Object();
    private CachePrefs cache;
    private AppExecutors executor;

    public MapLocalDataSource(CachePrefs cache, AppExecutors executor) {
        this.cache = cache;
        this.executor = executor;
    }

    @Override
    public void loadMaps(String forceRefresh, MapCallback<List<MapResponse>> callback) {
        // Any stored list, including an empty one, goes to onSuccess; only a null result becomes
        // an onError with a blank Exception.
        List<MapResponse> maps = cache.getFloorPlans();
        if (maps != null) callback.onSuccess(maps);
        else callback.onError(new Exception());
    }

    @Override
    public void clear() {
        // The cast gives the null argument a List type when saveFloorPlans is chosen.
        cache.saveFloorPlans((List<MapResponse>) null);
    }

    @Override
    public void saveMaps(final List<MapResponse> maps) {
        if (maps == null) return;
        Runnable saveAction = new Runnable() {
            @Override
            public void run() {
                List<MapResponse> copy;
                // The snapshot is taken when the task runs, not when saveMaps was called. An empty
                // list returns early and leaves whatever was stored before.
                synchronized (lock) {
                    if (Validator.isEmptyCollection(maps))
                        return;
                    copy = new ArrayList<>(maps);
                }
                cache.saveFloorPlans(copy);
            }
        };
        // Returns before the write happens, so a load right after saveMaps can still see older
        // data.
        executor.getDiskIO().execute(saveAction);
    }

    @Override
    public Date getDate() {
        return CachePrefs.requireInstance().getLastUpdated(MenuLinkFragments.ResourceType.MAPS);
    }

    @Override
    public void setDate(Date date) {
        CachePrefs.requireInstance().setLastUpdated(MenuLinkFragments.ResourceType.MAPS, date);
    }
}
