/*
 * Posts user logs for an event as a persistent, network-requiring queue job in the same group as
 * MessageLogPostJob. onRun() executes the call synchronously and only logs whether it succeeded.
 * An error status or an IOException is logged and swallowed, so the queue sees a completed job and
 * nothing is retried. No result is posted anywhere.
 */
package com.norrilio.gevx2016.job.remote;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.aws.model.AWSUserLogsRequest;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;

import java.io.IOException;

import okhttp3.ResponseBody;

public class UserLogsPostJob extends BaseJob {

    private final String eventId;
    ApiService api;

    private final AWSUserLogsRequest request ;

    public UserLogsPostJob(String eventId, AWSUserLogsRequest request){
        // The "AWSUserLogsPostJob" group is also used by MessageLogPostJob, so the two kinds of
        // log job run one at a time.
        super(new Params(Priority).groupBy("AWSUserLogsPostJob").requireNetwork().persist());
        this.eventId =eventId;
        this.request=request;
        Logger.log("AWSUserLogsPostJob","AWSUserLogsPostJob() called with: eventId = ["+eventId+"], request = ["+ JsonHelper.getInstance().toJson(request)+"]");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        retrofit2.Call<ResponseBody> call =api.postUserLogs(eventId,request);
        try {
            // The response body is never read; isSuccessful() alone decides which log line is
            // written.
            if(call.execute().isSuccessful())
                Logger.log("AWS_USER_LOG","Log post is success");
            else
            Logger.log("AWS_USER_LOG","Log post is  failed");

        } catch (IOException e) {
            // Catching IOException here keeps it from reaching shouldReRunOnThrowable(), so the
            // retry policy applies only to other throwables.
            Logger.log("AWS_USER_LOG","Log post is  failed");
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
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
