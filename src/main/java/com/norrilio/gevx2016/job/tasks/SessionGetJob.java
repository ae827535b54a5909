package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.agenda.presenter.cache.SessionCache;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionListResultEvent;
import com.norrilio.gevx2016.events.SessionResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.interfaces.SessionReceivedListener;
import com.squareup.a.b_2;

import java.io.IOException;

/**
 * Fetches one session by id, marks it verified and hands it to a listener or to the bus.
 */
public class SessionGetJob extends BaseJob {

    transient ApiService api;

    /**
     * Params are null and sessionId has no setter here, so whoever creates this job must fill in
     * those values.
     */
    protected SessionGetJob() {
        super(null);
    }

    private String sessionId;

    /**
     * The injector never sets this field, so it stays null unless it is assigned elsewhere.
     */
    transient SessionReceivedListener sessionListener;

    transient b_2 bus;


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        d.p<Session> response = api.getSession(sessionId).a();
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        Session session = response.d();
        // Verified is set before any hand-off, so both the cache and the bus see it.
        session.setVerified(true);
        // A listener gets the session directly and it is cached; otherwise it goes out on the bus
        if (sessionListener != null) {
            // Only the listener path writes to SessionCache; the bus path does not cache.
            SessionCache.saveSession(session);
            sessionListener.onSessionReceived(session);
        } else {
            bus.c(new SessionResultEvent(session, ResponseStatus.SUCCESS));
        }

    }

    @Override
    protected void onCancel() {
        // Failure is posted as a SessionListResultEvent, not a SessionResultEvent, so subscribers
        // to single sessions are not told.
        bus.c(new SessionListResultEvent(null, null, ResponseStatus.FAIL));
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
