/*
 * Checks a passcode against the API as a persistent, network-requiring queue job and reports the
 * outcome on the bus as a ValidatePasscodeEvent tagged with requestId. On success, onRun() posts
 * the parsed response with SUCCESS. An error status becomes a NetworkException and, like an
 * IOException, is left to the retry policy. Once the queue gives up, onCancel() posts FAIL with no
 * model. The api, bus and header interceptor come from injection.
 */
package com.norrilio.gevx2016.job.remote;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.events.ValidatePasscodeEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.model.request.ValidatePasscodeRequest;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;

public class ValidatePasscodeJob extends BaseJob {


    /**
     * Transient, so these fields are null after the persisted job is deserialized until inject()
     * sets them again.
     */
    transient ApiService api;
    transient Bus bus;

    HeaderInterceptor apiClient;

    /**
     * id is the first argument of validatePasscode, requestId only tags the posted events, and
     * passcodeValue goes into the request body.
     */
    private String id;
    private String requestId;
    private String passcodeValue;


    public ValidatePasscodeJob(String id, String requestId, String passcodeValue ) {
        // Jobs in the "ValidatePasscode" group run one at a time, wait for a network connection
        // and are kept across process restarts.
        super(new Params(1)
                .groupBy("ValidatePasscode")
                .requireNetwork()
                .persist());
        this.id =id;
        this.requestId = requestId;
        this.passcodeValue = passcodeValue;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {


        Response<ValidatePasscodeResponse> response = api.validatePasscode(id,new ValidatePasscodeRequest(passcodeValue)).execute();

        if(!response.isSuccessful()){

            // A non-success response becomes a NetworkException carrying the status, so
            // shouldRetry decides whether to retry. If the job gives up, onCancel() publishes FAIL.
            throw new NetworkException(response.code());
        }
        // Only reached with a successful status; the body becomes the event's model.
        ValidatePasscodeResponse model = response.body();


        ValidatePasscodeEvent event = new ValidatePasscodeEvent(requestId, model, ResponseStatus.SUCCESS);

        bus.post(event);


    }

    @Override
    protected void onCancel() {
        // The FAIL event keeps requestId but has a null model, so a subscriber can match it
        // without reading a response.
        bus.post(new ValidatePasscodeEvent(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Receives the NetworkException thrown above as well as any IOException from execute().
        // When shouldRetry accepts it, the delay starts at 1000 ms and doubles per run count;
        // otherwise CANCEL leads to onCancel().
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Returns the same constant 1 that the constructor passes directly as the priority.
        return Priority;
    }

    private static final int Priority = 1;


    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }
}
