/*
 * Network calls for ratings: post or create a rating for an event, or update one by its id. Each
 * call answers through one of the repository's callback interfaces.
 */
package com.norrilio.gevx2016.activity.ratesession.data;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.model.RatingBody;

/**
 * Network side of the ratings.
 */
public interface RateSessionPresenterSource {

    void inject(AppComponent component);

    void postEventRating(String eventId, RatingBody body, RateSessionRepository.CreateCallback callback);

    void createRating(String eventId, RatingBody body, RateSessionRepository.PostCallback callback);

    void updateRating(String ratingId, RatingBody body, RateSessionRepository.PutCallback callback);

    /**
     * The two updateRating overloads differ only in callback type, so passing a null callback is
     * ambiguous and does not compile.
     */
    void updateRating(String ratingId, RatingBody body, RateSessionRepository.UpdateCallback callback);
}
