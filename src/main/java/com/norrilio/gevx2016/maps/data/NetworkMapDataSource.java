/*
 * Fetches maps by enqueuing a job with the JobDispatcher and delivers the result when a
 * MapLoadedEvent arrives on the Otto bus. Waiting callbacks sit in pendingCallbacks, with at most
 * one entry per key compared case-insensitively. A job is still enqueued on every call. The
 * constructor must inject before registering, because bus is null until injection sets it.
 */
package com.norrilio.gevx2016.maps.data;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.events.MapLoadedEvent;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NetworkMapDataSource implements MapDataSource {

    JobDispatcher floorPlanApi;
    Bus bus;
    List<MapCallback> pendingCallbacks = new ArrayList<>();

    /**
     * Injection must run first because bus.register on the next line reads the injected field.
     */
    public NetworkMapDataSource(AppComponent appComponent) {
        appComponent.inject(this);
        bus.register(this);
    }

    @Override
    public void loadMaps(String mapId, MapCallback<List<MapResponse>> callback) {
        MapCallback<MapResponse> pendingCallback;
        // A second call with a key already waiting keeps the earlier callback, so only that one is
        // told of the result; the new callback is never called.
        if (pendingCallbacks.isEmpty())
            pendingCallbacks.add(callback);
        else {
            pendingCallback = findPending(callback);
            if (pendingCallback == null) {
                pendingCallbacks.add(callback);
            }
        }
        // Enqueued even when the key was already pending, so one key can have several jobs in
        // flight.
        floorPlanApi.enqueueFloorPlanGetForEvent(mapId, callback.getKey());
    }

    @Override
    public void clear() {

    }

    // Hands the response to the pending callback whose key matches the event's key.
    @Subscribe
    public void onAllMapsResponseReceived(MapLoadedEvent event) {
        // Any status other than SUCCESS becomes onError with a blank Exception. Only the first
        // matching callback is served: the loop breaks right after removePending changes the list,
        // so the for-each never advances over the modified list.
        for (MapCallback callback : pendingCallbacks) {
            if (!callback.getKey().equalsIgnoreCase(event.getKey()))
                continue;
            if (event.getStatus() == ResponseStatus.SUCCESS)
                callback.onSuccess(event.getMaps());
            else
                callback.onError(new Exception());

            removePending(callback);
            break;
        }
    }

    private MapCallback<MapResponse> findPending(MapCallback<List<MapResponse>> callback) {
        Iterator<MapCallback> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            MapCallback listener = iterator.next();
            if (listener.getKey().equalsIgnoreCase(callback.getKey()))
                return listener;
        }
        return null;
    }


    @Override
    public void saveMaps(List<MapResponse> maps) {

    }

    /**
     * Removes every entry with the same key, ignoring case.
     */
    private void removePending(MapCallback<List<MapResponse>> callback) {
        Iterator<MapCallback> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            MapCallback listener = iterator.next();
            if (listener.getKey().equalsIgnoreCase(callback.getKey()))
                iterator.remove();
        }
    }

    @Override
    public Date getDate() {
        // Network results carry no date here; the caching source keeps its dates in local storage.
        return null;
    }

    @Override
    public void setDate(Date date) {

    }
}
