package com.norrilio.gevx2016.engine.api.model;

/** Body of a bookmark add/update: the bookmark id and the bookmarked resource. */
public class BookmarkRequest {

    /**
     * resourceName and resourceId have setters only; Gson reads the fields directly when it writes
     * the body.
     */
    private String id;
    private String resourceName;
    private String resourceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
