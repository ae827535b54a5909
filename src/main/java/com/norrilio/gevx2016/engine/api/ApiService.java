/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; each method yields a Call that
 * does nothing until it is executed or enqueued, and a Call can run only once. Placeholders such
 * as {eventId} are filled from @Path arguments, @Query arguments are appended to the URL, @Field
 * values form a form-encoded body and @Body objects are serialized by the configured converter.
 * Many calls hang off an event id, while single items are fetched by their own id at top-level
 * paths such as sessions/{id} or people/{id}.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.aws.model.AWSUserLogsRequest;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.aws.model.MessageLogRequest;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.engine.api.model.BookmarkRequest;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.engine.api.model.EventLoginRequest;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.model.AuthResponse;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.DeviceToken;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.MapResponse;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.model.PageDetail;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.PubnubKeyset;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.Tag;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.WebUrlResponse;
import com.norrilio.gevx2016.model.config.agenda.AgendaConfig;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoCategory;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.model.request.ValidatePasscodeRequest;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** REST calls of the event backend, relative to the base URL built by NetworkModule. */
public interface ApiService {

    // auth and user

    @FormUrlEncoded
    @POST("oauth/token?grant_type=password")
    Call<AuthResponse> authenticate(@Field("username") String email, @Field("password") String password,
                                    @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /**
     * Unlike authenticate, the grant type comes from the caller and travels as a form field, so
     * this body holds only that one field.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AccessToken> requestAccessToken(@Field("grant_type") String grantType);

    @GET("users/me")
    Call<User> getCurrentUser();

    @GET("users/{userId}")
    Call<User> getUser(@Path("userId") String userId);

    /**
     * The whole User object is serialized as the request body; the returned Call yields the User
     * parsed from the response.
     */
    @PUT("users/{userId}")
    Call<User> updateUser(@Path("userId") String userId, @Body User user);

    /**
     * Sent as a multipart request with a single part named avatar; the RequestBody goes out as
     * given, so its own media type becomes the part's content type.
     */
    @Multipart
    @POST("users/{userId}/avatar")
    Call<User> uploadAvatar(@Path("userId") String userId, @Part("avatar") RequestBody file);

    /**
     * The email goes in the query string and Retrofit URL-encodes it, so characters such as a plus
     * or an at sign reach the server intact.
     */
    @GET("events/{eventId}/verify-email")
    Call<VerifyEmailResponse> validateEmail(@Path("eventId") String eventId, @Query("email") String email);

    @GET("events/{eventId}/userpool-config")
    Call<GetUserPoolConfigResponse> getUserPoolConfig(@Path("eventId") String eventId);

    /**
     * Returns the raw ResponseBody rather than a parsed model; an OkHttp response body has to be
     * closed after use to release its connection.
     */
    @POST("events/{eventId}/user-logs")
    Call<ResponseBody> postUserLogs(@Path("eventId") String eventId, @Body AWSUserLogsRequest request);

    @POST("events/{eventId}/message-logs")
    Call<ResponseBody> postMessageLogs(@Path("eventId") String eventId, @Body MessageLogRequest request);

    // event

    @POST("events/login")
    Call<EventLoginResponse> login(@Body EventLoginRequest request);

    /**
     * Returns a list, so one event may have several PubNub keysets.
     */
    @GET("events/{eventId}/pubnub-keysets")
    Call<List<PubnubKeyset>> getPubnubKeysets(@Path("eventId") String eventId);

    @POST("events/{eventId}/private-app/validate")
    Call<ValidatePasscodeResponse> validatePasscode(@Path("eventId") String eventId, @Body ValidatePasscodeRequest request);

    @GET("events/{eventId}/private-app")
    Call<PrivateAppResponse> getPrivateApp(@Path("eventId") String eventId);

    /**
     * A POST with no body: both the token and the push type travel as query parameters.
     */
    @POST("events/{eventId}/device-tokens")
    Call<DeviceToken> registerDeviceToken(@Path("eventId") String eventId, @Query("token") String token,
                                          @Query("pushType") String pushType);

    /**
     * The event's main configuration comes from the bare event resource, while agenda, people and
     * company settings each have their own config call below.
     */
    @GET("events/{eventId}")
    Call<EventDetail> getEventConfig(@Path("eventId") String eventId);

    @GET("events/{eventId}/agenda-config")
    Call<AgendaConfig> getAgendaConfig(@Path("eventId") String eventId);

    @GET("events/{eventId}/people-config")
    Call<PeopleConfig> getPeopleConfig(@Path("eventId") String eventId);

    @GET("events/{eventId}/company-config")
    Call<CompanyConfig> getCompanyConfig(@Path("eventId") String eventId);

    @GET("events/{eventId}/rate-settings")
    Call<List<RateSettingsResponse>> getRateSettings(@Path("eventId") String eventId);

    // menus, pages, links, featured, banners

    @GET("events/{eventId}/menus")
    Call<ArrayList<MenusResponse>> getMenus(@Path("eventId") String eventId);

    /**
     * Fetches one menu by its own id, with no event in the path; getMenus above lists the menus of
     * an event.
     */
    @GET("menus/{menuId}")
    Call<MenusResponse> getMenu(@Path("menuId") String menuId);

    @GET("weburls/{id}")
    Call<WebUrlResponse> getWebUrl(@Path("id") String id);

    @GET("events/{eventId}/weburls")
    Call<List<WebUrlResponse>> getEventWebUrls(@Path("eventId") String eventId);

    @GET("pages/{pageId}")
    Call<PageDetail> getPage(@Path("pageId") String pageId);

    @GET("sections/{sectionId}/pages")
    Call<List<PageDetail>> getPages(@Path("sectionId") String sectionId);

    @GET("events/{eventId}/featureds")
    Call<List<FeaturedItem>> getFeatureds(@Path("eventId") String eventId);

    @GET("featureds/{id}")
    Call<FeaturedItem> getFeatured(@Path("id") String id);

    @GET("events/{eventId}/banner-config")
    Call<Sponsor> getBannerConfig(@Path("eventId") String eventId);

    // agenda

    @GET("events/{eventId}/sessions")
    Call<List<Session>> getEventSessions(@Path("eventId") String eventId);

    @GET("sessions/{id}")
    Call<Session> getSession(@Path("id") String id);

    /**
     * Same path as getEventSessions plus a filter parameter; Retrofit leaves out a query parameter
     * whose value is null, so a null filter sends exactly the request of getEventSessions.
     */
    @GET("events/{eventId}/sessions")
    Call<List<Session>> getSpeakerSessions(@Path("eventId") String eventId, @Query("filter") String filter);

    @GET("groups/{groupId}")
    Call<Group> getSessionGroup(@Path("groupId") String groupId);

    /**
     * Filtered like getSpeakerSessions; the filter string is passed through unchanged apart from
     * URL encoding.
     */
    @GET("events/{eventId}/groups")
    Call<List<Group>> getSessionGroups(@Path("eventId") String eventId, @Query("filter") String filter);

    @GET("events/{eventId}/sessionsets")
    Call<List<SessionSet>> getSessionSets(@Path("eventId") String eventId);

    @GET("events/{eventId}/tags")
    Call<List<Tag>> getEventTags(@Path("eventId") String eventId);

    @GET("events/{eventId}/bookmarks")
    Call<List<BookmarkResponse>> getEventBookmarks(@Path("eventId") String eventId);

    /**
     * Adds a bookmark with a PUT on the event's bookmark collection; removal goes through
     * deleteBookmark using the bookmark's own id.
     */
    @PUT("events/{eventId}/bookmarks")
    Call<BookmarkResponse> addBookmark(@Path("eventId") String eventId, @Body BookmarkRequest request);

    @DELETE("bookmarks/{id}")
    Call<BookmarkResponse> deleteBookmark(@Path("id") String id);

    @POST("events/{eventId}/ratings")
    Call<RatingResponse> postEventRating(@Path("eventId") String eventId, @Body RatingBody body);

    /**
     * Same method, path and body type as postEventRating, so the two send identical requests.
     */
    @POST("events/{eventId}/ratings")
    Call<RatingResponse> postRating(@Path("eventId") String eventId, @Body RatingBody body);

    /**
     * Changes an existing rating addressed by its rating id rather than by event id.
     */
    @PUT("ratings/{ratingId}")
    Call<RatingResponse> updateRating(@Path("ratingId") String ratingId, @Body RatingBody body);

    // people and companies

    @GET("events/{eventId}/people")
    Call<List<Person>> getEventPeople(@Path("eventId") String eventId);

    /**
     * Same path as getEventPeople with a role query; a null role is omitted and the request then
     * matches getEventPeople.
     */
    @GET("events/{eventId}/people")
    Call<List<Person>> getPeopleByRole(@Path("eventId") String eventId, @Query("role") String role);

    @GET("people/{id}")
    Call<Person> getPerson(@Path("id") String id);

    @GET("events/{eventId}/speaker-categories")
    Call<List<PeopleCategory>> getSpeakerCategories(@Path("eventId") String eventId);

    @GET("events/{eventId}/attendee-categories")
    Call<List<PeopleCategory>> getAttendeeCategories(@Path("eventId") String eventId);

    @GET("events/{eventId}/exhibitors")
    Call<List<Company>> getExhibitors(@Path("eventId") String eventId);

    @GET("events/{eventId}/sponsors")
    Call<List<Company>> getSponsors(@Path("eventId") String eventId);

    @GET("companies/{id}")
    Call<Company> getCompany(@Path("id") String id);

    @GET("events/{eventId}/company-categories")
    Call<List<CompanyCategory>> getCompanyCategories(@Path("eventId") String eventId);

    // maps and photos

    @GET("floorplans/{floorPlanId}/maps")
    Call<List<MapResponse>> listMaps(@Path("floorPlanId") String floorPlanId);

    /**
     * Lists maps by event, while listMaps above lists them by floor plan id; both parse into the
     * same MapResponse type.
     */
    @GET("events/{eventId}/maps")
    Call<List<MapResponse>> getEventMaps(@Path("eventId") String eventId);

    @GET("maps/{mapId}")
    Call<MapResponse> getMap(@Path("mapId") String mapId);

    @GET("events/{eventId}/photos")
    Call<List<Photo>> getEventPhotos(@Path("eventId") String eventId);

    @GET("events/{eventId}/photo-categories")
    Call<List<PhotoCategory>> getEventPhotoCategories(@Path("eventId") String eventId);

    // hellos and meetings

    @GET("events/{eventId}/hello-config")
    Call<HelloConfig> getHelloConfigs(@Path("eventId") String eventId);

    @GET("events/{eventId}/hellos")
    Call<List<Hello>> getUserHellos(@Path("eventId") String eventId);

    /**
     * The recipient goes in the to query parameter; the request carries no body.
     */
    @POST("events/{eventId}/hellos")
    Call<Hello> sendHello(@Path("eventId") String eventId, @Query("to") String to);

    /**
     * Answers a hello by its own id with the reaction string as a query parameter; the reply
     * parses as a HelloReaction, not a Hello.
     */
    @PUT("hellos/{helloId}")
    Call<HelloReaction> reactToHello(@Path("helloId") String helloId, @Query("reaction") String reaction);

    @GET("events/{eventId}/meetings")
    Call<List<Meeting>> getUserMeetings(@Path("eventId") String eventId);

    /**
     * Slots are keyed by user id, not event id, unlike the meeting calls around it.
     */
    @GET("users/{userId}/meeting-slots")
    Call<List<MeetingSlot>> getMeetingSlots(@Path("userId") String userId);

    /**
     * All meeting details, the free-text message included, go in the query string rather than a
     * body, so the message is URL-encoded into the request line.
     */
    @POST("events/{eventId}/meetings")
    Call<Meeting> createMeeting(@Path("eventId") String eventId, @Query("receiver") String receiver, @Query("slot") String slotId, @Query("message") String message);

    /**
     * The action is a second path segment; Retrofit encodes path values, so a slash in it is
     * escaped and cannot add further segments.
     */
    @PUT("meetings/{meetingId}/{action}")
    Call<Meeting> answerMeeting(@Path("meetingId") String meetingId, @Path("action") String action);
}
