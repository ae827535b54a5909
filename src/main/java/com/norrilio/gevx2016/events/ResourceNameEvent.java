package com.norrilio.gevx2016.events;

/** Names the resource a banner links to. */
public class ResourceNameEvent {

    private final String resourceName;

    /**
     * Carries only a name, stored as given with no null check.
     */
    public ResourceNameEvent(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }
}
