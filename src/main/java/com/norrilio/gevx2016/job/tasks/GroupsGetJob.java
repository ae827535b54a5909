/*
 * Fetches several session groups one after another, then reports them on the bus as a
 * GroupsResultEvent labelled with tag. A successful list is also handed to an optional
 * GroupsReceivedListener. fetchGroups aborts on the first unsuccessful response by throwing
 * NetworkException, which sends control to the queue's retry decision. An empty result is reported
 * as FAIL. api and bus are transient and are restored through inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.GroupsResultEvent;
import com.norrilio.gevx2016.events.SpeakersResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.interfaces.GroupsReceivedListener;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GroupsGetJob extends BaseJob {

    private List<String> groupIds;
    /**
     * Label copied into every GroupsResultEvent, success, failure or cancel, so a subscriber can
     * match the result to its request.
     */
    private String tag;
    /**
     * Optional; when null, only the bus event is sent.
     */
    private GroupsReceivedListener listener;

    transient ApiService api;

    transient Bus bus;

    protected GroupsGetJob() {
        super(null);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        List<Group> groups = fetchGroups(groupIds);

        // fetchGroups never returns null, so this branch runs when groupIds was null or empty, and
        // the FAIL event then carries an empty list.
        if (groups == null || groups.isEmpty()) {
            bus.post(new GroupsResultEvent(groups, tag, ResponseStatus.FAIL));
            return;
        }

        bus.post(new GroupsResultEvent(groups, tag, ResponseStatus.SUCCESS));

        if (listener != null) {
            // Called synchronously on the job's thread after the bus post, and only on the success
            // path.
            listener.onGroupsReceived(groups);
        }
    }

    /**
     * Requests run in list order. For ids a, b, c where b gets a 404, NetworkException(404) is
     * thrown, a's group is discarded and c is never requested.
     */
    public List<Group> fetchGroups(List<String> groupIds) throws IOException {
        List<Group> groups = new ArrayList<>();

        // Returns a fresh empty list rather than null, which onRun then reports as FAIL.
        if (groupIds == null || groupIds.isEmpty()) {
            return groups;
        }

        for (String groupId : groupIds) {
            Response<Group> response = api.getSessionGroup(groupId).execute();

            if (response.isSuccessful()) {
                groups.add(response.body());
            } else {
                throw new NetworkException(response.code());
            }
        }

        return groups;
    }

    @Override
    protected void onCancel() {
        // Cancellation posts a failed GroupsResultEvent tagged with tag.
        bus.post(new GroupsResultEvent(null, tag, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Backoff starts at 1000 ms and doubles with the run count i; a throwable that shouldRetry
        // rejects cancels the job, and onCancel posts FAIL with the tag.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(i, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Retry limit reported to the queue; it bounds the reruns after a failed group request.
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        // Restores api and bus, which fetchGroups and onCancel need.
        graph.inject(this);
    }
}
