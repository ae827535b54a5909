/*
 * Holds a featured item's link as mutable fields that are filled through setters after
 * construction. Only linkId is fixed.
 */
package com.norrilio.gevx2016.model;

import java.util.Date;

/**
 * Link of a featured item, stored embedded in the featured table as the link_ columns.
 */
public class LinkItemRoom {
    private String id;
    private String resourceName;
    private String url;
    private Date lastUpdated;
    private Date sessionsLastUpdated;
    private int linkId;

    /**
     * Only linkId is set here; the id, resource name, URL and both dates stay null until their
     * setters run. There is no setLinkId, so linkId keeps the value given here.
     */
    public LinkItemRoom(int linkId) {
        this.linkId = linkId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Date getSessionsLastUpdated() {
        return sessionsLastUpdated;
    }

    public void setSessionsLastUpdated(Date sessionsLastUpdated) {
        this.sessionsLastUpdated = sessionsLastUpdated;
    }

    public int getLinkId() {
        return linkId;
    }
}
