package com.norrilio.gevx2016.job.remote;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.aws.model.AWSUserLogsRequest;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;

import java.io.IOException;

import okhttp3.ac;

/**
 * Background job that posts one user-log request for an event. The outcome is only logged; nothing
 * is published and a failed post is not retried from here.
 */
public class UserLogsPostJob extends BaseJob {

    private final String eventId;
    ApiService api;

    private final AWSUserLogsRequest request ;

    public UserLogsPostJob(String eventId, AWSUserLogsRequest request){
        super(new f_2(Priority).a("AWSUserLogsPostJob").a().b());
        this.eventId =eventId;
        this.request=request;
        Logger.log("AWSUserLogsPostJob","AWSUserLogsPostJob() called with: eventId = ["+eventId+"], request = ["+ JsonHelper.getInstance().toJson(request)+"]");
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        // The call runs synchronously on the job thread; an IOException is caught below, so it
        // never reaches the retry policy.
        d.c_2<ac> call =api.postUserLogs(eventId,request);
        try {
            if(call.a().c())
                Logger.log("AWS_USER_LOG","Log post is success");
            else
            Logger.log("AWS_USER_LOG","Log post is  failed");

        } catch (IOException e) {
            Logger.log("AWS_USER_LOG","Log post is  failed");
            e.printStackTrace();
        }
    }

    @Override
    protected void c() {

    }

    @Override
    public h_2 a(Throwable throwable, int runCount, int maxRunCount) {
        // Retries only when shouldRetry accepts the throwable, passing runCount and a 1000 base
        // value to the retry factory; otherwise the fixed alternative is returned.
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
        // Base fields are injected first, then this job's own api field through the component.
        graph.inject(this);
    }
}
