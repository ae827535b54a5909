package com.norrilio.gevx2016.engine.api.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norrilio.gevx2016.job.ResponseStatus;

import sg.org.isca.isca_practitioners_conference.R;

/** Event settings: name, publish status, modules, analytics code, images and theme colours. */
public class EventConfigResponse {

    private String id;
    private String name;
    private String status;
    private String googleAnalyticsCode;
    private String appIcon;
    private String logo;
    private String baseColour;
    private String primaryColour;
    private String secondaryColour;
    private String topNavBarColour;
    private String topNavTintColour;
    private int timeOffset;
    private boolean profileModule;
    private boolean ratingModule;
    private boolean myScheduleModule;
    private transient ResponseStatus responseStatus;

    public EventConfigResponse() {
    }

    public EventConfigResponse(String primaryColour, String secondaryColour) {
        this.baseColour = primaryColour;
        this.primaryColour = primaryColour;
        this.secondaryColour = secondaryColour;
    }

    /** Fills the missing theme colours from the app's colour resources. */
    @SuppressLint("ResourceType")
    public void applyDefaultOnNull(Context context) {
        if (baseColour == null) baseColour = context.getString(R.color.colorPrimary);
        if (primaryColour == null) primaryColour = baseColour;
        if (secondaryColour == null) secondaryColour = context.getString(R.color.colorPrimaryDark);
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getGoogleAnalyticsCode() {
        return googleAnalyticsCode;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getLogo() {
        return logo;
    }

    public String getBaseColour() {
        return baseColour;
    }

    public String getPrimaryColour() {
        return primaryColour;
    }

    public String getSecondaryColour() {
        return secondaryColour;
    }

    public String getTopNavBarColour() {
        return topNavBarColour;
    }

    public String getTopNavTintColour() {
        return topNavTintColour;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public boolean isProfileModule() {
        return profileModule;
    }

    public boolean isRatingModule() {
        return ratingModule;
    }

    public boolean isMyScheduleModule() {
        return myScheduleModule;
    }
}
