/*
 * Immutable pair of the fetched menus and the status of the fetch; the list is held as the
 * ArrayList the caller passed in.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MenusResponse;

import java.util.ArrayList;

/** Result of a menus fetch. */
public class MenusLoadedEvent {

    private final ArrayList<MenusResponse> menus;
    private final ResponseStatus status;

    public MenusLoadedEvent(ArrayList<MenusResponse> menus, ResponseStatus status) {
        this.menus = menus;
        this.status = status;
    }
}
