/*
 * Contract for rating data. It covers the rating settings for sessions and speakers, the ratings
 * kept per session id, and the calls that post, create or update a rating, each reporting its
 * result through its own callback type.
 */
package com.norrilio.gevx2016.activity.ratesession.data;

import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;

/**
 * Rating settings, cached ratings and the rating calls of the current event.
 */
public interface RateSessionRepository {

    RateSettingsResponse getSessionSettings();

    RateSettingsResponse getSpeakerSettings();

    void saveRating(String sessionId, RatingResponse ratingResponse);

    RatingResponse getRating(String sessionId);

    void storeRating(String sessionId, RatingResponse ratingResponse);

    void postEventRating(RatingBody body, CreateCallback callback);

    void createEventRating(RatingBody body, PostCallback callback);

    RatingResponse findRating(String sessionId);

    void updateRating(String ratingId, RatingBody body, PutCallback callback);

    /**
     * Differs from the overload above only by callback type. updateRating(id, body, null) is
     * therefore ambiguous and fails to compile; pass a typed callback.
     */
    void updateRating(String ratingId, RatingBody body, UpdateCallback callback);

    /**
     * All four callbacks have the same single method. Their separate types are what select the
     * overload.
     */
    interface CreateCallback {
        void onSaved(RatingResponse ratingResponse);
    }

    interface PostCallback {
        void onSaved(RatingResponse ratingResponse);
    }

    interface PutCallback {
        void onSaved(RatingResponse ratingResponse);
    }

    interface UpdateCallback {
        void onSaved(RatingResponse ratingResponse);
    }
}
