package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.squareup.a.b_2;

import java.io.IOException;

import d.p;

/**
 * Loads one HelloConfig and posts the object itself on the bus.
 */
public class HelloConfigGetJob extends BaseJob {

    private String configId;

    transient ApiService api;

    transient b_2 bus;

    /**
     * helloService is injected but onRun calls the api directly.
     */
    transient ApiCaller helloService;

    public HelloConfigGetJob(String configId) {
        super(new f_2(1).a("HelloConfigGetJob").a().b());
        this.configId = configId;
    }

    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws IOException {
        p<HelloConfig> response = api.getHelloConfigs(configId).a();

        // An unsuccessful response is thrown so onRunError can decide on a retry.
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        HelloConfig helloConfig = response.d();
        bus.c(helloConfig);
    }

    @Override
    protected void onCancel() {
        // Cancellation posts null on the bus.
        bus.c(null);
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
