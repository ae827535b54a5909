/*
 * Immutable result of a maps load: the maps, a key naming the request that produced them, and the
 * load status.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.List;

/** Maps of a plan, tagged with the request key. */
public class MapLoadedEvent {

    private final List<MapResponse> maps;
    /**
     * Lets a receiver tell apart the results of several loads posted as the same event type.
     */
    private final String key;
    private final ResponseStatus status;

    public MapLoadedEvent(List<MapResponse> maps, String key, ResponseStatus status) {
        this.maps = maps;
        this.key = key;
        this.status = status;
    }

    public List<MapResponse> getMaps() {
        return maps;
    }

    public String getKey() {
        return key;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
