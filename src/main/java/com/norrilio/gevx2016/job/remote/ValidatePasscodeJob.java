package com.norrilio.gevx2016.job.remote;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.events.ValidatePasscodeEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.model.request.ValidatePasscodeRequest;
import com.squareup.a.b_2;

import d.p;

import java.io.IOException;

/**
 * Validates a passcode for the given id and publishes a ValidatePasscodeEvent tagged with
 * requestId.
 */
public class ValidatePasscodeJob extends BaseJob {


    transient ApiService api;
    transient b_2 bus;

    HeaderInterceptor apiClient;

    private String id;
    private String requestId;
    private String passcodeValue;


    public ValidatePasscodeJob(String id, String requestId, String passcodeValue ) {
        super(new f_2(1)
                .a("ValidatePasscode")
                .a()
                .b());
        this.id =id;
        this.requestId = requestId;
        this.passcodeValue = passcodeValue;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() throws IOException {


        // A synchronous call; an IOException propagates to the retry policy.
        p<ValidatePasscodeResponse> response = api.validatePasscode(id,new ValidatePasscodeRequest(passcodeValue)).a();

        if(!response.c()){

            // A non-success response becomes a NetworkException carrying the status, so
            // shouldRetry decides whether to retry. If the job gives up, c() publishes FAIL.
            throw new NetworkException(response.a());
        }
        ValidatePasscodeResponse model = response.d();


        ValidatePasscodeEvent event = new ValidatePasscodeEvent(requestId, model, ResponseStatus.SUCCESS);

        bus.c(event);


    }

    @Override
    protected void c() {
        // Publishes FAIL with no model, so the waiting caller still gets a reply for its
        // requestId.
        bus.c(new ValidatePasscodeEvent(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 a(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? h_2.a(runCount, 1000) : h_2.b;
    }

    @Override
    protected int d() {
        return Priority;
    }

    private static final int Priority = 1;


    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }
}
