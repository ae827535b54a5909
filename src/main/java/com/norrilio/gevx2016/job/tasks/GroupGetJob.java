/*
 * Loads one session group by id, posts it as a SpeakersResultEvent and stores it through
 * DataRepository. Non-successful HTTP responses become a NetworkException, so the queue's retry
 * policy handles them like transport errors. When the job is finally cancelled, a FAIL event with
 * no group is posted. The job is persisted and needs network, and its transient api and bus must
 * be restored by inject before it runs.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SpeakersResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;

import retrofit2.Response;

public class GroupGetJob extends BaseJob {

    private String groupId;

    transient ApiService api;

    transient Bus bus;

    public GroupGetJob(String groupId) {
        // Priority 1, run one at a time within the "GroupGetJob" group, held until network is
        // available, and persisted across restarts.
        super(new Params(1).groupBy("GroupGetJob").requireNetwork().persist());
        this.groupId = groupId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException, SQLException {
        Response<Group> response = api.getSessionGroup(groupId).execute();

        if (response.isSuccessful()) {
            Group group = response.body();
            SpeakersResultEvent result = new SpeakersResultEvent(group, ResponseStatus.SUCCESS);
            // The event is posted before saving, so subscribers receive the group even if
            // saveGroup then throws SQLException; that exception still leaves onRun and reaches
            // shouldReRunOnThrowable.
            bus.post(result);

            DataRepository.getInstance().saveGroup(group);
        } else {
            // Carries the HTTP status, for example 503, into the retry decision made by
            // shouldRetry.
            throw new NetworkException(response.code());
        }
    }

    @Override
    protected void onCancel() {
        // Listeners get a null group with FAIL status, so they must null-check the group on
        // failure.
        bus.post(new SpeakersResultEvent(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Retries with a backoff starting at 1000 ms and doubling with the run count i, only when
        // the inherited shouldRetry accepts the throwable; otherwise the job is cancelled.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(i, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        // Restores api and bus after super.inject; without this, onRun and onCancel hit null
        // fields.
        graph.inject(this);
    }
}
