package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionsByEventResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

/**
 * Fetches the sessions of an event for the given filter, posts them and then saves them to the
 * repository.
 */
public class SessionListGetJob extends BaseJob {

    transient ApiService api;

    /**
     * Params are null and eventId and filter have no setter here, so they must be filled in by
     * whoever creates this job.
     */
    protected SessionListGetJob() {
        super(null);
    }

    private String eventId;
    private String filter;

    transient b_2 bus;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        d.p<List<Session>> response = api.getSpeakerSessions(eventId, filter).a();
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        List<Session> sessions = response.d();
        // The post comes before the save, so a subscriber that reads the repository right away may
        // still see old data.
        bus.c(new SessionsByEventResultEvent(sessions, filter, ResponseStatus.SUCCESS));
        // Uses the static DataRepository instance, not an injected one.
        DataRepository.getInstance().saveSessions(sessions);


    }

    @Override
    protected void onCancel() {
        bus.c(new SessionsByEventResultEvent(null, filter, ResponseStatus.FAIL));
    }

    @Override
    public h_2 shouldRetry(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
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
