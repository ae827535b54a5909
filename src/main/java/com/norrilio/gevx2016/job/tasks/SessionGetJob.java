/*
 * Fetches one session by id, marks it verified and hands it either to a registered listener or to
 * the bus. onRun throws NetworkException for a non-2xx reply. On success, if sessionListener is
 * set, the session is saved in SessionCache and then passed to the listener; otherwise it is
 * posted as a successful SessionResultEvent. onCancel posts a failed SessionResultEvent. api and
 * bus come from inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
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
import com.squareup.otto.Bus;

import java.io.IOException;

public class SessionGetJob extends BaseJob {

    transient ApiService api;

    protected SessionGetJob() {
        super(null);
    }

    private String sessionId;

    /**
     * The members injector does not set this field, and while it is null onRun posts the result to
     * the bus instead.
     */
    transient SessionReceivedListener sessionListener;

    transient Bus bus;


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        retrofit2.Response<Session> response = api.getSession(sessionId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        Session session = response.body();
        // This is set before either delivery path, so the cached copy, the listener and bus
        // subscribers all receive a session marked verified.
        session.setVerified(true);
        // A listener gets the session directly and it is cached; otherwise it goes out on the bus
        if (sessionListener != null) {
            SessionCache.saveSession(session);
            sessionListener.onSessionReceived(session);
        } else {
            bus.post(new SessionResultEvent(session, ResponseStatus.SUCCESS));
        }

    }

    @Override
    protected void onCancel() {
        // Failure is posted as a SessionResultEvent, so subscribers to single sessions are told.
        bus.post(new SessionResultEvent(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Same retry rule as the other jobs: BaseJob.shouldRetry decides, with an exponential
        // backoff from a 1000 ms base, or cancellation, which leads to onCancel.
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
