/*
 * Pairs a list of maps with the status of the fetch that produced them, so a caller can check the
 * status before using the list.
 */
package com.norrilio.gevx2016.engine.api.model;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;

import java.util.List;

/** Carries the maps of a floor plan together with their ResponseStatus. */
public class FloorPlanResponseWrapper {

    private List<MapResponse> maps;
    private ResponseStatus responseStatus;

    public FloorPlanResponseWrapper(List<MapResponse> maps, ResponseStatus responseStatus) {
        // The list is stored as given, not copied.
        this.maps = maps;
        this.responseStatus = responseStatus;
    }

    public List<MapResponse> getMaps() {
        return maps;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
