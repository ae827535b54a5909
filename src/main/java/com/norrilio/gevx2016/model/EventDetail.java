/*
 * Holds an event's configuration as read from JSON: name, venue, dates, theme colours, module
 * switches, image references, and messaging and analytics keys. Each field is bound to the JSON
 * key in its annotation; the analytics id comes from the key googleAnalyticsCode. Module switches
 * are nullable Booleans, and three of them have is-accessors that turn null into false, while the
 * get-accessors return the raw value. Colours may arrive missing, and applyDefaultOnNull fills
 * them from resources, so it should run after loading and before any colour is read.
 */
package com.norrilio.gevx2016.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrilio.gevx2016.job.ResponseStatus;

import sg.org.isca.isca_practitioners_conference.R;

public class EventDetail {

    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "venue")
    private String venue;
    @Expose
    @SerializedName(value = "startDate")
    private String startDate;
    @Expose
    @SerializedName(value = "endDate")
    private String endDate;
    /**
     * Nullable: it stays null when the key is absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName(value = "timeOffset")
    private Integer timeOffset;
    @Expose
    @SerializedName(value = "createdAt")
    private String createdAt;
    @Expose
    @SerializedName(value = "updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName(value = "baseColour")
    private String baseColour;
    @Expose
    @SerializedName(value = "secondaryColour")
    private String secondaryColour;
    @Expose
    @SerializedName(value = "profileModule")
    private Boolean profileModule;
    @Expose
    @SerializedName(value = "helloModule")
    private Boolean helloModule;
    @Expose
    @SerializedName(value = "logo")
    private String logo;
    /**
     * Typed as Object, so Gson produces whatever JSON type arrives: a String, a Double for
     * numbers, a Boolean, a map for objects, a list for arrays, or null.
     */
    @Expose
    @SerializedName(value = "shortName")
    private Object shortName;
    @Expose
    @SerializedName(value = "timezone")
    private String timezone;
    @Expose
    @SerializedName(value = "privateApp")
    private Boolean privateApp;
    @Expose
    @SerializedName(value = "ratingModule")
    private Boolean ratingModule;
    @Expose
    @SerializedName(value = "searchModule")
    private Boolean searchModule;
    @Expose
    @SerializedName(value = "notificationModule")
    private Boolean notificationModule;
    @Expose
    @SerializedName(value = "eTicketType")
    private String eTicketType;
    @Expose
    @SerializedName(value = "topNavTintColour")
    private String topNavTintColour;
    @Expose
    @SerializedName(value = "justifyTexts")
    private Boolean justifyTexts;
    @Expose
    @SerializedName(value = "myScheduleModule")
    private Boolean myScheduleModule;
    @Expose
    @SerializedName(value = "splashImage")
    private String splashImage;
    @Expose
    @SerializedName(value = "id")
    private String id;
    /**
     * The Java name differs from the JSON key; the value is read from and written to
     * googleAnalyticsCode.
     */
    @Expose
    @SerializedName(value = "googleAnalyticsCode")
    private String analyticsId;
    @Expose
    @SerializedName(value = "pubnubSubscribeKey")
    private String pubnubSubscribeKey;
    @Expose
    @SerializedName(value = "pubnubPublishKey")
    private String pubnubPublishKey;
    @Expose
    @SerializedName(value = "appIcon")
    private String appIcon;
    @Expose
    @SerializedName(value = "primaryColour")
    private String primaryColour;
    @Expose
    @SerializedName(value = "topNavBarColour")
    private String topNavBarColour;
    private transient ResponseStatus responseStatus;

    public EventDetail() {
    }

    /**
     * Builds a colour-only detail: the first argument sets both baseColour and primaryColour, so
     * they start equal, and every other field stays null.
     */
    public EventDetail(String primaryColour, String secondaryColour) {
        this.baseColour = primaryColour;
        this.primaryColour = primaryColour;
        this.secondaryColour = secondaryColour;
    }

    /** Fills the missing theme colours from the app's colour resources. */
    @SuppressLint("ResourceType")
    public void applyDefaultOnNull(Context context) {
        // The order matters: baseColour is filled first so that primaryColour can fall back to it.
        // When both arrive null, primary ends up equal to the colorPrimary resource string. The
        // colour is read through getString, which the lint resource-type check would flag, hence
        // the SuppressLint.
        if (baseColour == null) baseColour = context.getString(R.color.colorPrimary);
        if (primaryColour == null) primaryColour = baseColour;
        // Secondary falls back on its own to colorPrimaryDark. Only null is replaced, so a value
        // already present, even an empty string, is kept.
        if (secondaryColour == null) secondaryColour = context.getString(R.color.colorPrimaryDark);
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getPrimaryColour() {
        return primaryColour;
    }

    public String getTopNavBarColour() {
        return topNavBarColour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(Integer timeOffset) {
        this.timeOffset = timeOffset;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBaseColour() {
        return baseColour;
    }

    public void setBaseColour(String baseColour) {
        this.baseColour = baseColour;
    }

    public String getSecondaryColour() {
        return secondaryColour;
    }

    public void setSecondaryColour(String secondaryColour) {
        this.secondaryColour = secondaryColour;
    }

    /**
     * Raw value, which is null when the key was absent; isProfileModule gives the null-safe form.
     */
    public Boolean getProfileModule() {
        return profileModule;
    }

    /** False when the event config leaves the module out. */
    public boolean isProfileModule() {
        return Boolean.TRUE.equals(profileModule);
    }

    public void setProfileModule(Boolean profileModule) {
        this.profileModule = profileModule;
    }

    /**
     * Unlike the profile, rating and schedule switches, this one has no null-safe accessor, so
     * callers get null when the key is absent. The same holds for privateApp, notificationModule,
     * searchModule and justifyTexts.
     */
    public Boolean getHelloModule() {
        return helloModule;
    }

    public void setHelloModule(Boolean helloModule) {
        this.helloModule = helloModule;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getShortName() {
        return shortName;
    }

    public void setShortName(Object shortName) {
        this.shortName = shortName;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Boolean getRatingModule() {
        return ratingModule;
    }

    /** False when the event config leaves the module out. */
    public boolean isRatingModule() {
        return Boolean.TRUE.equals(ratingModule);
    }

    public void setRatingModule(Boolean ratingModule) {
        this.ratingModule = ratingModule;
    }

    public Boolean getPrivateApp() {
        return privateApp;
    }

    public void setPrivateApp(Boolean privateApp) {
        this.privateApp = privateApp;
    }

    public Boolean getNotificationModule() {
        return notificationModule;
    }

    public void setNotificationModule(Boolean notificationModule) {
        this.notificationModule = notificationModule;
    }

    public Boolean getSearchModule() {
        return searchModule;
    }

    public void setSearchModule(Boolean searchModule) {
        this.searchModule = searchModule;
    }

    /**
     * This pair and the geteTicketType/seteTicketType pair below read and write the same
     * eTicketType field.
     */
    public String getETicketType() {
        return eTicketType;
    }

    public void setETicketType(String eTicketType) {
        this.eTicketType = eTicketType;
    }

    public Boolean getJustifyTexts() {
        return justifyTexts;
    }

    public void setJustifyTexts(Boolean justifyTexts) {
        this.justifyTexts = justifyTexts;
    }

    public String getTopNavTintColour() {
        return topNavTintColour;
    }

    public void setTopNavTintColour(String topNavTintColour) {
        this.topNavTintColour = topNavTintColour;
    }

    public Boolean getMyScheduleModule() {
        return myScheduleModule;
    }

    /** False when the event config leaves the module out. */
    public boolean isMyScheduleModule() {
        return Boolean.TRUE.equals(myScheduleModule);
    }

    public void setMyScheduleModule(Boolean myScheduleModule) {
        this.myScheduleModule = myScheduleModule;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPubnubSubscribeKey() {
        return pubnubSubscribeKey;
    }

    public void setPubnubSubscribeKey(String pubnubSubscribeKey) {
        this.pubnubSubscribeKey = pubnubSubscribeKey;
    }

    public String getPubnubPublishKey() {
        return pubnubPublishKey;
    }

    public void setPubnubPublishKey(String pubnubPublishKey) {
        this.pubnubPublishKey = pubnubPublishKey;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    /**
     * Returns the same value as getETicketType.
     */
    public String geteTicketType() {
        return eTicketType;
    }

    public void seteTicketType(String eTicketType) {
        this.eTicketType = eTicketType;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
