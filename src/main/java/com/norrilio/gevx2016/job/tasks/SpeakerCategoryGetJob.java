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

/**
 * Fetches the speaker categories for an event, stores them in CachePrefs and posts them tagged
 * with the request id.
 */
public class SpeakerCategoryGetJob extends BaseJob {
    private String requestId;
    private String eventId;

    transient ApiService api;

    transient b_2 bus;

    /**
     * Injected but not read in this class.
     */
    transient DataRepository engine;

    transient CachePrefs categoryCache;

    public SpeakerCategoryGetJob(String requestId, String eventId) {
        super(new f_2(1).a("SpeakerCategoryGetJob").b());
        this.requestId = requestId;
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        d.p<List<PeopleCategory>> response = api.getSpeakerCategories(eventId).a();
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        // Saved before posting, so subscribers that read the cache see the new categories.
        categoryCache.saveCategories(response.d());
        // Role SPEAKER lets listeners for the shared wrapper tell this result from other people
        // roles.
        bus.c(new PeopleCategoriesResponseWrapper(requestId, response.d(), ResponseStatus.SUCCESS, PeopleDataSource.PersonRole.SPEAKER));


    }

    @Override
    protected void onCancel() {
        // The FAIL wrapper keeps the request id and role so the waiting listener can match it.
        bus.c(new PeopleCategoriesResponseWrapper(requestId, null, ResponseStatus.FAIL, PeopleDataSource.PersonRole.SPEAKER));
    }

    @Override
    public h_2 shouldRetry(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
    }

    @Override
    protected int getRetryLimit() {
        // One attempt only; after that onCancel posts the FAIL wrapper.
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
