package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.squareup.otto.Bus;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Fetches one banner's sponsor config by id and posts the Sponsor on the bus.
 */
public class BannerConfigGetJob extends BaseJob {

    @Inject
    transient ApiService apiService;

    @Inject
    transient Bus bus;

    private String bannerId;

    public BannerConfigGetJob(String bannerId) {
        super(new Params(1)
                .groupBy("BannerConfigGetJob")
                .requireNetwork()
                .persist());
        this.bannerId = bannerId;
    }

    // No setup needed.
    @Override
    public void onAdded() {

    }

    // Fetches the banner config and posts it.
    @Override
    public void onRun() throws IOException {

        retrofit2.Response<Sponsor> response = apiService.getBannerConfig(bannerId).execute();

        // A failed response throws, so onCancel() posts the empty Sponsor.
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        Sponsor sponsor = response.body();
        bus.post(sponsor);

    }

    // Posts an empty result.
    @Override
    protected void onCancel() {
        // Listeners get a Sponsor built from null instead of no event at all.
        bus.post(new Sponsor(null));
    }

    // Decides whether a failed run is retried.
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    // Retry limit.
    @Override
    protected int getRetryLimit() {
        // A single run, so a failure goes straight to onCancel().
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
