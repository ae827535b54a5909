package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PrivateAppsResponseWrapper;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import d.p;

/**
 * Fetches one private app by appId and posts it for requestId.
 */
public class PrivateAppsGetJob extends BaseJob {
    private final String requestId;
    private String appId;

    transient ApiService api;
    transient b_2 bus;

    public PrivateAppsGetJob(String requestId, String appId) {
        super(new f_2(1).a("PrivateAppsGetJob").b());
        this.requestId = requestId;
        this.appId = appId;
    }

    @Override
    public void a() {
        Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob onAdded");
    }

    // Loads the private app and posts it as a one-element list.
    @Override
    public void b() throws IOException {
        Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob START");
        p<PrivateAppResponse> wr = api.getPrivateApp(appId).a();
        if (wr.c()) {
            final PrivateAppResponse changes = wr.d();
            Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob response success");
            // The one response is wrapped in a mutable one-element list; a null body gives a list
            // holding null.
            bus.c(new PrivateAppsResponseWrapper(
                    requestId,
                    new ArrayList<PrivateAppResponse>(
                            Arrays.asList(changes)
                    ), ResponseStatus.SUCCESS));
        } else {
            // FAIL is posted before the throw, so a retry may post FAIL again for this requestId.
            bus.c(new PrivateAppsResponseWrapper(requestId, null, ResponseStatus.FAIL));
            throw new NetworkException(wr.a());
        }
    }

    @Override
    protected void c() {
        // On cancel the list is null, not empty, matching the failed-response path.
        bus.c(new PrivateAppsResponseWrapper(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000);
        } else {
            return h_2.b;
        }
    }

    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
