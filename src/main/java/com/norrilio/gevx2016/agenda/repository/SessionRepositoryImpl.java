/*
 * Keeps the agenda's sessions in memory and on disk and in step with the server. It hands them to
 * callers through callbacks on the main thread. A load checks memory first. It goes to the API
 * when cacheStale or isStale() calls for it, and falls back to the disk copy on error. Server
 * results take on the locally held bookmark state before they are cached and saved. Work moves
 * between the background, disk-IO and main-thread executors, so the maps, flags and counter are
 * shared across threads. Bookmark changes are saved to disk with a synced flag, and setCallback
 * later replays the unsynced ones against the API.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.model.BookmarkRequest;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.helpers.StringUtils;
import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.model.helper.AgendaGroupsHelper;
import com.google.gson.internal.$Gson$Preconditions;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SessionRepositoryImpl implements AgendaRepository {

    /**
     * Supplies the event id for every list request and bookmark update made here.
     */
    private EventManager settings;
    private SessionApi api;
    // Filled and cleared on the background and disk threads while the main thread reads it.
    private Map<String, Session> sessionsById = Collections.synchronizedMap(new HashMap<String, Session>());
    /**
     * Keyed by the set id joined directly to subCat, with a null subCat read as empty, so id "A"
     * with subCat "x" is stored under "Ax" and id "A" with a null subCat under "A".
     */
    private Map<String, List<Session>> sessionsByDate = new LinkedHashMap<>();
    private List<SpeakerWithGroup> speakers = new ArrayList<>();
    private final AppExecutors executors;
    /**
     * Held only while mergeBookmarks picks which map to read values from.
     */
    private final Object lock = new Object();
    /**
     * Entries are removed by removeCallback, which matches on createTag.
     */
    private List<SessionListCallback> listeners = new ArrayList<>();
    /**
     * Stays true until cacheSessions fills memory, and unsubscribe sets it back to true, which
     * forces the next loadSessions to ask the server.
     */
    private boolean cacheStale = true;
    /**
     * Counts finished sync outcomes for the current setCallback run. It is reset there and in
     * unsubscribe.
     */
    private int pendingSyncCount;

    /**
     * checkNotNull throws when api is null, before register is reached. The clear listener ties
     * this repository's memory to the cache prefs, because clearing them calls unsubscribe.
     */
    public SessionRepositoryImpl(AppComponent injector, EventManager settings, SessionApi api, CachePrefs prefs) {
        this.settings = settings;
        this.api = $Gson$Preconditions.checkNotNull(api);
        this.api.register(injector);
        this.executors = injector.getAppExecutors();
        prefs.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                unsubscribe();
            }
        });
    }

    @Override
    public void loadSessions(boolean fromSource, final SessionListCallback callback) {
        //if the memory cache is valid and filled, deliver it first
        if (!cacheStale && !Validator.isEmptyMap(sessionsById)) {
            if (callback != null) {
                callback.onSessions(new ArrayList<Session>(sessionsById.values()));
            }
        }
        //check if update needed, load from server or else from cache
        if (cacheStale || isStale()) {
            api.getSessions(settings.getEventId(), new SessionApi.SessionsRequestCallback<List<Session>>() {
                @Override
                public void onSessions(final List<Session> sessions) {

                    executors.getBackground().execute(new Runnable() {
                        @Override
                        public void run() {
                            // mergeBookmarks reads the previous bookmark state from the cache, so
                            // it must run before saveSessionsToCache clears and rewrites that
                            // cache.
                            final List<Session> merged = mergeBookmarks(sessions);
                            cacheSessions(merged);
                            saveSessionsToCache(merged);
                            // Stores the menu's last-updated date as the sessions date, so isStale
                            // compares matching dates until the menu reports a newer one.
                            setDate(MenuManager.getInstance().getLastUpdated(ResourceType.SESSIONS));
                            executors.getMainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSessions(merged);
                                    }
                                    removeCallback(callback);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    // A failed request is served from disk, with the same callback handling as the
                    // non-stale path.
                    loadSessionsFromCache(settings.getEventId(), callback);
                }
            });
        } else {
            loadSessionsFromCache(settings.getEventId(), callback);
        }
    }

    /**
     * When the callback is null or the disk holds no list, nothing happens: memory is not refilled
     * and cacheStale keeps its value.
     */
    private void loadSessionsFromCache(String eventId, final SessionListCallback callback) {
        executors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<Session> sessions = SessionCache.loadSessions();
                if (callback != null && sessions != null) {
                    // Fills memory on the disk thread before the main-thread post, so a later
                    // loadSessions can use the memory copy.
                    cacheSessions(sessions);
                    executors.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSessions(sessions);
                            removeCallback(callback);
                        }
                    });
                }
            }
        });
    }

    private void saveSessionsToCache(List<Session> sessions) {
        SessionCache.clearSessions();
        SessionCache.saveSessions(sessions);
    }

    /**
     * Replaces the whole memory contents. When two sessions share an id, the later one wins. A
     * successful fill marks memory as fresh.
     */
    private void cacheSessions(List<Session> sessions) {
        if (sessionsById == null) {
            sessionsById = new LinkedHashMap<>();
        }
        sessionsById.clear();
        for (Session session : sessions) {
            sessionsById.put(session.id, session);
        }
        cacheStale = false;
    }

    /**
     * Matches on createTag, ignoring case, so any listener with the same tag is removed, not only
     * this instance. The iterator's own remove avoids a ConcurrentModificationException.
     */
    private void removeCallback(SessionListCallback callback) {
        if (callback != null) {
            for (Iterator<SessionListCallback> iterator = listeners.iterator(); iterator.hasNext(); ) {
                SessionListCallback next = iterator.next();
                if (next.createTag().equalsIgnoreCase(callback.createTag()))
                    iterator.remove();
            }
        }
    }

    /**
     * Each new session whose id matches a cached one, ignoring case, takes over the cached
     * bookmarked, bookmarkSynced and bookmarkId. For example, a cached "S1" that is bookmarked
     * with id "b9" makes a new "s1" bookmarked with id "b9". New sessions with no match keep the
     * values the server sent.
     */
    private List<Session> mergeBookmarks(List<Session> sessions) {
        final List<Session> oldSessions = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.getSessions();

        if (oldSessions != null && !oldSessions.isEmpty()) {
            for (Session oSession : oldSessions) {
                for (Session session : sessions) {
                    if (oSession.getId().equalsIgnoreCase(session.getId())) {
                        session.bookmarked = oSession.bookmarked;
                        session.bookmarkSynced = oSession.bookmarkSynced;
                        session.bookmarkId = oSession.bookmarkId;
                        Logger.log("SessionItemsRepo", "onSessionSetReceived: " + oSession.bookmarkId + " " + oSession.bookmarked + " " + oSession.bookmarkSynced);
                    }
                }
            }
        }

        // The server list replaces what memory held, so changed sessions are refreshed and removed
        // ones dropped; the bookmark state was copied onto it above.
        sessionsById.clear();
        // Memory was just cleared, so each session is put in fresh. Only a repeated id reaches the
        // branch that copies bookmark fields onto the earlier entry.
        mergeBookmarkState(new ArrayList<>(sessions));
        Map<String, Session> cDate = new HashMap<>();
        synchronized (lock) {
            if (!Validator.isEmptyMap(sessionsById)) {
                cDate = sessionsById;
            }
        }

        // An empty server list leaves sessionsById empty, and the fresh empty map gives an empty
        // list.
        ArrayList<Session> sessions1 = new ArrayList<>(cDate.values());
        // The list saved and returned is a snapshot copy of the map values, not the live map.
        SessionCache.saveSessions(sessions1);
        return sessions1;
    }

    /**
     * Ids already held keep their in-memory object, and only the three bookmark fields are
     * overwritten, so anyone holding that object sees the change. Unknown ids are added as they
     * are.
     */
    private void mergeBookmarkState(List<Session> sessions) {
        for (Session session : sessions) {
            Session oldSession = sessionsById.get(session.id);
            if (oldSession != null) {
                oldSession.bookmarked = session.bookmarked;
                oldSession.bookmarkId = session.bookmarkId;
                oldSession.bookmarkSynced = session.bookmarkSynced;
            } else {
                sessionsById.put(session.id, session);
            }
        }
    }

    @Override
    public void setBookmark(String bookmarkId, long calendarEventId, boolean isAdd) {
        BookmarkResponse bookmark = new BookmarkResponse();
        if (calendarEventId != -1) {
            bookmark.setCalendarEventId(calendarEventId);
        }
        bookmark.setResourceId(bookmarkId);
        com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveBookmark(bookmark, isAdd);
    }

    @Override
    public Session getSession(String id) {
        final Session session = sessionsById.get(id);
        if (session == null) {
            Session session1 = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.findSessionById(id);
            return session1;
        }
        return session;
    }

    @Override
    public BookmarkResponse getBookmark(String bookmarkId) {
        return com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.getBookmarkResponse(bookmarkId);
    }

    @Override
    public void saveSessionSet(String id, String subCat, final List<Session> sessions) {
        sessionsByDate.put(id + StringUtils.nullToEmpty(subCat), sessions);
    }

    @Override
    public List<Session> getSessionsForSet(String id, String subCat) {
        return sessionsByDate.get(id + StringUtils.nullToEmpty(subCat));
    }

    @Override
    public void loadSessionSet(String id, String subCat, boolean hasFlag, final SessionsCallback callback) {
        List<Session> cDate = sessionsByDate.get(id + (subCat != null ? subCat : ""));

        //find from mem
        if (!Validator.isEmptyCollection(cDate)) {
            final List<Session> filteredList = filterSessions(hasFlag, cDate, subCat);
            callback.onSessions(new ArrayList<>(filteredList));
            if (!isStale()) {
                return;
            }
        }

        if (isStale()) {
            //find from server
            api.getSessions(settings.getEventId(), new SessionApi.SessionsRequestCallback<List<Session>>() {
                @Override
                public void onSessions(List<Session> sessions) {
                    Runnable splitGroupTask = createDateFilterTask(sessions, id, subCat, hasFlag, callback);

                    executors.getBackground().execute(splitGroupTask);
                }

                @Override
                public void onError(Exception e) {
                    // On a network error the disk copy is served instead, as in loadSessions.
                    loadSessionsForDateFromDisk(id, subCat, hasFlag, callback);
                }
            });
        } else {
            //find from disk
            loadSessionsForDateFromDisk(id, subCat, hasFlag, callback);
        }
    }

    /**
     * The disk read runs on the disk executor, and the grouping and filtering are then handed to
     * the background executor.
     */
    private void loadSessionsForDateFromDisk(final String id, String subCat, boolean hasFlag, final SessionsCallback callback) {
        Runnable loader = new Runnable() {
            @Override
            public void run() {
                Logger.log("TRACK_DATE_FILTER", "loadSessionsWithDateFromCache:START (disk)");
                final List<Session> sessions = SessionCache.loadSessions();
                Runnable splitGroupTasks =
                        createDateFilterTask(sessions, id, subCat, hasFlag, callback);
                Logger.log("TRACK_DATE_FILTER", "loadSessionsWithDateFromCache:END (disk)");
                executors.getBackground().execute(splitGroupTasks);
            }
        };
        executors.getDiskIO().execute(loader);
    }

    /**
     * A null subCat keeps every session and reuses the same list. Otherwise only sessions whose
     * getSessionSets contains subCat exactly are kept. For example, sets ["a"], [] and ["a","b"]
     * with subCat "a" keep the first and third. When hasFlag is false, sessions that are not
     * linkable are then dropped.
     */
    private List<Session> filterSessions(boolean hasFlag, List<Session> sessions, String subCat) {

        List<Session> filteredList = new ArrayList<>();
        if (subCat == null) {
            filteredList = sessions;
        } else {
            for (Session session : sessions) {

                if (!Validator.isEmptyCollection(session.getSessionSets())) {
                    if ((session.getSessionSets()).contains(subCat)) {
                        filteredList.add(session);
                    }
                }
            }
        }

        if (!hasFlag) {
            //filter for link
            filteredList = filterLinkable(new ArrayList<>(filteredList));
        }
        return filteredList;
    }

    /**
     * Groups the sessions by date and takes only the first group whose date equals id, ignoring
     * case. That group's filtered sessions are stored in sessionsByDate and delivered as a copy.
     * With no matching group, or no sessions left after filtering, nothing is stored in the first
     * case and the callback gets onEmpty.
     */
    private Runnable createDateFilterTask(final List<Session> sessions, final String id, final String subCat,
                                          final boolean hasFlag, final SessionsCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                Logger.log("TRACK_DATE_FILTER", "handleDateFilteredSessionsCallback:START");
                final List<AgendaGroup> groups = new AgendaGroupsHelper().splitSessionToGroups(sessions);
                final List<Session> filteredList = new ArrayList<>();

                if (!Validator.isEmptyCollection(groups)) {
                    for (AgendaGroup group : groups) {
                        if (group.getDate().equalsIgnoreCase(id)) {
                            filteredList.addAll(filterSessions(hasFlag, group.getSessions(), subCat));
                            // The map holds filteredList itself, while the callback later gets a
                            // separate copy.
                            sessionsByDate.put(id + StringUtils.nullToEmpty(subCat), filteredList);
                            break;
                        }
                    }
                }

                Runnable mainThread = new Runnable() {
                    @Override
                    public void run() {

                        if (!Validator.isEmptyCollection(filteredList)) {
                            ArrayList<Session> sendList = new ArrayList<>(filteredList);
                            callback.onSessions(sendList);
                            Logger.log("TRACK_DATE_FILTER", "handleDateFilteredSessionsCallback:END");
                        } else
                            callback.onEmpty();
                    }
                };

                executors.getMainThread().execute(mainThread);
            }

        };
    }

    /**
     * Keeps linkable sessions in order and skips any that equals() says are already in the list.
     * The contains check makes this quadratic in list size.
     */
    private List<Session> filterLinkable(List<Session> sessions) {
        List<Session> list = new ArrayList<>();
        for (Session session : sessions) {
            if (session.linkable) {
                if (!list.contains(session))
                    list.add(session);
            }
        }
        return list;
    }


    @Override
    public void loadSession(final String id, boolean fromSource, final SingleSessionCallback callback) {

        final Session session = sessionsById.get(id);
        if (session == null) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    final Session cacheSession = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.findSessionById(id);
                    if (cacheSession != null) {
                        // Puts the disk hit into memory so the next call is served without a disk
                        // read.
                        sessionsById.put(cacheSession.id, cacheSession);
                        executors.getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSession(cacheSession);
                            }
                        });
                    }

                }
            };
            executors.getDiskIO().execute(task);
        } else {
            callback.onSession(session);
        }

        if (fromSource) {
            api.getSession(id, new SessionApi.SessionResultCallback<Session>() {
                @Override
                public void onSession(Session result) {
                    Runnable bgTask = new Runnable() {
                        @Override
                        public void run() {
                            final Session oSession = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.findSessionById(id);
                            if (result != null) {
                                // Works on a clone of the server result and carries over the disk
                                // copy's bookmark fields. A second clone is saved to disk, and the
                                // server result is not put into sessionsById.
                                final Session res = result.getClone();
                                if (oSession != null && res != null) {
                                    res.bookmarked = oSession.bookmarked;
                                    res.bookmarkSynced = oSession.bookmarkSynced;
                                    res.bookmarkId = oSession.bookmarkId;
                                }
                                executors.getMainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSession(res);
                                    }
                                });
                                com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSession(res.getClone());
                            }
                        }
                    };
                    executors.getDiskIO().execute(bgTask);

                }
            });
        }
    }

    @Override
    public void syncSession(String eventId, String sessionId, String resourceId, boolean add, final SyncCallback callback) {
        final Session session = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.findSessionById(sessionId);

        final BookmarkRequest request = new BookmarkRequest();
        request.setResourceName("sessions");
        request.setResourceId(sessionId);

        if (session.bookmarkId != null) {
            request.setId(session.bookmarkId);
        } else {
            request.setId(String.valueOf(UUID.randomUUID()));
        }
        session.bookmarked = add;

        if (add) {
            api.updateBookmark(settings.getEventId(), request, new SessionApi.BookmarkCallback() {
                @Override
                public void onBookmark(BookmarkResponse result) {
                    session.bookmarkSynced = true;
                    session.bookmarkId = result.getId();
                    com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSession(session);
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onFailure() {
                    session.bookmarkSynced = false;
                    session.bookmarkId = request.getId();
                    com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSession(session);
                    callback.onError();
                }
            });
        } else {
            api.setBookmark(request.getId(), new SessionApi.BookmarkCallback() {
                @Override
                public void onBookmark(BookmarkResponse result) {
                    session.bookmarkSynced = true;
                    session.bookmarkId = null;
                    com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSession(session);
                    if (callback != null) {
                        callback.onSynced();
                    }
                }

                @Override
                public void onFailure() {
                    session.bookmarkSynced = false;
                    session.bookmarkId = request.getId();
                    com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSession(session);
                    callback.onError();
                }
            });
        }
    }

    @Override
    public synchronized void setCallback(final Callback callback) {
        pendingSyncCount = 0;
        List<Session> sessions = com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.getSessions();

        if (sessions != null) {
            final List<Session> unsynced = new ArrayList<>();
            for (Session session : sessions) {

                if (session.bookmarkId != null && !session.bookmarkSynced) {
                    //to be synced
                    unsynced.add(session);
                }
            }
            Logger.log("SessionRepositoryImpl", "syncBookmarkedSessions: " + unsynced.size());
            for (final Session session : unsynced) {
                syncSession(settings.getEventId(), session.id, "sessions", session.bookmarked, new SyncCallback() {
                    @Override
                    public void onStart() {

                        pendingSyncCount++;
                        if (unsynced.size() == pendingSyncCount) {
                            callback.onDone();
                        }
                        Logger.log("SessionRepositoryImpl", "onAdded: " + pendingSyncCount);
                    }

                    @Override
                    public void onSynced() {
                        pendingSyncCount++;
                        if (unsynced.size() == pendingSyncCount) {
                            callback.onDone();
                        }
                        Logger.log("SessionRepositoryImpl", "onDeleted: " + pendingSyncCount);
                    }

                    @Override
                    public void onError() {
                        //the session stays unsynced and is picked up by the next sync
                        pendingSyncCount++;
                        if (unsynced.size() == pendingSyncCount) {
                            callback.onDone();
                        }
                        Logger.log("SessionRepositoryImpl", "onFailed: " + pendingSyncCount);

                    }
                });
            }
        }
    }

    @Override
    public void setBookmarkAction(final String eventId, final ActionCallback callback) {
        api.getBookmarks(eventId, new SessionApi.BookmarkListCallback<List<BookmarkResponse>>() {
            @Override
            public void onBookmarks(final List<BookmarkResponse> bookmarkIds) {
                if (bookmarkIds != null && !bookmarkIds.isEmpty()) {
                    final List<Session> sessions = SessionCache.loadSessions();

                    if (sessions != null) {
                        //reset bookmark actions
                        for (Session session : sessions) {
                            boolean found = false;
                            for (BookmarkResponse bookmarkId : bookmarkIds) {
                                if (session.getId().equalsIgnoreCase(bookmarkId.getResourceId())) {
                                    session.bookmarkId = bookmarkId.getId();
                                    found = true;
                                    break;
                                }
                            }
                            session.bookmarkSynced = true;
                            session.bookmarked = found;
                            if (!found) session.bookmarkId = null;
                        }
                        SessionCache.saveSessions(sessions);
                    } else {
                        //there is no session yet, do nothing
                        callback.onSuccess();
                        return;
                    }
                }

                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    @Override
    public void clearBookmarks() {
        executors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Session> sessions = SessionCache.loadSessions();
                if (sessions != null) {
                    for (Session session : sessions) {
                        session.bookmarkSynced = false;
                        session.bookmarked = false;
                        session.bookmarkId = null;
                    }
                    SessionCache.saveSessions(sessions);
                    CachePrefs.requireInstance().clearBookmark();
                }
            }
        });
    }

    @Override
    public void unsubscribe() {
        cacheStale = true;
        if (sessionsById != null)
            sessionsById.clear();
        if (speakers != null)
            speakers.clear();
        if (sessionsByDate != null)
            sessionsByDate.clear();
        pendingSyncCount = 0;
    }

    @Override
    public List<Session> fetchSessions(String eventId) throws IOException {
        Response<List<Session>> execute = api.getSessionsRequest(eventId).execute();
        return execute.isSuccessful()
                ? execute.body()
                : null;
    }

    @Override
    public Date getDate() {
        return com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.getSessionsDate();
    }

    @Override
    public void setDate(Date date) {
        com.norrilio.gevx2016.agenda.presenter.cache.SessionCache.saveSessionsDate(date);
    }

    /**
     * Compares the sessions date stored on disk with the menu's last-updated date for sessions. It
     * logs both, and UpdateTracker.shouldUpdate makes the decision.
     */
    public boolean isStale() {
        Date updatedFromMenu = MenuManager.getInstance().getLastUpdated(getSessionType());
        Date lastUpdated = getDate();

        UpdateTracker.logUpdate(getSessionType(), lastUpdated, updatedFromMenu);

        return UpdateTracker.shouldUpdate(lastUpdated, updatedFromMenu);
    }

    /**
     * isStale uses this one type both for the menu lookup and for the log.
     */
    public ResourceType getSessionType() {
        return ResourceType.SESSIONS;
    }
}
