/*
 * Immutable pair of fetched featured items and the status of the fetch; the list is kept as given,
 * so later changes to it show through getItems().
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.FeaturedItem;

import java.util.List;

/** Result of a featured items fetch. */
public class FeaturedItemsResponseWrapper {

    private final List<FeaturedItem> items;
    private final ResponseStatus status;

    public FeaturedItemsResponseWrapper(List<FeaturedItem> items, ResponseStatus status) {
        this.items = items;
        this.status = status;
    }

    public List<FeaturedItem> getItems() {
        return items;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
