package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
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
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches the attendee categories for one event and posts them with requestTag, so the caller can
 * match the response to its request.
 */
public class AttendeeCategoryGetJob extends BaseJob {

    @Inject
    transient ApiService apiService;

    @Inject
    transient b_2 bus;

    @Inject
    transient DataRepository requestEngine;

    @Inject
    transient CachePrefs cache;


    private String requestTag;
    private String eventId;

    public AttendeeCategoryGetJob(String requestTag, String eventId) {
        super(new f_2(1)
                .a("AttendeeCategoryGetJob")
                .b());
        this.requestTag = requestTag;
        this.eventId = eventId;

    }

    // No setup needed.
    @Override
    public void a() {

    }

    // Fetches the attendee categories, caches and posts them.
    @Override
    public void b() throws IOException {

        d.p<List<PeopleCategory>> response = apiService.getAttendeeCategories(eventId).a();

        // An unsuccessful response is thrown as a NetworkException carrying the response status,
        // which lets the retry policy and c() handle it.
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        // The cache is written before posting, so listeners see categories that are already
        // stored.
        cache.saveAttendeeCategories(response.d());
        bus.c(new PeopleCategoriesResponseWrapper(requestTag, response.d(), ResponseStatus.SUCCESS, PeopleDataSource.PersonRole.ATTENDEE));

    }

    // Posts a failure result.
    @Override
    protected void c() {
        // A failure posts null categories with the same tag and role, so waiting callers always
        // get an answer.
        bus.c(new PeopleCategoriesResponseWrapper(requestTag, null, ResponseStatus.FAIL, PeopleDataSource.PersonRole.ATTENDEE));
    }

    // Decides whether a failed run is retried.
    @Override
    public h_2 a(Throwable throwable, int runCount, int maxRunCount) {
        return a(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
    }

    // Retry limit.
    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
