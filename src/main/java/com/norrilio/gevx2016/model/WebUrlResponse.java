package com.norrilio.gevx2016.model;

/** A web link configured for the event. */
public class WebUrlResponse {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
