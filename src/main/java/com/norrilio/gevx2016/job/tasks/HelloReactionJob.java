/*
 * Sends a reaction of reactionType for one Hello through ApiCaller and posts a
 * HelloReactionWrapper with the result. On an error response, the body is decoded as a
 * HelloReaction with JsonHelper, so the FAIL wrapper carries the server's details. If reading the
 * body fails, the stack trace is printed and nothing is posted. Unlike the persisted jobs here,
 * this one is only grouped and network-bound.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.hello.model.HelloReactionWrapper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class HelloReactionJob extends BaseJob {

    /**
     * Only its id is sent to the API, but the whole Hello is kept in the job.
     */
    private Hello hello;
    private String reactionType;

    transient ApiService api;

    transient Bus bus;

    transient ApiCaller helloService;

    public HelloReactionJob(Hello hello, String reactionType) {
        // Priority 1, run one at a time within the "HelloReactionJob" group, and held until
        // network is available; without persist() the job lives only in memory.
        super(new Params(1).groupBy("HelloReactionJob").requireNetwork());
        this.hello = hello;
        this.reactionType = reactionType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        // hello must be non-null, since getId() is called on it before the request.
        helloService.execute(api.reactToHello(hello.getId(), reactionType), new ResponseCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction response) {
                bus.post(new HelloReactionWrapper(response, ResponseStatus.SUCCESS));
            }

            @Override
            public void onError(Response<HelloReaction> response, String message) {
                try {
                    // string() reads the whole error body at once; an OkHttp body can be consumed
                    // only once.
                    String json = response.errorBody().string();
                    // Decoding the error JSON as a HelloReaction gives listeners one payload type
                    // for both outcomes.
                    HelloReaction reaction = JsonHelper.getInstance().fromJson(json, HelloReaction.class);
                    bus.post(new HelloReactionWrapper(reaction, ResponseStatus.FAIL));
                } catch (IOException e) {
                    // Nothing is posted on this path, so a listener waiting for this reaction
                    // receives no event.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCancel() {
        // Listeners get a null reaction with FAIL status and must null-check it.
        bus.post(new HelloReactionWrapper(null, ResponseStatus.FAIL));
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
        // Restores api, helloService and bus, all of which onRun uses.
        graph.inject(this);
    }

}
