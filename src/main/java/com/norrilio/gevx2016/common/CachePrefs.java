/*
 * Keeps app and event data in the default SharedPreferences, most of it as JSON that JsonHelper
 * writes and reads back, with a save and a get method for each cached item. A single static
 * instance is built by initialize or getInstance, and requireInstance returns it later without a
 * Context. Most save methods do nothing when their argument is null or empty, or when EventManager
 * reports a blank event id, so nothing is cached before an event is chosen. Getters return the
 * stored value or a default that depends on the type. clearAll empties the whole preferences file
 * and then calls every registered CacheClearListener.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.model.DeviceToken;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.MapResponse;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.PubnubKeyset;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.WebUrlResponse;
import com.norrilio.gevx2016.model.config.agenda.AgendaConfig;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.people.PeopleDataSource.PersonRole;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.photos.model.PhotoGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static fields are shared by every instance, so clearListeners outlives the instance that
 * initialize replaces. lastUpdatedMap, though, is reloaded from storage each time a new instance
 * is built.
 */
public class CachePrefs {

  //<editor-fold desc="Members">
  private static CachePrefs instance;
  /**
   * Created lazily by addClearListener and null until the first listener registers, which is why
   * clearAll checks it for null first. Since it is static, listeners added through one instance
   * stay registered after getInstance builds another.
   */
  private static List<CacheClearListener> clearListeners;
  /**
   * Use SharedPreferences to cache settings and data
   */
  private SharedPreferences prefs;
  private User user;

  /**
   * In-memory copy of the date each resource type was last updated. The constructor loads it,
   * getLastUpdated reads it, and setLastUpdated writes the whole map back. Because it is static,
   * each new instance reassigns it from storage.
   */
  private static Map<ResourceType, Date> lastUpdatedMap;
  //</editor-fold>


  //<editor-fold desc="Keys">
  private static final String KEY_OLD_SESSIONS = "sessions";
  /**
   * Current key for the session list. getSessions deletes anything under KEY_OLD_SESSIONS and its
   * older suffixed variant, so only this key keeps session data.
   */
  private static final String KEY_SESSIONS = "sessions-v1.17.281";
  private static final String KEY_OLD_SESSION_SETS = "session_sets";
  /**
   * Current key for session sets. getSessionSets clears KEY_OLD_SESSION_SETS and its suffixed
   * variant on every read.
   */
  private static final String KEY_SESSION_SETS = "session_sets-v1.17.281";
  private static final String KEY_SPEAKER_WITH_GROUPS = "speaker_with_groups";
  private static final String KEY_PEOPLE = "people";
  private static final String KEY_PEOPLE_CATEGORIES = "categories";
  private static final String KEY_ATTENDEE_CATEGORIES = "attendee-categories";
  private static final String KEY_COLOR_CONFIG = "color_config";
  private static final String KEY_EXHIBITORS_CONTENT = "exhibitors_content";
  private static final String KEY_VALIDATED_USER_ID = "validated-user-id";
  private static final String KEY_PASSCODE = "passcode";
  private static final String KEY_USER_PASSCODE = "user-passcode";
  private static final String KEY_HELLO_LIST = "hello-list";
  private static final String KEY_HELLO_CONFIG = "hello-config";
  private static final String KEY_ADD_NOTES = "add-notes";
  private static final String KEY_HAS_CACHE = "has_cache";
  /**
   * saveAttendees merges into the list under this key and never replaces it outright.
   */
  private static final String KEY_ATTENDEE = "attendee-v3";
  private static final String KEY_EVENT_ID = "event-id";
  private static final String KEY_EVENT_LOGIN_RESPONSE = "event-login-response";
  private static final String KEY_MENU_ITEMS = "menu_items";
  private static final String KEY_ALL_MENU_ITEMS = "all_menu_items";
  private static final String KEY_FLOOR_PLANS = "floor-plans";
  private static final String KEY_DEVICE_TOKEN = "device-token";
  private static final String KEY_PRIVATE_APP = "private-app";
  private static final String KEY_PRIVATE_APP_TYPE = "private-app-type";
  private static final String KEY_PRIVATE_APP_BACKGROUND_IMAGE = "private-app-background-image";
  private static final String KEY_SUB_MENUS = "sub_menus";
  private static final String KEY_ACCESS_TOKEN = "access-token";
  private static final String KEY_SPONSORS_CONTENT = "sponsors_content";
  private static final String KEY_ANALYTICS_ID = "analytics-id";
  private static final String KEY_FEATURED_ITEMS = "featured-items";
  private static final String KEY_RATE_SETTINGS = "rate-settings";
  private static final String KEY_SHOW_CUSTOM_CALENDAR_MESSAGE = "show-custom-calendar-message";
  private static final String KEY_RATINGS = "ratings";
  private static final String KEY_EVENT_NAME = "event-name";
  private static final String KEY_EVENT_ICON = "event-icon";
  private static final String KEY_VERSION_CODE = "version-code";
  private static final String KEY_PUBNUB = "pubnub-keyset";
  /**
   * Holds the JSON form of lastUpdatedMap, which is rewritten in full on each successful
   * setLastUpdated.
   */
  private static final String KEY_RESOURCE_LAST_UPDATED_MAP = "resource-last-updated-map";
  private static final String KEY_RESOURCE_NAME = "resource-name";
  private static final String KEY_EXHIBITORS_CONTENT_LIST = "exhibitors_content-list";
  private static final String KEY_PEOPLE_CONFIG = "people-config";
  private static final String KEY_COMPANY_CONFIG = "company-config";
  private static final String KEY_AGENDA_CONFIG = "agenda-config";
  private static final String KEY_PERSON_SESSIONS = "person-sessions";
  private static final String KEY_BANNER_HEIGHT = "banner-height";
  private static final String KEY_SPONSOR_LOGOS_DOWNLOADED = "is-sponsor-logos-downloaded";
  private static final String KEY_AWS_EMAIL_ID = "aws_email_id";
  private static final String KEY_USER_POOL_CONFIG = "user-pool-config";
  private static final String KEY_COGNITO_SESSION = "cognito-auth";
  private static final String KEY_USER = "user";
  private static final String KEY_BOOKMARK = "bookmark";
  private static final String KEY_BANNER_CONFIG = "banner-config";
  /**
   * Holds a JSON array of notification ids. addDeletedNotificationIds unions new ids into it, and
   * clearDeletedNotificationList resets it to an empty array.
   */
  private static final String KEY_DELETE_NOTIFICATION_LIST = "delete-notification-list";
  private static final String KEY_NOTIFICATION_LIST = "notification-list";
  private static final String KEY_TOP_MOST_NOTIFICATION_LIST = "top-most-notification";
  private static final String KEY_EVENT_TIME_OFFSET = "event-time-offset";
  private static final String KEY_MEETINGS_LIST = "meetings-list";
  private static final String KEY_EVENT_PUBLISHED_STATUS = "event-published-status";
  private static final String KEY_PHOTOS_LIST = "photos-list";
  //</editor-fold>

  private CachePrefs(Context context) {
    // Uses the context's default preferences file, so these keys share storage with any other code
    // that uses that file. clearAll therefore wipes that code's values too.
    prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // loadResourceLastUpdated reads through prefs, so it has to run after prefs is assigned. A
    // null result (nothing stored yet) is swapped for an empty map, so getLastUpdated and
    // setLastUpdated never need a null check.
    lastUpdatedMap = loadResourceLastUpdated();
    if (lastUpdatedMap == null) lastUpdatedMap = new HashMap<>();
  }

  /**
   * Calls initialize on every call, so each call builds a new instance that replaces the static
   * one and reloads lastUpdatedMap from storage. The result is always the instance just created.
   */
  public static CachePrefs getInstance(Context context) {
    initialize(context);
    return instance;
  }

  public static void initialize(Context context) {
    // Overwrites any existing instance without checking, so earlier references held by callers
    // stay pointed at the old object.
    instance = new CachePrefs(context);
  }

  public static boolean isInitialized() {
    return instance != null;
  }

  /**
   * For callers that have no Context. Returns the instance built by the latest initialize or
   * getInstance call, and throws IllegalStateException if neither has run yet.
   */
  public static CachePrefs requireInstance() {
    if (instance == null) {
      throw new IllegalStateException("You must call PrefsWrapper.populateMainMenuItems(Context)");
    }
    return instance;
  }

  public boolean hasCache() {
    // Reads false when the flag has never been written or after clearAll.
    return prefs.getBoolean(KEY_HAS_CACHE, false);
  }

  public void setHasCache(boolean hasCache) {
    // Does nothing while the event id is blank, so the flag can only be stored once an event is
    // set.
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putBoolean(KEY_HAS_CACHE, hasCache).apply();
  }

  public void saveMenuItems(List<MenuItem> menuItems) {
    // An empty or null list returns early without touching storage, so the previously cached menu
    // items stay in place rather than being cleared.
    if (Validator.isEmptyCollection(menuItems)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(menuItems);
    prefs.edit().putString(KEY_MENU_ITEMS, json).apply();
  }

  public void savePeople(List<Person> people) {
    // Replaces the whole stored people list. Unlike saveAttendees, it does not merge with the old
    // one.
    if (Validator.isEmptyCollection(people)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(people);
    prefs.edit().putString(KEY_PEOPLE, json).apply();
  }

  /**
   * Stored under KEY_PEOPLE_CATEGORIES, which getSpeakerCategories reads back.
   */
  public void saveCategories(List<PeopleCategory> peopleCategories) {
    if (Validator.isEmptyCollection(peopleCategories)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(peopleCategories);
    prefs.edit().putString(KEY_PEOPLE_CATEGORIES, json).apply();
  }

  /**
   * Stored separately from speaker categories. getPeopleCategories can return either list or both
   * combined.
   */
  public void saveAttendeeCategories(List<PeopleCategory> peopleCategories) {
    if (Validator.isEmptyCollection(peopleCategories)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(peopleCategories);
    prefs.edit().putString(KEY_ATTENDEE_CATEGORIES, json).apply();
  }

  public void saveSponsorsContent(SponsorsContent data) {
    // A null object is skipped, so any earlier cached content stays readable through
    // getSponsorsContent.
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(data);
    prefs.edit().putString(KEY_SPONSORS_CONTENT, json).apply();
  }

  public void saveExhibitorsContent(ExhibitorsContent data) {
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(data);
    // Logs the serialized text before storing it. The ternary hands the logger the text "null"
    // when serialization yields nothing.
    Logger.log("JSON",json!=null?json:"null");
    prefs.edit().putString(KEY_EXHIBITORS_CONTENT, json).apply();
  }

  /**
   * Writes only under the current session-set key, never under the old keys that getSessionSets
   * removes.
   */
  public void saveSessionSets(List<SessionSet> sessionSets) {
    if (Validator.isEmptyCollection(sessionSets)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(sessionSets);
    prefs.edit().putString(KEY_SESSION_SETS, json).apply();
  }

  public void saveSessions(List<Session> sessions) {
    if (Validator.isEmptyCollection(sessions)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    // Descriptions are not cached
    Type sessionListType = new TypeToken<List<Session>>() {
    }.getType();
    // Serializing and parsing again builds new Session objects, so blanking descriptions below
    // leaves the caller's list unchanged. Sessions read back through getSessions have empty
    // descriptions.
    List<Session> copyOfSessions = JsonHelper.getInstance().fromJson(
        JsonHelper.getInstance().toJson(sessions), sessionListType);
    // Runs over the copy only. Every cached session gets an empty description, whatever the
    // original held.
    for (int i = 0; i < copyOfSessions.size(); i++) {
      copyOfSessions.get(i).description = "";
    }

    String json = JsonHelper.getInstance().toJson(copyOfSessions);
    prefs.edit().putString(KEY_SESSIONS, json).apply();
  }

  public void saveSpeakerWithGroups(HashMap<String, List<SpeakerWithGroup>> speakerWithGroupsList) {
    // An empty or null map leaves the earlier speaker groups stored.
    if (Validator.isEmptyMap(speakerWithGroupsList)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(speakerWithGroupsList);
    prefs.edit().putString(KEY_SPEAKER_WITH_GROUPS, json).apply();
  }

  public void saveSubMenus(HashMap<String, List<MenuItem>> subMenuItems) {
    // Keys of the map are whatever strings the caller uses to group sub-menu items. The map is
    // stored as a whole.
    if (Validator.isEmptyMap(subMenuItems)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(subMenuItems);
    prefs.edit().putString(KEY_SUB_MENUS, json).apply();
  }


  public HashMap<String, List<MenuItem>> getSubMenus() {
    // Passes the stored text to the parser without checking whether anything was ever saved.
    String json = prefs.getString(KEY_SUB_MENUS, null);
    Type myType = new TypeToken<HashMap<String, List<MenuItem>>>(){}.getType();
    return JsonHelper.getInstance().fromJson(json, myType);
  }

  /**
   * Read-modify-write of the whole map under the literal key "web-url-map". For example, with
   * {"a": X} stored, saveWebUrl("b", Y) stores {"a": X, "b": Y}, and saveWebUrl("a", Z) replaces
   * X.
   */
  public void saveWebUrl(String section, WebUrlResponse data){
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    HashMap<String, WebUrlResponse> map = getWebUrlMap();
    map.put(section, data);
    prefs.edit().putString("web-url-map", JsonHelper.getInstance().toJson(map)).apply();
  }

  /**
   * Returns a new empty HashMap when nothing is stored, so saveWebUrl can put into the result
   * directly.
   */
  public HashMap<String, WebUrlResponse> getWebUrlMap(){
    String json = prefs.getString("web-url-map", null);
    if(json == null){
      return new HashMap<>();
    }else {
      Type myType = new TypeToken<HashMap<String, WebUrlResponse>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, myType);
    }
  }

  public HashMap<String, List<SpeakerWithGroup>> getSpeakerWithGroups() {
    // Parses the stored text without a presence check, as getSubMenus does.
    String json = prefs.getString(KEY_SPEAKER_WITH_GROUPS, null);
    Type myType = new TypeToken<HashMap<String, List<SpeakerWithGroup>>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, myType);
  }

  /**
   * Each read first deletes the two older session keys. Putting null through the editor removes a
   * key in SharedPreferences. Returns null when no current session list is stored.
   */
  public List<Session> getSessions() {
    // Remove cache data
    if(prefs.getString(KEY_OLD_SESSIONS, null) != null)
      prefs.edit().putString(KEY_OLD_SESSIONS, null).apply();

    // Remove cache data
    if(prefs.getString(KEY_OLD_SESSIONS + "-v1.15.81", null) != null)
      prefs.edit().putString(KEY_OLD_SESSIONS + "-v1.15.81", null).apply();

    // Descriptions in the parsed sessions are empty, because saveSessions blanks them before
    // writing.
    String json = prefs.getString(KEY_SESSIONS, null);
    if (json != null) {
      Type type = new TypeToken<List<Session>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, type);
    }
    return null;
  }


  /**
   * Clears the same pair of older keys as getSessions. Unlike getSessions, it hands the stored
   * text to the parser without checking that it exists.
   */
  public List<SessionSet> getSessionSets() {
    // Remove cache data
    if(prefs.getString(KEY_OLD_SESSION_SETS, null) != null)
      prefs.edit().putString(KEY_OLD_SESSION_SETS, null).apply();

    // Remove cache data
    if(prefs.getString(KEY_OLD_SESSION_SETS + "-v1.15.81", null) != null)
      prefs.edit().putString(KEY_OLD_SESSION_SETS + "-v1.15.81", null).apply();

    String json = prefs.getString(KEY_SESSION_SETS, null);
    Type type = new TypeToken<List<SessionSet>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public ExhibitorsContent getExhibitorsContent() {
    // Parsed with a TypeToken, without a presence check.
    String json = prefs.getString(KEY_EXHIBITORS_CONTENT, null);
    Type type = new TypeToken<ExhibitorsContent>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public SponsorsContent getSponsorsContent() {
    String json = prefs.getString(KEY_SPONSORS_CONTENT, null);
    Type type = new TypeToken<SponsorsContent>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  /**
   * Separate from the single ExhibitorsContent object: a list of CompanyGroup kept under its own
   * key.
   */
  public List<CompanyGroup> getExhibitorsContentList() {
    String json = prefs.getString(KEY_EXHIBITORS_CONTENT_LIST, null);
    Type type = new TypeToken<List<CompanyGroup>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void saveExhibitorsContentList(List<CompanyGroup> data) {
    // An empty list keeps whatever group list was cached before.
    if (Validator.isEmptyCollection(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(data);
    prefs.edit().putString(KEY_EXHIBITORS_CONTENT_LIST, json).apply();
  }

  /**
   * Copies the parsed list into a new ArrayList, so callers get an ArrayList they can modify.
   * Returns null when nothing is stored.
   */
  public List<Person> getPeople() {
    List<Person> people = null;
    String json = prefs.getString(KEY_PEOPLE, null);
    if (json != null) {
      Type type = new TypeToken<List<Person>>() {
      }.getType();
      List<Person> peopleFromJson = JsonHelper.getInstance().fromJson(json, type);
      people = new ArrayList<>(peopleFromJson);
    }
    return people;
  }

  /**
   * ATTENDEE and SPEAKER return that one stored list as is, which may be null. Any other role
   * combines both lists, attendee categories first, and returns an empty list rather than null
   * when neither is stored. For example, attendee [A, B] and speaker [C] give [A, B, C];
   * duplicates are kept.
   */
  public List<PeopleCategory> getPeopleCategories(PersonRole personRole) {
    List<PeopleCategory> categories = new ArrayList<>();

    if (personRole == PersonRole.ATTENDEE) {
      categories = getAttendeeCategories();
    }
    else if (personRole == PersonRole.SPEAKER) {
      categories = getSpeakerCategories();
    }
    else { // Combine attendees and speakers
      List<PeopleCategory> attendeeCategories = getAttendeeCategories();
      List<PeopleCategory> speakerCategories = getSpeakerCategories();
      if (!Validator.isEmptyCollection(attendeeCategories)) categories.addAll(attendeeCategories);
      if (!Validator.isEmptyCollection(speakerCategories)) categories.addAll(speakerCategories);
    }

    return categories;
  }

  /**
   * Reads KEY_PEOPLE_CATEGORIES, the key saveCategories writes. Returns null when absent.
   */
  public List<PeopleCategory> getSpeakerCategories() {
    List<PeopleCategory> people = null;
    String json = prefs.getString(KEY_PEOPLE_CATEGORIES, null);
    if (json != null) {
      Type type = new TypeToken<List<PeopleCategory>>() {
      }.getType();
      people = JsonHelper.getInstance().fromJson(json, type);
    }
    return people;
  }

  /**
   * Reads the list written by saveAttendeeCategories. Returns null when absent.
   */
  public List<PeopleCategory> getAttendeeCategories() {
    List<PeopleCategory> people = null;
    String json = prefs.getString(KEY_ATTENDEE_CATEGORIES, null);
    if (json != null) {
      Type type = new TypeToken<List<PeopleCategory>>() {
      }.getType();
      people = JsonHelper.getInstance().fromJson(json, type);
    }
    return people;
  }

  /**
   * Stores the whole EventDetail object, not only its color fields.
   */
  public void saveColorConfig(EventDetail eventConfigResponse) {
    if (Validator.isNull(eventConfigResponse)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(eventConfigResponse);
    prefs.edit().putString(KEY_COLOR_CONFIG, json).apply();
  }

  public EventDetail getColorConfig() {
    // Parsed by class rather than TypeToken, without a presence check.
    String json = prefs.getString(KEY_COLOR_CONFIG, null);
    return JsonHelper.getInstance().fromJson(json, EventDetail.class);
  }

  public void saveFeaturedItems(List<FeaturedItem> featuredItems) {
    // An empty list leaves the earlier featured items cached.
    if (Validator.isEmptyCollection(featuredItems)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(featuredItems);
    prefs.edit().putString(KEY_FEATURED_ITEMS, json).apply();
  }

  public List<FeaturedItem> getFeaturedItems() {
    String json = prefs.getString(KEY_FEATURED_ITEMS, null);
    Type type = new TypeToken<List<FeaturedItem>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  /**
   * Replaces the stored list as a whole when the guards pass.
   */
  public void saveRateSettings(List<RateSettingsResponse> rateSettingsResponse) {
    if (Validator.isEmptyCollection(rateSettingsResponse)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(rateSettingsResponse);
    prefs.edit().putString(KEY_RATE_SETTINGS, json).apply();
  }

  public List<RateSettingsResponse> getRateSettings() {
    String json = prefs.getString(KEY_RATE_SETTINGS, null);
    Type type = new TypeToken<List<RateSettingsResponse>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public boolean shouldShowCustomCalendarMessage() {
    // Defaults to true, so the message shows until something stores false.
    return prefs.getBoolean(KEY_SHOW_CUSTOM_CALENDAR_MESSAGE, true);
  }

  public void setShowCustomCalendarMessage(boolean show) {
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    // Uses commit, a synchronous write, where the other setters use apply. Its boolean result is
    // ignored.
    prefs.edit().putBoolean(KEY_SHOW_CUSTOM_CALENDAR_MESSAGE, show).commit();
  }

  /**
   * Merges new attendees into the stored ones instead of replacing them, so attendees saved
   * earlier stay cached.
   */
  public void saveAttendees(List<Person> attendees) {
    if (Validator.isEmptyCollection(attendees)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    // Combine the hash sets of the old and new attendees
    List<Person> oldAttendees = getAttendees();
    if (oldAttendees == null) oldAttendees = new ArrayList<>();
    // Duplicates are decided by Person's equals and hashCode. HashSet.addAll does not replace an
    // equal element, so when an old and a new entry are equal, the old one is kept. The merged
    // list follows HashSet order, not input order.
    Set<Person> people = new HashSet<>(oldAttendees);
    people.addAll(new HashSet<>(attendees));

    List<Person> combinedAttendees = new ArrayList<>(people);
    String json = JsonHelper.getInstance().toJson(combinedAttendees);
    prefs.edit().putString(KEY_ATTENDEE, json).apply();
  }

  /**
   * Copies the parsed list into an ArrayList. Returns null when nothing is stored.
   */
  public List<Person> getAttendees() {
    List<Person> people = null;
    String json = prefs.getString(KEY_ATTENDEE, null);
    if (json != null) {
      Type type = new TypeToken<List<Person>>() {
      }.getType();
      List<Person> peopleFromJson = JsonHelper.getInstance().fromJson(json, type);
      people = new ArrayList<>(peopleFromJson);
    }
    return people;
  }

  public void clearBookmark() {
    // Removes the key entirely, so getBookmarks afterwards parses a missing value.
    prefs.edit().remove(KEY_BOOKMARK).apply();
  }

  public void saveProfileDrawerItems(List<MenuItem> menuItems) {
    if (Validator.isEmptyCollection(menuItems)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(menuItems);
    // Uses the literal key "Profil_drawer_items", which getProfileDrawerItems reads back.
    prefs.edit().putString("Profil_drawer_items", json).apply();
  }

  public List<MenuItem> getProfileDrawerItems() {
    String json = prefs.getString("Profil_drawer_items", null);
    Type type = new TypeToken<List<MenuItem>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void saveProfileDrawerSubItems(Map<String, List<MenuItem>> map) {
    if (Validator.isEmptyMap(map)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(map);
    // Uses the literal key "Profil_drawer_resource_sub_items", shared with
    // getProfileDrawerSubItems.
    prefs.edit().putString("Profil_drawer_resource_sub_items", json).apply();
  }

  public Map<String, List<MenuItem>> getProfileDrawerSubItems() {
    String json = prefs.getString("Profil_drawer_resource_sub_items", null);
    Type type = new TypeToken<Map<String, List<MenuItem>>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void savePasscode(String passcode) {
    // A blank passcode is skipped, so an empty value never overwrites a stored one.
    if (Validator.isBlank(passcode)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_PASSCODE, passcode).apply();
  }

  public String getPasscode() {
    return prefs.getString(KEY_PASSCODE, null);
  }

  public void saveUserPasscode(String userPasscode) {
    // Same guards as savePasscode but stored under its own key.
    if (Validator.isBlank(userPasscode)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_USER_PASSCODE, userPasscode).apply();
  }

  public String getUserPasscode() {
    return prefs.getString(KEY_USER_PASSCODE, null);
  }

  public void saveValidatedUserId(String userId) {
    // A blank id returns early and the stored id stays.
    if (Validator.isBlank(userId)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_VALIDATED_USER_ID, userId).apply();
  }

  /**
   * Stores the whole response object as JSON under KEY_PRIVATE_APP.
   */
  public void savePrivateApp(PrivateAppResponse data) {
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(data);
    prefs.edit().putString(KEY_PRIVATE_APP, json).apply();
  }

  public PrivateAppResponse getPrivateApp() {
    String json = prefs.getString(KEY_PRIVATE_APP, null);
    Type type = new TypeToken<PrivateAppResponse>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void saveAllMenuItems(List<MenusResponse> allMenuItems) {
    if (Validator.isEmptyCollection(allMenuItems)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(allMenuItems);
    prefs.edit().putString(KEY_ALL_MENU_ITEMS, json).apply();
  }

  /**
   * Returns null when the key is absent instead of parsing a missing value.
   */
  public List<MenusResponse> getAllMenuItems() {
    String json = prefs.getString(KEY_ALL_MENU_ITEMS, null);
    if (json != null) {
      Type type = new TypeToken<List<MenusResponse>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, type);
    }
    return null;
  }

  /**
   * Has neither guard, unlike most savers, so it writes even with no event id set and serializes
   * whatever object it receives.
   */
  public void saveAccessToken(AccessToken accessToken) {
    String json = JsonHelper.getInstance().toJson(accessToken);
    prefs.edit().putString(KEY_ACCESS_TOKEN, json).apply();
  }

  public AccessToken getAccessToken() {
    String json = prefs.getString(KEY_ACCESS_TOKEN, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, AccessToken.class);
    }

    return null;
  }

  /**
   * Read-modify-write of the whole ratings map, keyed by id. A repeated id replaces the earlier
   * rating. saveRatingsMap checks the guards again and writes the map, which is never empty here
   * because one entry was just added.
   */
  public void saveRating(String id, RatingResponse ratingResponse) {
    if (Validator.isNull(ratingResponse)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    // Save ratings
    HashMap<String, RatingResponse> response = getRatingsMap();
    if (response == null) response = new HashMap<>();
    response.put(id, ratingResponse);
    saveRatingsMap(response);
  }

  /**
   * Same steps as saveRating, with the key named resourceId. Both store into the same map under
   * KEY_RATINGS.
   */
  public void storeRating(String resourceId, RatingResponse ratingResponse){
    if (Validator.isNull(ratingResponse)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    // Save ratings
    HashMap<String, RatingResponse> response = getRatingsMap();
    if (response == null) response = new HashMap<>();
    response.put(resourceId, ratingResponse);
    saveRatingsMap(response);
  }

  public RatingResponse getRating(String resourceId){
    HashMap<String, RatingResponse> ratingsMap = getRatingsMap();
    // Because of the containsKey check, both a missing id and an absent map give null.
    return ratingsMap!=null&&ratingsMap.containsKey(resourceId)?ratingsMap.get(resourceId):null;
  }

  public RatingResponse findRating(String id) {
    HashMap<String, RatingResponse> ratings = getRatingsMap();
    // Same lookup as getRating over the same stored map.
    return ratings != null && ratings.containsKey(id) ? ratings.get(id) : null;
  }

  public void saveRatingsMap(HashMap<String, RatingResponse> ratingResponse) {
    // An empty or null map returns without writing, so this method cannot clear the stored
    // ratings.
    if (Validator.isEmptyMap(ratingResponse)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(ratingResponse);
    prefs.edit().putString(KEY_RATINGS, json).apply();
  }

  public HashMap<String, RatingResponse> getRatingsMap() {
    // Returns null, not an empty map, when no ratings are stored. Callers such as saveRating
    // replace that null with a new map.
    String json = prefs.getString(KEY_RATINGS, null);
    if (json != null) {
      Type type = new TypeToken<HashMap<String, RatingResponse>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, type);
    }
    return null;
  }

  public void saveAddNotes(HashMap<String, Note> addNotes) {
    // Has no empty or null check, so an empty map overwrites the stored notes. removeAddNote
    // relies on this when the last note goes.
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(addNotes);
    prefs.edit().putString(KEY_ADD_NOTES, json).apply();
  }

  /**
   * Returns null when nothing is stored, which saveAddNote and removeAddNote both handle.
   */
  public HashMap<String, Note> getAddNotes() {
    String json = prefs.getString(KEY_ADD_NOTES, null);
    if (json != null) {
      Type type = new TypeToken<HashMap<String, Note>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, type);
    }
    return null;
  }

  public void saveAgendaConfig(AgendaConfig agendaConfig) {
    // A null config is ignored and the stored one kept.
    if (Validator.isNull(agendaConfig)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(agendaConfig);
    prefs.edit().putString(KEY_AGENDA_CONFIG, json).apply();
  }

  /**
   * Returns null when no agenda config has been saved.
   */
  public AgendaConfig getAgendaConfig() {
    String json = prefs.getString(KEY_AGENDA_CONFIG, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, AgendaConfig.class);
    }

    return null;
  }

  /**
   * A null config is skipped, as in the other config savers.
   */
  public void saveCompanyConfig(CompanyConfig companyConfig) {
    if (Validator.isNull(companyConfig)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(companyConfig);
    prefs.edit().putString(KEY_COMPANY_CONFIG, json).apply();
  }

  public CompanyConfig getCompanyConfig() {
    // Returns null when absent, after checking for the key.
    String json = prefs.getString(KEY_COMPANY_CONFIG, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, CompanyConfig.class);
    }
    return null;
  }

  public void savePeopleConfig(PeopleConfig peopleConfig) {
    // Null input leaves the stored config unchanged.
    if (Validator.isNull(peopleConfig)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(peopleConfig);
    prefs.edit().putString(KEY_PEOPLE_CONFIG, json).apply();
  }

  /**
   * Returns null when no people config is stored.
   */
  public PeopleConfig getPeopleConfig() {
    String json = prefs.getString(KEY_PEOPLE_CONFIG, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, PeopleConfig.class);
    }
    return null;
  }

  public void savePersonSessions(Map<String, List<Session>> personSessions) {
    // Keys are strings chosen by the caller. An empty map keeps the earlier value.
    if (Validator.isEmptyMap(personSessions)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(personSessions);
    prefs.edit().putString(KEY_PERSON_SESSIONS, json).apply();
  }

  /**
   * Copies the parsed map into a new HashMap. Returns null when nothing is stored.
   */
  public Map<String, List<Session>> getPersonSessions() {
    Map<String, List<Session>> sessions = null;

    String json = prefs.getString(KEY_PERSON_SESSIONS, null);
    if (json != null) {
      Type type = new TypeToken<HashMap<String, List<Session>>>() {
      }.getType();
      Map<String, List<Session>> sessionsFromJson = JsonHelper.getInstance().fromJson(json, type);
      sessions = new HashMap<>(sessionsFromJson);
    }

    return sessions;
  }

  public void clearAll() {
    // Clears every key in the default preferences file, including the event id, version code and
    // user session. lastUpdatedMap in memory is not touched and keeps its entries until a new
    // instance reloads it.
    prefs.edit().clear().apply();

    // Listeners run after the clear has been queued, in the order they were added.
    if (clearListeners != null) {
      for (CacheClearListener clearListener : clearListeners) {
        clearListener.onCleared();
      }
    }
  }

  /**
   * Returns null when no floor plans have been saved.
   */
  public List<MapResponse> getFloorPlans() {
    String json = prefs.getString(KEY_FLOOR_PLANS, null);
    if (json != null) {
      Type type = new TypeToken<List<MapResponse>>() {
      }.getType();
      return JsonHelper.getInstance().fromJson(json, type);
    }
    return null;
  }

  public void saveFloorPlans(List<MapResponse> floorPlans) {
    // An empty list keeps the previous floor plans.
    if (Validator.isEmptyCollection(floorPlans)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(floorPlans);
    prefs.edit().putString(KEY_FLOOR_PLANS, json).apply();
  }

  public void addClearListener(CacheClearListener clearListener) {
    // Duplicates are detected by reference, so one object is registered once, while two distinct
    // but equal listeners are both added. The loop does not stop at the first match.
    if (clearListeners == null) clearListeners = new ArrayList<>();

    boolean contains = false;
    for (CacheClearListener cl : clearListeners) {
      if (cl == clearListener) contains = true;
    }

    if (!contains) clearListeners.add(clearListener);
  }

  /**
   * Stores the enum ordinal, so reordering the PrivateAppType constants changes what an already
   * stored value means.
   */
  public void savePrivateAppType(PrivateAppType privateAppType) {
    if (Validator.isNull(privateAppType)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    int ordinal = privateAppType.ordinal();
    prefs.edit().putInt(KEY_PRIVATE_APP_TYPE, ordinal).apply();
  }

  /**
   * Starts from NONE's ordinal as the default. An ordinal that matches no constant, such as a
   * value left over after constants were removed, also falls back to NONE.
   */
  public PrivateAppType getPrivateAppType() {
    int ordinal = PrivateAppType.NONE.ordinal();
    ordinal = prefs.getInt(KEY_PRIVATE_APP_TYPE, ordinal);

    for (PrivateAppType privateAppType : PrivateAppType.values()) {
      if (privateAppType.ordinal() == ordinal) {
        return privateAppType;
      }
    }

    return PrivateAppType.NONE;
  }

  public void savePrivateAppBackgroundImage(String imageUrl) {
    // A blank URL is ignored, so a stored image URL cannot be cleared through this method.
    if (Validator.isBlank(imageUrl)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_PRIVATE_APP_BACKGROUND_IMAGE, imageUrl).apply();
  }

  public String getPrivateAppBackgroundImage() {
    return prefs.getString(KEY_PRIVATE_APP_BACKGROUND_IMAGE, null);
  }

  public void saveAnalyticsId(String analyticsId) {
    // A blank id is skipped and the previous id stays.
    if (Validator.isBlank(analyticsId)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_ANALYTICS_ID, analyticsId).apply();
  }

  public String getAnalyticsId() {
    return prefs.getString(KEY_ANALYTICS_ID, null);
  }

  /**
   * Has no guards, and a null argument is passed straight to putString, which removes the key.
   * This stored id is separate from the id in EventManager that the other guards check.
   */
  public void saveEventId(String eventId) {
    prefs.edit().putString(KEY_EVENT_ID, eventId).apply();
  }

  public String getEventId() {
    // Returns null until saveEventId has stored a value, or after clearAll.
    return prefs.getString(KEY_EVENT_ID, null);
  }

  public void saveEventLoginResponse(EventLoginResponse data) {
    // A null response leaves the earlier login response cached.
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    String json = JsonHelper.getInstance().toJson(data);
    prefs.edit().putString(KEY_EVENT_LOGIN_RESPONSE, json).apply();
  }

  public EventLoginResponse getEventLoginResponse() {
    // Returns null when absent instead of parsing.
    String json = prefs.getString(KEY_EVENT_LOGIN_RESPONSE, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, EventLoginResponse.class);
    }
    return null;
  }

  public String getEventName() {
    return prefs.getString(KEY_EVENT_NAME, null);
  }

  /**
   * Blank names are skipped, so the stored name is never set to an empty value.
   */
  public void saveEventName(String eventName) {
    if (Validator.isBlank(eventName)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_EVENT_NAME, eventName).apply();
  }

  public void saveEventIcon(String eventIcon) {
    // Blank icon values are ignored.
    if (Validator.isBlank(eventIcon)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_EVENT_ICON, eventIcon).apply();
  }

  public String getEventIcon() {
    return prefs.getString(KEY_EVENT_ICON, null);
  }

  public void saveHelloList(List<Hello> helloList) {
    // An empty list leaves the stored list in place. clearHelloList is the way to remove it.
    if (Validator.isEmptyCollection(helloList)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(helloList);
    prefs.edit().putString(KEY_HELLO_LIST, json).apply();
  }

  /**
   * Returns a new empty list when nothing is stored, so callers can iterate without a null check.
   */
  public List<Hello> getHelloList() {
    String json = prefs.getString(KEY_HELLO_LIST, null);
    if (json == null) return new ArrayList<>();
    Type type = new TypeToken<List<Hello>>() {}.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void saveHelloConfig(HelloConfig helloConfig) {
    // A null config leaves the previous one stored.
    if (Validator.isNull(helloConfig)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(helloConfig);
    prefs.edit().putString(KEY_HELLO_CONFIG, json).apply();
  }

  public void saveDeviceToken(DeviceToken deviceToken) {
    // Stored only while an event id is set.
    if (Validator.isNull(deviceToken)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(deviceToken);
    prefs.edit().putString(KEY_DEVICE_TOKEN, json).apply();
  }

  public DeviceToken getDeviceToken() {
    // Parsed by class with no presence check.
    String json = prefs.getString(KEY_DEVICE_TOKEN, null);
    return JsonHelper.getInstance().fromJson(json, DeviceToken.class);
  }

  public void clearHelloList() {
    // Removes the key, after which getHelloList returns an empty list.
    prefs.edit().remove(KEY_HELLO_LIST).apply();
  }

  public void clearMeetingsList() {
    // Removes the key, after which getMeetings returns an empty list.
    prefs.edit().remove(KEY_MEETINGS_LIST).apply();
  }

  /**
   * Parses the map with ResourceType keys and Date values as JsonHelper serialized them in
   * setLastUpdated. Returns null when nothing is stored, which the constructor replaces with an
   * empty map.
   */
  public Map<ResourceType, Date> loadResourceLastUpdated() {
    Map<ResourceType, Date> map = null;

    String json = prefs.getString(KEY_RESOURCE_LAST_UPDATED_MAP, null);
    if (json != null) {
      Type type = new TypeToken<Map<ResourceType, Date>>() {}.getType();
      map = JsonHelper.getInstance().fromJson(json, type);
    }

    return map;
  }

  public Date getLastUpdated(ResourceType resourceType) {
    // Reads only the in-memory map and returns null for a resource type that has never been set.
    return lastUpdatedMap.get(resourceType);
  }

  /**
   * A null date is ignored, so entries can be added or moved forward but never removed this way.
   * The in-memory map changes first and is then written back in full.
   */
  public void setLastUpdated(ResourceType resourceType, Date lastUpdated) {
    if (lastUpdated == null) return;

    lastUpdatedMap.put(resourceType, lastUpdated);

    // If the map changes while it is being serialized, the ConcurrentModificationException skips
    // only the write. The new value stays in memory and is persisted by the next setLastUpdated
    // that finishes serializing.
    try {
      String json = JsonHelper.getInstance().toJson(lastUpdatedMap);
      prefs.edit().putString(KEY_RESOURCE_LAST_UPDATED_MAP, json).apply();
    } catch (ConcurrentModificationException e) {
      // Map changed while serializing; this write is skipped
    }
  }

  public int getVersionCode() {
    // Returns 0 when no version code has been stored, including after clearAll.
    return prefs.getInt(KEY_VERSION_CODE, 0);
  }

  public void setVersionCode(int versionCode) {
    // Written without the event-id guard, so it is stored even before an event is chosen.
    prefs.edit().putInt(KEY_VERSION_CODE, versionCode).apply();
  }

  public void savePubnubKeyset(PubnubKeyset data) {
    // A null keyset is skipped.
    if (Validator.isNull(data)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(data);
    prefs.edit().putString(KEY_PUBNUB, json).apply();
  }

  public PubnubKeyset getPubnubKeyset() {
    // Returns null when no keyset is stored.
    String json = prefs.getString(KEY_PUBNUB, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, PubnubKeyset.class);
    }
    return null;
  }

  public HelloConfig getHelloConfig() {
    // Returns null when nothing is stored, unlike getHelloList, which returns an empty list.
    String json = prefs.getString(KEY_HELLO_CONFIG, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, HelloConfig.class);
    }
    return null;
  }

  /**
   * Adds or replaces the note for one session id inside the whole notes map and writes the map
   * back through saveAddNotes.
   */
  public void saveAddNote(String sessionId, Note note) {
    if (Validator.isNull(note)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    // Save notes
    HashMap<String, Note> notes = getAddNotes();
    if (notes == null) notes = new HashMap<>();
    notes.put(sessionId, note);
    saveAddNotes(notes);
  }


  public Note getAddNote(String sessionId){
    HashMap<String, Note> notes = getAddNotes();
    // Returns null both when no notes are stored and when the session id has no note.
    return notes != null && notes.containsKey(sessionId) ? notes.get(sessionId) : null;
  }

  /**
   * Removes the key-value pair with a given key string
   * @param key identifier string
   */
  public void removeAddNote(String key) {
    // When nothing is stored, notes stays null and saveAddNotes receives null. The map is written
    // back even when the key was absent.
    HashMap<String, Note> notes = getAddNotes();

    if (notes != null && notes.containsKey(key)) {
      notes.remove(key);
    }

    saveAddNotes(notes);
  }

  public void saveResourceName(String resourceName) {
    // Has no guards, so it writes even while the event id is blank.
    prefs.edit().putString(KEY_RESOURCE_NAME, resourceName).apply();
  }

  public String getResourceName() {
    return prefs.getString(KEY_RESOURCE_NAME, null);
  }

  public int getBannerHeight() {
    // Returns 0 until a height has been stored.
    return prefs.getInt(KEY_BANNER_HEIGHT, 0);
  }

  public void setBannerHeight(int bannerHeight) {
    // Stored without the event-id guard.
    prefs.edit().putInt(KEY_BANNER_HEIGHT, bannerHeight).apply();
  }

  public boolean isSponsorLogosDownloaded() {
    // Defaults to false, so logos count as not downloaded until the flag is set.
    return prefs.getBoolean(KEY_SPONSOR_LOGOS_DOWNLOADED, false);
  }

  public void setSponsorLogosDownloaded(boolean downloaded) {
    // Ignored while the event id is blank.
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putBoolean(KEY_SPONSOR_LOGOS_DOWNLOADED, downloaded).apply();
  }

  //<editor-fold desc="AWS/Cognito Management">
  public void saveAwsEmailId(String emailId) {
    // Blank values are skipped, and clearUserSession removes this key along with the rest of the
    // session.
    if (Validator.isBlank(emailId)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putString(KEY_AWS_EMAIL_ID, emailId).apply();
  }

  public String getAwsEmailId() {
    return prefs.getString(KEY_AWS_EMAIL_ID, null);
  }

  /**
   * Stored as JSON. clearUserSession removes it.
   */
  public void saveUserPoolConfig(GetUserPoolConfigResponse userPoolConfig) {
    if (Validator.isNull(userPoolConfig)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(userPoolConfig);
    prefs.edit().putString(KEY_USER_POOL_CONFIG, json).apply();
  }

  public GetUserPoolConfigResponse getUserPoolConfig() {
    // Parsed without a presence check.
    String json = prefs.getString(KEY_USER_POOL_CONFIG, null);
    return JsonHelper.getInstance().fromJson(json, GetUserPoolConfigResponse.class);
  }

  /**
   * The session object is serialized by JsonHelper like any other model. clearUserSession removes
   * the key.
   */
  public void saveCognitoSession(CognitoUserSession session) {
    if (Validator.isNull(session)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(session);
    prefs.edit().putString(KEY_COGNITO_SESSION, json).apply();
  }

  /**
   * A null user is skipped. Removal goes through clearUserSession.
   */
  public void saveUser(User user) {
    if (Validator.isNull(user)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(user);
    prefs.edit().putString(KEY_USER, json).apply();
  }

  /**
   * Parsed by class without checking that a session was saved.
   */
  public CognitoUserSession getCognitoSession() {
    String json = prefs.getString(KEY_COGNITO_SESSION, null);
    return JsonHelper.getInstance().fromJson(json, CognitoUserSession.class);
  }

  /**
   * Checks for the key first and returns null when no user is stored.
   */
  public User getUser() {
    User user = null;
    String json = prefs.getString(KEY_USER, null);
    if (json != null) user = JsonHelper.getInstance().fromJson(json, User.class);
    return user;
  }

  // Parses the stored user without checking for a missing value first
  public User getUserDirect() {
    String json = prefs.getString(KEY_USER, null);
    return JsonHelper.getInstance().fromJson(json, User.class);
  }
  //</editor-fold>

  //<editor-fold desc="Bookmarks">
  public void saveBookmarks(HashMap<String, BookmarkResponse> bookmarks) {
    // An empty or null map returns early. clearBookmark is the way to remove stored bookmarks.
    if (Validator.isEmptyMap(bookmarks)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(bookmarks);
    prefs.edit().putString(KEY_BOOKMARK, json).apply();
  }

  public HashMap<String, BookmarkResponse> getBookmarks() {
    // Parsed without a presence check, including after clearBookmark has removed the key.
    String json = prefs.getString(KEY_BOOKMARK, null);
    Type type = new TypeToken<HashMap<String, BookmarkResponse>>() {}.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }
  //</editor-fold>

  public void saveSponsor(Sponsor sponsor) {
    if (Validator.isNull(sponsor)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(sponsor);
    prefs.edit().putString(KEY_BANNER_CONFIG, json).apply();
  }

  /**
   * Returns null when no sponsor has been saved.
   */
  public Sponsor getBannerConfig() {
    String json = prefs.getString(KEY_BANNER_CONFIG, null);
    if (json != null) {
      return JsonHelper.getInstance().fromJson(json, Sponsor.class);
    }
    return null;
  }

  //<editor-fold desc="Notifications">
  public void addDeletedNotificationIds(List<String> idList) {
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;

    List<String> oldIdList = getDeletedNotificationIds();
    if (oldIdList == null) oldIdList = new ArrayList<>();
    Set<String> idSet = new HashSet<>(oldIdList);
    idSet.addAll(new HashSet<>(idList));
    String json = JsonHelper.getInstance().toJson(idSet);
    prefs.edit().putString(KEY_DELETE_NOTIFICATION_LIST, json).apply();
  }

  /**
   * Writes an empty JSON array rather than removing the key, so later reads parse an empty list.
   * Has no event-id guard.
   */
  public void clearDeletedNotificationList() {
    List<String> list = new ArrayList<>();
    String json = JsonHelper.getInstance().toJson(list);
    prefs.edit().putString(KEY_DELETE_NOTIFICATION_LIST, json).apply();
  }

  /**
   * Returns a new empty list when the key is absent, so addDeletedNotificationIds always has a
   * list to merge into.
   */
  public List<String> getDeletedNotificationIds() {
    List<String> list = null;

    String json = prefs.getString(KEY_DELETE_NOTIFICATION_LIST, null);
    if (json == null) return new ArrayList<>();
    else {
      Type type = new TypeToken<List<String>>() {}.getType();
      list = JsonHelper.getInstance().fromJson(json, type);
    }
    return list;
  }

  /**
   * Has no empty check, so an empty list overwrites the stored notifications.
   */
  public void saveNotifications(List<NotificationItem> notificationItem) {
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(notificationItem);
    prefs.edit().putString(KEY_NOTIFICATION_LIST, json).apply();
  }

  /**
   * Stores an empty array without the event-id guard, so getNotifications then parses an empty
   * list.
   */
  public void clearNotifications() {
    List<NotificationItem> list = new ArrayList<>();
    String json = JsonHelper.getInstance().toJson(list);
    prefs.edit().putString(KEY_NOTIFICATION_LIST, json).apply();
  }

  public List<NotificationItem> getNotifications() {
    String json = prefs.getString(KEY_NOTIFICATION_LIST, null);
    // A missing key gives a new empty list rather than null.
    if (json == null) return new ArrayList<>();
    Type type = new TypeToken<List<NotificationItem>>() {}.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  /**
   * Defaults to 0 when never set.
   */
  public long getTopMostNotification() {
    return prefs.getLong(KEY_TOP_MOST_NOTIFICATION_LIST, 0);
  }

  public void setTopMostNotification(long topMostNotification) {
    // Ignored while the event id is blank.
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putLong(KEY_TOP_MOST_NOTIFICATION_LIST, topMostNotification).apply();
  }
  //</editor-fold>

  public void clearUserSession() {
    user = null;
    prefs.edit().remove(KEY_USER).apply();
    prefs.edit().remove(KEY_COGNITO_SESSION).apply();
    prefs.edit().remove(KEY_USER_POOL_CONFIG).apply();
    prefs.edit().remove(KEY_AWS_EMAIL_ID).apply();
  }

  public int getEventTimeOffset() {
    // Returns 0 when no offset has been stored.
    return prefs.getInt(KEY_EVENT_TIME_OFFSET, 0);
  }

  public void setEventTimeOffset(int eventTimeOffset) {
    // Written with no event-id guard.
    prefs.edit().putInt(KEY_EVENT_TIME_OFFSET, eventTimeOffset).apply();
  }

  public void saveMeetings(List<Meeting> meetingsList) {
    // An empty list leaves the stored meetings. clearMeetingsList removes them.
    if (Validator.isEmptyCollection(meetingsList)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(meetingsList);
    prefs.edit().putString(KEY_MEETINGS_LIST, json).apply();
  }

  /**
   * Returns a new empty list when no meetings are stored.
   */
  public List<Meeting> getMeetings() {
    String json = prefs.getString(KEY_MEETINGS_LIST, null);
    if (json == null) return new ArrayList<>();
    Type type = new TypeToken<List<Meeting>>() {}.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public boolean isEventPublished() {
    // Defaults to false until a published status is stored.
    return prefs.getBoolean(KEY_EVENT_PUBLISHED_STATUS, false);
  }

  public void setEventPublished(boolean published) {
    // Ignored while the event id is blank.
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    prefs.edit().putBoolean(KEY_EVENT_PUBLISHED_STATUS, published).apply();
  }

  public List<PhotoGroup> getPhotos() {
    // Parsed without a presence check.
    String json = prefs.getString(KEY_PHOTOS_LIST, null);
    Type type = new TypeToken<List<PhotoGroup>>() {
    }.getType();
    return JsonHelper.getInstance().fromJson(json, type);
  }

  public void savePhotos(List<PhotoGroup> photoGroupList) {
    // An empty list keeps the previously stored photo groups.
    if (Validator.isEmptyCollection(photoGroupList)) return;
    if (Validator.isBlank(EventManager.getInstance().getEventId())) return;
    String json = JsonHelper.getInstance().toJson(photoGroupList);
    prefs.edit().putString(KEY_PHOTOS_LIST, json).apply();
  }

  /**
   * Callback that clearAll runs on every listener registered through addClearListener, after the
   * preferences have been cleared.
   */
  public interface CacheClearListener {
    void onCleared();
  }
}
