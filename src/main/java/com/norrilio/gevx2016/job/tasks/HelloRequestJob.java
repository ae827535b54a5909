/*
 * Sends a hello carrying message to userId through ApiCaller and posts a HelloRequestWrapper with
 * the outcome. A success posts the returned Hello. An error response has its body decoded as a
 * Hello with JsonHelper and posted as FAIL, while a failure to read that body posts nothing.
 * Cancellation posts FAIL with no hello, and the transient collaborators come from inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloRequestWrapper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class HelloRequestJob extends BaseJob {

    /**
     * Inside onError, the callback parameter of the same name hides this field.
     */
    private String message;
    private String userId;

    transient ApiService api;

    transient Bus bus;

    transient ApiCaller helloService;

    protected HelloRequestJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        // userId comes first and message second, in the order sendHello takes them.
        helloService.execute(api.sendHello(userId, message), new ResponseCallback<Hello>() {
            @Override
            public void onSuccess(Hello response) {
                bus.post(new HelloRequestWrapper(response, ResponseStatus.SUCCESS));
            }

            @Override
            public void onError(Response<Hello> response, String message) {

                // Parse the error body as a Hello so the failure carries its details
                try {
                    // string() consumes the error body, so it can be read only once.
                    String json = response.errorBody().string();
                    Hello hello = JsonHelper.getInstance().fromJson(json, Hello.class);
                    bus.post(new HelloRequestWrapper(hello, ResponseStatus.FAIL));
                } catch (IOException e) {
                    // Nothing is posted on this path, so listeners receive no event for this
                    // request.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCancel() {
        // Listeners get a null hello with FAIL status and must null-check it.
        bus.post(new HelloRequestWrapper(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Backoff starts at 1000 ms and doubles with the run count i; otherwise the job is
        // cancelled.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(i, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        // Restores api, bus and helloService, all of which onRun uses.
        graph.inject(this);
    }
}
