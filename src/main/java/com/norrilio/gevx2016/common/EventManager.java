/*
 * Holds the home event's id, name, analytics id, icon, splash image and time offset as a singleton
 * backed by CachePrefs. The constructor reads id, analytics id and name from string resources, and
 * reads the rest from CachePrefs. applyEventDetail and applyEventConfig copy a fetched EventDetail
 * in; each setter updates its field and writes the value to CachePrefs. Most getters fall back to
 * CachePrefs when the field is blank or zero. A cache clear resets every field except eventId, so
 * later reads go back to CachePrefs.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;

import com.norrilio.gevx2016.menu.MenuInitResult;
import com.norrilio.gevx2016.model.EventDetail;

import sg.org.isca.isca_practitioners_conference.R;

public class EventManager {

  /*
   * The event id of the home event.
   */
  private String eventId;

  /*
   * The splash image of the home event.
   */
  private String splashImage;

  /*
   * The android analytics id for the home event.
   */
  private String analyticsId;

  private String appName;

  /**
   * The icon of the home event.
   */
  private String appIcon;

  private CachePrefs settings;

  private static EventManager instance;

  private int timeOffset;

  private MenuInitResult.MenuInitStatus listener;

  private EventManager(Context context, CachePrefs cachePrefs) {
    this.eventId = context.getString(R.string.event_id);
    this.analyticsId = context.getString(R.string.google_analytics_id);
    this.appName = context.getString(R.string.app_name);
    this.settings = cachePrefs;
    splashImage = settings.getPrivateAppBackgroundImage();
    appIcon = settings.getEventIcon();
    timeOffset = settings.getEventTimeOffset();

    // The listener, registered on the given CachePrefs, clears only the in-memory copies. eventId
    // is kept.
    cachePrefs.addClearListener(new CachePrefs.CacheClearListener() {

      @Override
      public void onCleared() {
        clearCachedValues();
      }
    });
  }

  /**
   * Later calls are ignored, even when they pass a different CachePrefs.
   */
  public static void init(Context context, CachePrefs cachePrefs) {
    if (instance == null) {
      instance = new EventManager(context, cachePrefs);
    }
  }

  public static boolean isInitialized() {
    return instance != null;
  }

  public static EventManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Must call init(Context) first");
    } else {
      return instance;
    }
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
    settings.saveEventId(eventId);
  }

  public void setSplashImage(String splashImage) {
    this.splashImage = splashImage;
    settings.savePrivateAppBackgroundImage(splashImage);
  }

  public void setAnalyticsId(String analyticsId) {
    this.analyticsId = analyticsId;
    settings.saveAnalyticsId(analyticsId);
  }

  /**
   * Requires a non-null status. The value "published" in any letter case sets the published flag;
   * any other value clears it.
   */
  public void applyEventDetail(EventDetail eventDetail) {
    setPublished(eventDetail.getStatus().equalsIgnoreCase("published"));
    setSplashImage(eventDetail.getSplashImage());
    setAnalyticsId(eventDetail.getAnalyticsId());
    setAppName(eventDetail.getName());
    setAppIcon(eventDetail.getAppIcon());
    setTimeOffset(eventDetail.getTimeOffset());
  }

  private void setAppIcon(String appIcon) {
    this.appIcon = appIcon;
    settings.saveEventIcon(appIcon);
  }

  private void setTimeOffset(int timeOffset) {
    this.timeOffset = timeOffset;
    settings.setEventTimeOffset(timeOffset);
  }

  private void setAppName(String appName) {
    this.appName = appName;
    settings.saveEventName(appName);
  }

  public String getAppIconUrl() {
    return (!Validator.isBlank(appIcon)) ? appIcon : settings.getEventIcon();
  }

  public String getAppName() {
    return (!Validator.isBlank(appName)) ? appName : settings.getEventName();
  }

  public String getEventId() {
    // A blank or cleared id is reloaded from CachePrefs and kept in the field.
    if (Validator.isBlank(eventId)) {
      eventId = settings.getEventId();
    }
    return eventId;
  }

  public int getTimeOffset() {
    // Zero counts as unset, so an event whose offset really is 0 re-reads CachePrefs on every
    // call.
    if (timeOffset == 0) {
      this.timeOffset = settings.getEventTimeOffset();
    }
    return timeOffset;
  }

  /**
   * Has no CachePrefs fallback: after a cache clear this returns null until setSplashImage runs.
   */
  public String getSplashImage() {
    return splashImage;
  }

  public String getAnalyticsId() {
    return (!Validator.isBlank(analyticsId)) ? analyticsId : settings.getAnalyticsId();
  }

  /**
   * Whether the event is "published".
   */
  public boolean isEnabledByConfig() {
    return settings.isEventPublished();
  }

  /**
   * The published flag lives only in CachePrefs, so there is no field for clearCachedValues to
   * reset.
   */
  private void setPublished(boolean eventPublished) {
    settings.setEventPublished(eventPublished);
  }

  private void clearCachedValues() {
    splashImage = null;
    analyticsId = null;
    appName = null;
    appIcon = null;
    timeOffset = 0;
  }

  /**
   * The next getEventId call reloads the id from CachePrefs.
   */
  public void clearEventId() {
    eventId = null;
  }

  /**
   * Does the same as applyEventDetail, except that the splash image is left unchanged.
   */
  public void applyEventConfig(EventDetail config) {
    setPublished(config.getStatus().equalsIgnoreCase("published"));
    setAnalyticsId(config.getAnalyticsId());
    setAppName(config.getName());
    setAppIcon(config.getAppIcon());
    setTimeOffset(config.getTimeOffset());
  }

  public void setListener(MenuInitResult.MenuInitStatus listener) {
    this.listener = listener;
  }
}
