package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloRequestWrapper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.a.b_2;

import java.io.IOException;

import d.p;

/**
 * Sends a hello with message to userId and posts a HelloRequestWrapper for success or failure.
 */
public class HelloRequestJob extends BaseJob {

    private String message;
    private String userId;

    transient ApiService api;

    transient b_2 bus;

    transient ApiCaller helloService;

    protected HelloRequestJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        helloService.execute(api.sendHello(userId, message), new ResponseCallback<Hello>() {
            @Override
            public void onSuccess(Hello response) {
                bus.c(new HelloRequestWrapper(response, ResponseStatus.SUCCESS));
            }

            @Override
            public void onError(p<Hello> response, String message) {

                // Parse the error body as a Hello so the failure carries its details
                try {
                    // The error body is parsed here; if reading it throws IOException, the stack
                    // trace is printed and nothing is posted, so subscribers get no FAIL event.
                    String json = response.e().g();
                    Hello hello = JsonHelper.getInstance().fromJson(json, Hello.class);
                    bus.c(new HelloRequestWrapper(hello, ResponseStatus.FAIL));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCancel() {
        // Cancellation posts a FAIL wrapper with no hello.
        bus.c(new HelloRequestWrapper(null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 onRunError(Throwable throwable, int i, int i1) {
        // Retries happen only for throwables thrown out of onRun; errors handled inside the
        // callback are never retried.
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
