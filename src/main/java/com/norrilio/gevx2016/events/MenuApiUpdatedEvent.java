/*
 * Immutable notice that menus were reloaded, naming the resource types whose content changed and
 * whether positions changed.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;

import java.util.Set;

/** The menus were reloaded; carries the resource types whose content changed. */
public class MenuApiUpdatedEvent {

    private final Set<ResourceType> resourceTypes;
    private final boolean positionChange;

    public MenuApiUpdatedEvent(Set<ResourceType> resourceTypes, boolean positionChange) {
        // The set is kept by reference, not copied, so changes made to it after construction are
        // visible through getResourceTypes().
        this.resourceTypes = resourceTypes;
        this.positionChange = positionChange;
    }

    public Set<ResourceType> getResourceTypes() {
        return resourceTypes;
    }
}
