/*
 * Serves the rating screens as their repository: settings and ratings are read from and written to
 * CachePrefs, and network calls go to the injected source, with the current event id added for
 * event-scoped calls. Settings lookups scan the cached list for the first entry whose object type
 * matches session or speaker, ignoring case. Each method delegates straight through without
 * transforming data.
 */
package com.norrilio.gevx2016.activity.ratesession.data;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;

import java.util.List;

public class RateSessionPresenterImpl implements RateSessionRepository {

    private RateSessionPresenterSource source;
    private EventManager eventManager;
    private AgendaRepository agendaRepository;
    private CachePrefs cachePrefs;

    public RateSessionPresenterImpl(AppComponent appComponent,
                                    EventManager eventManager,
                                    RateSessionPresenterSource source,
                                    AgendaRepository agendaRepository,
                                    CachePrefs cachePrefs) {
        this.eventManager = eventManager;
        this.agendaRepository = agendaRepository;
        this.cachePrefs = cachePrefs;
        // A null source is rejected with a NullPointerException before it is injected from the app
        // component.
        this.source = com.google.gson.internal.$Gson$Preconditions.checkNotNull(source);
        this.source.inject(appComponent);
    }


    @Override
    public RateSettingsResponse getSessionSettings() {
        // Returns null when the cache holds no settings or no entry has object type session; with
        // several session entries the first in list order wins.
        List<RateSettingsResponse> settings = getRateSettings();
        if (settings != null && !settings.isEmpty()) {
            for (RateSettingsResponse rateSettingsResponse : settings) {
                if (rateSettingsResponse.getObjectType().equalsIgnoreCase("session")) {
                    return rateSettingsResponse;
                }
            }
        }
        return null;
    }

    @Override
    public RateSettingsResponse getSpeakerSettings() {
        // Same lookup as getSessionSettings, matched on speaker instead.
        List<RateSettingsResponse> settings = getRateSettings();
        if (settings != null && !settings.isEmpty()) {
            for (RateSettingsResponse rateSettingsResponse : settings) {
                if (rateSettingsResponse.getObjectType().equalsIgnoreCase("speaker")) {
                    return rateSettingsResponse;
                }
            }
        }
        return null;
    }

    public List<RateSettingsResponse> getRateSettings() {
        return cachePrefs.getRateSettings();
    }

    @Override
    public void saveRating(String sessionId, RatingResponse ratingResponse) {
        cachePrefs.saveRating(sessionId, ratingResponse);
    }

    @Override
    public RatingResponse getRating(String sessionId) {
        return cachePrefs.getRating(sessionId);
    }

    @Override
    public void storeRating(String sessionId, RatingResponse ratingResponse) {
        cachePrefs.storeRating(sessionId, ratingResponse);
    }

    /**
     * Uses the source's event-rating call, whereas createEventRating uses its rating-creation
     * call; both send the current event id.
     */
    @Override
    public void postEventRating(RatingBody body, CreateCallback callback) {
        source.postEventRating(eventManager.getEventId(), body, callback);
    }

    @Override
    public void createEventRating(RatingBody body, PostCallback callback) {
        source.createRating(eventManager.getEventId(), body, callback);
    }

    @Override
    public RatingResponse findRating(String sessionId) {
        return cachePrefs.findRating(sessionId);
    }

    /**
     * Update is addressed by rating id alone, so no event id is added.
     */
    @Override
    public void updateRating(String ratingId, RatingBody body, PutCallback callback) {
        source.updateRating(ratingId, body, callback);
    }

    /**
     * The two updateRating overloads differ only in callback type, chosen at compile time, and
     * send the same rating id and body.
     */
    @Override
    public void updateRating(String ratingId, RatingBody body, UpdateCallback callback) {
        source.updateRating(ratingId, body, callback);
    }
}
