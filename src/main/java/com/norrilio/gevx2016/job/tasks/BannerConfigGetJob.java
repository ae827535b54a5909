package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.squareup.a.b_2;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Fetches one banner's sponsor config by id and posts the Sponsor on the bus.
 */
public class BannerConfigGetJob extends BaseJob {

    @Inject
    transient ApiService apiService;

    @Inject
    transient b_2 bus;

    private String bannerId;

    public BannerConfigGetJob(String bannerId) {
        super(new f_2(1)
                .a("BannerConfigGetJob")
                .a()
                .b());
        this.bannerId = bannerId;
    }

    // No setup needed.
    @Override
    public void a() {

    }

    // Fetches the banner config and posts it.
    @Override
    public void b() throws IOException {

        d.p<Sponsor> response = apiService.getBannerConfig(bannerId).a();

        // A failed response throws, so c() posts the empty Sponsor.
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        Sponsor sponsor = response.d();
        bus.c(sponsor);

    }

    // Posts an empty result.
    @Override
    protected void c() {
        // Listeners get a Sponsor built from null instead of no event at all.
        bus.c(new Sponsor(null));
    }

    // Decides whether a failed run is retried.
    @Override
    public h_2 a(Throwable throwable, int runCount, int maxRunCount) {
        return a(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
    }

    // Retry limit.
    @Override
    protected int d() {
        // A single run, so a failure goes straight to c().
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
