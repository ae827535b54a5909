/*
 * Downloads one HelloConfig by id and posts the object itself on the bus, so subscribers listen
 * for the HelloConfig type directly. Any unsuccessful status becomes a NetworkException for the
 * retry policy, and once retries stop, onCancel runs. The job is persisted, needs network, and
 * relies on inject to restore its transient collaborators.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class HelloConfigGetJob extends BaseJob {

    private String configId;

    transient ApiService api;

    transient Bus bus;

    transient ApiCaller helloService;

    public HelloConfigGetJob(String configId) {
        // Priority 1, run one at a time within the "HelloConfigGetJob" group, held until network
        // is available, and persisted.
        super(new Params(1).groupBy("HelloConfigGetJob").requireNetwork().persist());
        this.configId = configId;
    }

    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws IOException {
        Response<HelloConfig> response = api.getHelloConfigs(configId).execute();

        // Throwing instead of posting lets the inherited shouldRetry judge the status code.
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        HelloConfig helloConfig = response.body();
        // Otto delivers by the posted object's class, so this reaches subscribers of HelloConfig.
        bus.post(helloConfig);
    }

    @Override
    protected void onCancel() {
        bus.post(null);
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
        // Restores the transient fields after super.inject; onRun needs api and bus.
        graph.inject(this);
    }

}
