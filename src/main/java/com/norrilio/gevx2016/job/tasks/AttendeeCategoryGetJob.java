/*
 * Fetches an event's attendee categories on the job queue, stores them in CachePrefs, and posts
 * them on the bus tagged with the caller's requestTag and the ATTENDEE role. An unsuccessful
 * response or an IOException leaves onRun for the retry logic. onCancel then posts a FAIL wrapper
 * with the same tag and a null list.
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

import javax.inject.Inject;

public class AttendeeCategoryGetJob extends BaseJob {

    @Inject
    transient ApiService apiService;

    @Inject
    transient Bus bus;

    @Inject
    transient DataRepository requestEngine;

    @Inject
    transient CachePrefs cache;


    private String requestTag;
    private String eventId;

    /**
     * requestTag goes into both the success wrapper and the failure wrapper, so a subscriber can
     * match the reply to its own request. Both strings persist with the job.
     */
    public AttendeeCategoryGetJob(String requestTag, String eventId) {
        super(new Params(1)
                .groupBy("AttendeeCategoryGetJob")
                .persist());
        this.requestTag = requestTag;
        this.eventId = eventId;

    }

    // No setup needed.
    @Override
    public void onAdded() {

    }

    // Fetches the attendee categories, caches and posts them.
    @Override
    public void onRun() throws IOException {

        retrofit2.Response<List<PeopleCategory>> response = apiService.getAttendeeCategories(eventId).execute();

        // An unsuccessful response is thrown as a NetworkException carrying the response status,
        // which lets the retry policy and onCancel() handle it.
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        // The list is cached before the post, so a subscriber that reads CachePrefs on receipt
        // sees the new list.
        cache.saveAttendeeCategories(response.body());
        bus.post(new PeopleCategoriesResponseWrapper(requestTag, response.body(), ResponseStatus.SUCCESS, PeopleDataSource.PersonRole.ATTENDEE));

    }

    // Posts a failure result.
    @Override
    protected void onCancel() {
        bus.post(new PeopleCategoriesResponseWrapper(requestTag, null, ResponseStatus.FAIL, PeopleDataSource.PersonRole.ATTENDEE));
    }

    // Decides whether a failed run is retried.
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    // Retry limit.
    @Override
    protected int getRetryLimit() {
        // A single run only, so any failure ends in onCancel.
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
