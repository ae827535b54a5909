/*
 * Requests the hellos for helloId through ApiCaller, which receives the Retrofit call together
 * with a ResponseCallback. A successful list is posted as a HelloResponseWrapper marked SUCCESS,
 * and the error callback converts the HTTP code into a NetworkException. Cancellation posts an
 * empty wrapper marked FAIL. api, helloService and bus are transient and come from inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloResponseWrapper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import java.util.List;

import retrofit2.Response;

public class HelloGetJob extends BaseJob {

    private String helloId;

    transient ApiService api;

    transient ApiCaller helloService;

    transient Bus bus;

    protected HelloGetJob() {
        super(null);
    }

    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() {
        // onRun makes no request itself; when and on which thread the callbacks run is decided by
        // ApiCaller.execute.
        helloService.execute(api.getUserHellos(helloId), new ResponseCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> response) {
                HelloResponseWrapper responseWrapper = new HelloResponseWrapper(response, ResponseStatus.SUCCESS);
                bus.post(responseWrapper);
            }

            @Override
            public void onError(Response<List<Hello>> response, String message) {
                // Carries the HTTP status code of the failed response into the exception.
                throw new NetworkException(response.code());
            }
        });
    }

    @Override
    protected void onCancel() {
        // Uses the no-argument wrapper and sets only the status, so the hello list stays at
        // whatever that constructor leaves.
        HelloResponseWrapper responseWrapper = new HelloResponseWrapper();
        responseWrapper.setResponseStatus(ResponseStatus.FAIL);
        bus.post(responseWrapper);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Backoff starts at 1000 ms and doubles with the run count i, only when shouldRetry
        // accepts the throwable.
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
