/*
 * Immutable pair of a single fetched map and the status of the fetch that returned it.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;

/** Result of a single map fetch. */
public class MapResultEvent {

    private final MapResponse map;
    private final ResponseStatus status;

    public MapResultEvent(MapResponse map, ResponseStatus status) {
        this.map = map;
        this.status = status;
    }
}
