/*
 * Sends rating requests through the injected ApiService with Retrofit and forwards each reply to a
 * repository callback. Every call is enqueued, so it returns at once and the callback fires later
 * from Retrofit. Each success path passes response.body() on, which Retrofit leaves null for a
 * non-2xx status, so callers must handle null. A network or conversion failure calls no callback
 * at all.
 */
package com.norrilio.gevx2016.activity.ratesession.data;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateSessionPresenterSourceImpl implements RateSessionPresenterSource {

    @Inject
    ApiService apiService;
    @Inject
    JobDispatcher jobDispatcher;
    @Inject
    Bus eventBus;

    /**
     * Fields are injected at construction; inject can run again to refill them from another
     * component.
     */
    public RateSessionPresenterSourceImpl(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void postEventRating(String eventId, RatingBody body, final RateSessionRepository.CreateCallback callback) {
        // Calls ApiService.postEventRating, a different endpoint from the postRating used by
        // createRating.
        apiService.postEventRating(eventId, body).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                // Only the body is passed on; the status code and error body are dropped.
                callback.onSaved(response.body());
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                // failures are ignored
            }
        });
    }

    @Override
    public void createRating(String eventId, RatingBody body, final RateSessionRepository.PostCallback callback) {
        apiService.postRating(eventId, body).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                callback.onSaved(response.body());
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                // failures are ignored
            }
        });
    }

    @Override
    public void updateRating(String ratingId, RatingBody body, final RateSessionRepository.UpdateCallback callback) {
        apiService.updateRating(ratingId, body).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                callback.onSaved(response.body());
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                // failures are ignored
            }
        });
    }

    @Override
    public void updateRating(String ratingId, RatingBody body, final RateSessionRepository.PutCallback callback) {
        // Same request as the UpdateCallback overload; only the callback interface differs.
        apiService.updateRating(ratingId, body).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                callback.onSaved(response.body());
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                // failures are ignored
            }
        });
    }
}
