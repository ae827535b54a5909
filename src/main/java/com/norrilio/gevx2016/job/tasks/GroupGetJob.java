package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SpeakersResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;
import com.squareup.a.b_2;

import java.io.IOException;
import java.sql.SQLException;

import d.p;

/**
 * Loads one session group, posts it as a SpeakersResultEvent and then stores it through
 * DataRepository.
 */
public class GroupGetJob extends BaseJob {

    private String groupId;

    transient ApiService api;

    transient b_2 bus;

    protected GroupGetJob() {
        super(null);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException, SQLException {
        p<Group> response = api.getSessionGroup(groupId).a();

        // The event is posted before saving, so subscribers can see the group even if saveGroup
        // throws SQLException.
        if (response.c()) {
            Group group = response.d();
            SpeakersResultEvent result = new SpeakersResultEvent(group, ResponseStatus.SUCCESS);
            bus.c(result);

            DataRepository.getInstance().saveGroup(group);
        } else {
            // Throwing hands an unsuccessful response to onRunError, which decides on a retry.
            throw new NetworkException(response.a());
        }
    }

    @Override
    protected void onCancel() {
        // A cancelled job posts a null group with FAIL status.
        bus.c(new SpeakersResultEvent(null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 onRunError(Throwable throwable, int i, int i1) {
        return shouldRetry(throwable) ? h_2.a(i, 1000L) : h_2.b;
    }

    @Override
    protected int getRetryCount() {
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }
}
