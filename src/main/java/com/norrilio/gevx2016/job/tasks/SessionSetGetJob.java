package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionSetResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

/**
 * Loads the session sets for an event; filter is not sent to the server and is only echoed in the
 * event.
 */
public class SessionSetGetJob extends BaseJob {
    private String eventId;
    private String filter;

    transient ApiService api;

    transient b_2 bus;

    public SessionSetGetJob(String eventId, String filter) {
        // Unlike the profile jobs, this chain has no extra a() call between a(tag) and b().
        super(new f_2(1).a("SessionSetGetJob").b());
        this.eventId = eventId;
        this.filter = filter;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // Only eventId goes to the server; any filtering by filter has to happen on the listener
        // side.
        d.p<List<SessionSet>> response = api.getSessionSets(eventId).a();
        if (!response.c()) {
            throw new NetworkException(response.a());
        }
        List<SessionSet> responseSet = response.d();
        bus.c(new SessionSetResultEvent(responseSet, filter, ResponseStatus.SUCCESS));
    }

    @Override
    protected void onCancel() {
        // The FAIL event keeps the filter, so listeners can tell which request failed.
        bus.c(new SessionSetResultEvent(null, filter, ResponseStatus.FAIL));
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
