package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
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
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import d.p;

/**
 * Fetches people of one role for an event and posts them on the bus, tagged with requestId.
 */
public class PeopleGetJob extends BaseJob {
    private final String requestId;
    private String eventId;
    private PeopleDataSource.PersonRole personType;

    /**
     * Transient fields are not kept with the job; inject must fill them again before b runs.
     */
    transient ApiService api;
    transient b_2 bus;
    transient UIConfigManager resources;
    transient CachePrefs preferences;

    public PeopleGetJob(String requestId, String eventId, PeopleDataSource.PersonRole residents) {
        super(new f_2(1).a("PeopleGetJob").b());
        this.requestId = requestId;
        this.eventId = eventId;
        personType = residents;
    }

    // Nothing to do when the job is queued.
    @Override
    public void a() {
    }

    // Loads the people of the requested role and posts them sorted.
    @Override
    public void b() throws IOException {
        // Any role other than ATTENDEE, including null, is requested as "speaker".
        final String role = personType == PeopleDataSource.PersonRole.ATTENDEE ? "attendee" : "speaker";
        p<List<Person>> wr = api.getPeopleByRole(eventId, role).a();
        if (wr.c()) {
            final List<Person> changes = wr.d();
            // Sorting works in place on the list the response returned, and the same list is
            // posted in the event.
            Collections.sort(changes, AppConfigHolder.PeopleSorter.createPersonComparator(resources, changes.size(), personType));
            bus.c(new PeoplesListEvent(requestId, changes, ResponseStatus.SUCCESS, personType));
        } else {
            bus.c(new PeoplesListEvent(requestId, null, ResponseStatus.FAIL, personType));
            // The FAIL event goes out before the throw, so listeners hear of the failure even if
            // the job is later retried.
            throw new NetworkException(wr.a());
        }
    }

    @Override
    protected void c() {
        // Posts FAIL with a null list so waiting screens can stop for this requestId.
        bus.c(new PeoplesListEvent(requestId, null, ResponseStatus.FAIL, personType));
    }

    /**
     * Retryable errors back off from runCount with a 1000 ms base; all others cancel the job.
     */
    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000);
        } else {
            return h_2.b;
        }
    }

    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
