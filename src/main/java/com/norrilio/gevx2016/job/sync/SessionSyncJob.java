/*
 * Refreshes the session sets, fetches the sessions of one session set and asks
 * SessionSetRepository for a colour for each session. It runs as a persisted job that needs
 * network. onRun() declares IOException and catches nothing, so any throwable from the
 * repositories reaches shouldReRunOnThrowable. There, BaseJob.shouldRetry chooses between
 * exponential backoff from 1000 ms and cancelling.
 */
package com.norrilio.gevx2016.job.sync;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class SessionSyncJob extends BaseJob {

    public SessionSyncJob(String sessionSetId) {
        super(new Params(1).groupBy("FeaturedItemGetJob").requireNetwork().persist());

        this.sessionSetId = sessionSetId;

    }


    @Override
    public void onAdded() {

    }

    /**
     * The only non-transient field, so it is the one input kept for a job restored after
     * persistence.
     */
    private String sessionSetId;

    transient ApiService apiService;

    transient Bus eventBus;

    transient AgendaRepository agendaRepository;

    transient SessionSetRepository sessionSetRepository;

    transient ThemeManager themeManager;

    @Override
    public void onRun() throws IOException {
        sessionSetRepository.getSessionSets(true);
        List<Session> sessions = agendaRepository.fetchSessions(sessionSetId);
        // A null session list skips the colour step, and the job still ends normally.
        if (sessions != null) {
            for (Session session : sessions) {
                // Every session is passed the same theme primary colour as the second argument.
                sessionSetRepository.getSessionColor(session.id, themeManager.getColor(ThemeManager.ColorRole.Primary));
            }
        }

    }

    @Override
    protected void onCancel() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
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
