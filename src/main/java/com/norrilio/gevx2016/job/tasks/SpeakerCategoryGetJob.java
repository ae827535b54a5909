/*
 * Loads an event's people categories for the SPEAKER role and saves them to the category cache. It
 * then posts them as a PeopleCategoriesResponseWrapper carrying the caller's requestId. A non-2xx
 * reply throws NetworkException. onCancel posts a failed wrapper with the same requestId and role.
 * The job is persisted and grouped, and its transient collaborators are filled by inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PeopleCategoriesResponseWrapper;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class SpeakerCategoryGetJob extends BaseJob {
    /**
     * This id is returned in both the success and the failure wrapper so the requester can pick
     * out its own reply.
     */
    private String requestId;
    private String eventId;

    transient ApiService api;

    transient Bus bus;

    transient DataRepository engine;

    transient CachePrefs categoryCache;

    public SpeakerCategoryGetJob(String requestId, String eventId) {
        // There is no requireNetwork() here, so the queue does not hold this job back while the
        // device is offline.
        super(new Params(1).groupBy("SpeakerCategoryGetJob").persist());
        this.requestId = requestId;
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        retrofit2.Response<List<PeopleCategory>> response = api.getSpeakerCategories(eventId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        // The categories are saved before posting, so subscribers that read CachePrefs during the
        // synchronous Otto dispatch already find them; body() gives the same list both times.
        categoryCache.saveCategories(response.body());
        bus.post(new PeopleCategoriesResponseWrapper(requestId, response.body(), ResponseStatus.SUCCESS, PeopleDataSource.PersonRole.SPEAKER));


    }

    @Override
    protected void onCancel() {
        bus.post(new PeopleCategoriesResponseWrapper(requestId, null, ResponseStatus.FAIL, PeopleDataSource.PersonRole.SPEAKER));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // BaseJob.shouldRetry decides whether a failure earns another run after an exponential
        // backoff from 1000 ms; otherwise the job is cancelled.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
