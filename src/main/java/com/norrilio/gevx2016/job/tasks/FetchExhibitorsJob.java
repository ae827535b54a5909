/*
 * Persisted, network-bound job that downloads an event's exhibitor companies and posts them on the
 * bus. The list is wrapped twice: first in a CompaniesResponseWrapper carrying the status, then in
 * an ExhibitorsResponseWrapper, which is the type subscribers receive on success and on cancel
 * alike. Non-2xx replies become a NetworkException: 4xx cancels, other codes retry with backoff
 * from one second.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.CompaniesResponseWrapper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.ExhibitorsResponseWrapper;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class FetchExhibitorsJob extends BaseJob {
    /**
     * Not transient, so the event id is stored with the persisted job.
     */
    private String eventId;
    transient ApiService api;
    transient Bus bus;


    public FetchExhibitorsJob(String eventId) {
        super(new Params(1)
                .groupBy("ExhibitorGetJob")
                .requireNetwork()
                .persist()
        );
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        Response<List<Company>> response = api.getExhibitors(eventId).execute();
        if (!response.isSuccessful()) {
            // Thrown before the body is read: a 403 ends in a cancel and a failed post, while a
            // 502 gets a retry constraint with a 1000 ms delay.
            throw new NetworkException(response.code());
        }

        List<Company> companies = response.body();
        // The status goes on the inner wrapper; the outer one only carries it.
        CompaniesResponseWrapper companiesWrapper = new CompaniesResponseWrapper(companies);
        companiesWrapper.setResponseStatus(ResponseStatus.SUCCESS);
        ExhibitorsResponseWrapper exhibitorsWrapper = new ExhibitorsResponseWrapper(companiesWrapper);
        bus.post(exhibitorsWrapper);
    }

    @Override
    protected void onCancel() {
        // A cancel posts an ExhibitorsResponseWrapper without companies, so exhibitor
        // subscribers answer with empty content.
        CompaniesResponseWrapper companiesWrapper = new CompaniesResponseWrapper(null);
        companiesWrapper.setResponseStatus(ResponseStatus.FAIL);
        bus.post(new ExhibitorsResponseWrapper(companiesWrapper));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(FetchExhibitorsJob.this);
    }
}
