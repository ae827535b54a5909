/*
 * Keeps session sets in memory and serves them from memory, from the network through
 * SessionSetApi, or from the persisted SessionSetCache. loadSessionSets answers from memory first,
 * then fetches when refresh is requested and the cache is stale, and otherwise reads the persisted
 * copy, so a caller may get onLoaded twice. A network result replaces the memory list, the stored
 * date and the persisted list on the disk executor, then calls back on the main thread.
 * getSessionColor resolves a session's colour from the sets it belongs to, and clearing CachePrefs
 * empties the memory state.
 */
package com.norrilio.gevx2016.sessionset.data;

import android.graphics.Color;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionSetRepositoryImpl implements SessionSetRepository {

    private SessionSetApi sessionApi;
    /**
     * Null until the first successful load. It is replaced by new lists, and clearCache empties it
     * in place.
     */
    List<SessionSet> sessionSets;
    private EventManager settings;
    private AppExecutors appExecutors;
    /**
     * Consulted before a session colour is computed and emptied in clearCache.
     */
    private HashMap<String, Integer> colorCache = new HashMap<>();
    private UpdateTracker cacheHelper;
    private ApiService api;
    private AgendaRepository agendaRepository;

    public SessionSetRepositoryImpl(SessionSetApi sessionApi, AgendaRepository agendaRepository, EventManager settings, AppExecutors appExecutors, UpdateTracker cacheHelper, ApiService api,CachePrefs prefs) {
        this.sessionApi = sessionApi;
        this.agendaRepository = agendaRepository;
        this.settings = settings;
        this.appExecutors = appExecutors;
        this.cacheHelper = cacheHelper;
        this.api = api;
        // Clearing the persisted prefs also runs clearCache, so the memory list and colours do not
        // outlive the stored data.
        prefs.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                clearCache();
            }
        });
    }

    @Override
    public void loadSessionSets(final boolean refresh, final ListCallback<SessionSet> callback) {


        // Non-empty memory data is delivered immediately, before any network or disk answer.
        if(!Validator.isEmptyCollection(sessionSets)){
            if(callback != null) {
                callback.onLoaded(sessionSets);
            }
        }

        // With refresh true and a stale cache the network is used; with refresh false the
        // persisted list is delivered even when it is stale.
        if(refresh && isCacheStale()){
            sessionApi.fetchSessionSets(settings.getEventId(), new SessionSetApi.ResultCallback<List<SessionSet>>() {
                @Override
                public void onSuccess(final List<SessionSet> data) {
                    final Runnable backgroundTask = new Runnable() {
                        @Override
                        public void run() {
                            // Copied into a new list so the memory list is not the same object as
                            // the one the API delivered.
                            sessionSets = new ArrayList<>(data);
                            // Stores the feed's own last-updated date rather than the current
                            // time, so the stored date equals the feed date it is compared with
                            // next time.
                            setDate(MenuManager.getInstance().getLastUpdated(getSessionSetType()));
                            SessionSetCache.persistSessionSets(data);
                            appExecutors.getMainThread().execute(new Runnable() {

                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.onLoaded(sessionSets);
                                    }
                                }
                            });
                        }
                    };
                    appExecutors.getDiskIO().execute(backgroundTask);
                }

                @Override
                public void onError(Exception e) {
                    // A network failure falls back to the persisted list.
                    loadPersistedSessionSets(callback);
                }
            });
        }else{
            loadPersistedSessionSets(callback);
        }

    }

    /**
     * Reads on the disk executor and answers on the main thread. The stored list is passed on as
     * it is, even if null or empty, and the memory list is not updated.
     */
    private void loadPersistedSessionSets(final ListCallback<SessionSet> callback) {
        final Runnable backgroundTask = new Runnable() {
            @Override
            public void run() {
                final List<SessionSet> sessionSetList = SessionSetCache.loadPersistedSessionSets();
                appExecutors.getMainThread().execute(new Runnable() {

                    @Override
                    public void run() {
                        if(callback != null){
                            callback.onLoaded(sessionSetList);
                        }
                    }
                });

            }
        };
        appExecutors.getDiskIO().execute(backgroundTask);
    }

    @Override
    public List<SessionSet> getSessionSets(boolean refresh) {
        List<SessionSet> result = null;
        try {
            if (refresh || Validator.isEmptyCollection(sessionSets)) {
                Response<List<SessionSet>> response = api.getSessionSets(settings.getEventId()).execute();
                if(response.isSuccessful()){
                    sessionSets = new ArrayList<>(response.body());
                    result = sessionSets;
                }
            } else {
                result = sessionSets;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void fetchSessions(List<SessionSet> sessionSets, final ListCallback<Session> callback) {
        // Errors are ignored, so the callback only runs on success.
        sessionApi.fetchSessions(settings.getEventId(), sessionSets, new SessionSetApi.ResultCallback<List<Session>>() {
            @Override
            public void onSuccess(List<Session> data) {
                callback.onLoaded(data);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public void getSessionSetById(final String sessionSetId, final SingleCallback<SessionSet> callback) {
        //answer from memory first, then reload and answer again
        if (sessionSets != null && !sessionSets.isEmpty()) {
            for (SessionSet sessionSet : sessionSets) {
                if (sessionSet.getId().equalsIgnoreCase(sessionSetId)) {
                    callback.onLoaded(sessionSet);
                    break;
                }
            }
        }

        // loadSessionSets can deliver more than once and this loop has no break, so callback may
        // run again for every delivery and every matching id.
        loadSessionSets(true, new ListCallback<SessionSet>() {
            @Override
            public void onLoaded(final List<SessionSet> data) {
                // An empty result keeps the previous memory list, but the empty data is still
                // persisted below.
                if(!Validator.isEmptyCollection(data)){
                    sessionSets = new ArrayList<>();
                    sessionSets.addAll(data);
                }
                appExecutors.getDiskIO().execute(new Runnable() {

                    @Override
                    public void run() {
                        SessionSetCache.persistSessionSets(data);
                    }
                });
                if (sessionSets != null) {
                    for (SessionSet sessionSet : sessionSets) {
                        if (sessionSet.getId().equalsIgnoreCase(sessionSetId)) {
                            callback.onLoaded(sessionSet);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getSessionColorString(String sessionId, String defaultColor) {

        // Color.parseColor throws IllegalArgumentException when defaultColor cannot be parsed.
        return getSessionColor(sessionId,Color.parseColor(defaultColor));
    }

    @Override
    public int getSessionColor(String sessionId, int defaultColor) {
        int result = defaultColor;
        // Without a memory list the default is returned and no session lookup happens.
        if(null != sessionSets){
            Integer cachedColor = colorCache.get(sessionId);
            if(cachedColor != null){
                result = cachedColor;
            }else {
                Session session = agendaRepository.getSession(sessionId);
                if (session != null && session.getSessionSets() != null) {
                    int foundColors = 0;
                    String foundColor = null;
                    for (SessionSet sessionSet : sessionSets) {
                        // A session lists its sets by id; only sets that are both loaded in memory
                        // and have a colour count.
                        if (session.getSessionSets() != null && session.getSessionSets().contains(sessionSet.getId())) {

                            if (sessionSet.getColor() != null) {
                                ++foundColors;
                                foundColor = sessionSet.getColor();
                            } else {
                                continue;
                            }

                            // For a session in set A "#FF0000" and set B "#00FF00" the default is
                            // returned; for set A and a colourless set C the result is red.
                            if (foundColors > 1) {//contains more than 1 color
                                return defaultColor;
                            }
                        }
                    }
                    if(foundColor != null) {
                        try{
                            // A colour string that cannot be parsed falls back to the default.
                            result = Color.parseColor(foundColor);
                        }catch (IllegalArgumentException e){
                            result = defaultColor;
                        }
                    }
                }
            }
        }

        return result;
    }

    public void clearCache(){
        if(colorCache != null){
            colorCache.clear();
        }
        if(sessionSets != null){
            // Empties the list in place, so callers that got this same list from loadSessionSets
            // see it emptied too.
            sessionSets.clear();
        }
    }

    @Override
    public Date getDate() {
        return SessionSetCache.getLastUpdated();
    }

    @Override
    public void setDate(Date date) {
        SessionSetCache.setLastUpdated(date);
        // Marking the type updated makes the first test in isCacheStale false for SESSION_SETS.
        cacheHelper.markUpdated(getSessionSetType());
    }

    public boolean isCacheStale() {
        Date feedUpdateDate = MenuManager.getInstance().getLastUpdated(getSessionSetType());
        Date lastUpdateDate = getDate();
        UpdateTracker.logUpdate(getSessionSetType(), lastUpdateDate, feedUpdateDate);
        // The cache is stale when the tracker has not marked this type updated, or when
        // UpdateTracker.shouldUpdate says so for the stored and feed dates.
        return !cacheHelper.isUpdated(getSessionSetType()) || UpdateTracker.shouldUpdate(lastUpdateDate, feedUpdateDate);
    }

    public MenuLinkFragments.ResourceType getSessionSetType() {
        return MenuLinkFragments.ResourceType.SESSION_SETS;
    }
}
