package com.norrilio.gevx2016.job.remote;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.aws.model.MessageLogRequest;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;

import d.p;

import okhttp3.ac;

/**
 * Posts message logs for an event through ApiCaller. Only failures are logged; success is ignored
 * and nothing is published.
 */
public class MessageLogPostJob extends BaseJob {

    private final String eventId;
    ApiService api;

    private final MessageLogRequest request;
    transient ApiCaller messageLogStore;

    public MessageLogPostJob(String eventId, MessageLogRequest request){
        // It reuses the user-logs job tag and log text, so log output and tag-based lookups cannot
        // tell the two jobs apart.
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

        // Execution is handed to ApiCaller, so errors reach onError instead of the retry policy.
        messageLogStore.execute(api.postMessageLogs(eventId,request), new ResponseCallback<ac>() {
            @Override
            public void onSuccess(ac result) {

            }

            @Override
            public void onError(p errorResponse, String errorMessage) {
                Logger.log("MESSAGE_LOG","Log post is  failed");
            }

        });

    }

    @Override
    protected void c() {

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
