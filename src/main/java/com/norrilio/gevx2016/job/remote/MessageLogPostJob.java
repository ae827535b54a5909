/*
 * Sends a message log for an event as a persistent, network-requiring queue job. It hands the
 * Retrofit call to ApiCaller with a callback rather than executing it directly. Success is
 * ignored, an error is only logged, and onCancel() posts nothing, so no result reaches the bus.
 * The constructor logs the event id and the request serialized as JSON.
 */
package com.norrilio.gevx2016.job.remote;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.aws.model.MessageLogRequest;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;

import retrofit2.Response;

import okhttp3.ResponseBody;

public class MessageLogPostJob extends BaseJob {

    private final String eventId;
    ApiService api;

    private final MessageLogRequest request;
    /**
     * Transient, unlike api, so it is left out of a serialized job and comes back only through
     * inject().
     */
    transient ApiCaller messageLogStore;

    public MessageLogPostJob(String eventId, MessageLogRequest request){
        // Shares the "AWSUserLogsPostJob" group with UserLogsPostJob, so queued message logs and
        // user logs run one at a time.
        super(new Params(Priority).groupBy("AWSUserLogsPostJob").requireNetwork().persist());
        this.eventId =eventId;
        this.request=request;
        // The request is serialized to JSON here only for the log line, at construction time,
        // before the job is queued.
        Logger.log("AWSUserLogsPostJob","AWSUserLogsPostJob() called with: eventId = ["+eventId+"], request = ["+ JsonHelper.getInstance().toJson(request)+"]");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {

        // Failures reported to onError are logged and not rethrown, so they never reach
        // shouldReRunOnThrowable().
        messageLogStore.execute(api.postMessageLogs(eventId,request), new ResponseCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {

            }

            @Override
            public void onError(Response errorResponse, String errorMessage) {
                Logger.log("MESSAGE_LOG","Log post is  failed");
            }

        });

    }

    @Override
    protected void onCancel() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // When shouldRetry accepts a throwable that escaped onRun(), the delay starts at 1000 ms
        // and doubles per run count; otherwise the job is cancelled and onCancel() does nothing.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Returns the same constant 1 that the constructor passes as the priority.
        return Priority;
    }

    private static final int Priority = 1;


    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }
}
