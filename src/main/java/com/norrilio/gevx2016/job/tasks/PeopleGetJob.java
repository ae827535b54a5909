/*
 * Queued job that loads the people of one event for a single role, sorts them and posts them as a
 * PeoplesListEvent tagged with the requestId. After inject fills the transient api, bus, resources
 * and preferences fields, onRun makes one blocking API call. On success the list is sorted with a
 * comparator built from resources, the list size and the role, then posted as SUCCESS. A failed
 * response posts FAIL and then throws NetworkException with the HTTP code for the retry logic, and
 * onCancel posts another FAIL event.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PeoplesListEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class PeopleGetJob extends BaseJob {
    private final String requestId;
    private String eventId;
    private PeopleDataSource.PersonRole personType;

    transient ApiService api;
    transient Bus bus;
    transient UIConfigManager resources;
    transient CachePrefs preferences;

    public PeopleGetJob(String requestId, String eventId, PeopleDataSource.PersonRole residents) {
        // There is no requireNetwork here, so the job can run offline. An IOException from execute
        // then propagates out of onRun to shouldReRunOnThrowable.
        super(new Params(1).groupBy("PeopleGetJob").persist());
        this.requestId = requestId;
        this.eventId = eventId;
        personType = residents;
    }

    // Nothing to do when the job is queued.
    @Override
    public void onAdded() {
    }

    // Loads the people of the requested role and posts them sorted.
    @Override
    public void onRun() throws IOException {
        // Only ATTENDEE maps to "attendee". Every other role, including a null personType, is sent
        // as "speaker".
        final String role = personType == PeopleDataSource.PersonRole.ATTENDEE ? "attendee" : "speaker";
        Response<List<Person>> wr = api.getPeopleByRole(eventId, role).execute();
        if (wr.isSuccessful()) {
            final List<Person> changes = wr.body();
            // Sorts the body list in place, so the posted list is the sorted one.
            Collections.sort(changes, AppConfigHolder.PeopleSorter.createPersonComparator(resources, changes.size(), personType));
            bus.post(new PeoplesListEvent(requestId, changes, ResponseStatus.SUCCESS, personType));
        } else {
            // Posted before the throw, so a subscriber may see FAIL for the same requestId both
            // here and from onCancel.
            bus.post(new PeoplesListEvent(requestId, null, ResponseStatus.FAIL, personType));
            throw new NetworkException(wr.code());
        }
    }

    @Override
    protected void onCancel() {
        bus.post(new PeoplesListEvent(requestId, null, ResponseStatus.FAIL, personType));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The backoff starts at 1000 ms and grows with runCount. A rejected throwable cancels
            // the job and triggers onCancel.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        // Allows the job queue a single run of this job.
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
