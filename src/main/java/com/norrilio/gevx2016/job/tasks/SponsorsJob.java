/*
 * Fetches the sponsor companies for one event and posts them on the bus as a
 * SponsorsResponseWrapper around a CompaniesResponseWrapper marked SUCCESS. A non-2xx reply throws
 * NetworkException, and shouldReRunOnThrowable then chooses between a backoff retry and
 * cancellation. On cancel, a wrapper with null companies is posted instead.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.CompaniesResponseWrapper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.SponsorsResponseWrapper;

import java.io.IOException;
import java.util.List;

public class SponsorsJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.otto.Bus bus;

  private String eventId;

  public SponsorsJob(String eventId)
  {
    // The job has no network requirement, so the queue may run it offline; the request then fails
    // and the retry rules decide what happens next.
    super(new Params(1).groupBy("SponsorGetJob").persist());
    this.eventId = eventId;
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    retrofit2.Response<List<Company>> response = api.getSponsors(eventId).execute();
    if (!response.isSuccessful())
    {
      throw new NetworkException(response.code());
    }

    List<Company> sponsors = response.body();
    CompaniesResponseWrapper wrapper = new CompaniesResponseWrapper(sponsors);
    // SUCCESS is set on the inner CompaniesResponseWrapper, and the outer wrapper is built around
    // it afterwards.
    wrapper.setResponseStatus(ResponseStatus.SUCCESS);
    SponsorsResponseWrapper sponsorsResponseWrapper = new SponsorsResponseWrapper(wrapper);
    bus.post(sponsorsResponseWrapper);
  }

  @Override protected void onCancel()
  {
    CompaniesResponseWrapper wrapper = new CompaniesResponseWrapper(null);
    SponsorsResponseWrapper sponsorsResponseWrapper = new SponsorsResponseWrapper(wrapper);
    // The outer wrapper takes its status from the inner wrapper built with null companies; no
    // status is set explicitly here.
    sponsorsResponseWrapper.setResponseStatus(wrapper.getResponseStatus());
    bus.post(sponsorsResponseWrapper);
  }

  @Override public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
  {
    // Retries with exponential backoff on a 1000 ms base when BaseJob.shouldRetry accepts the
    // throwable; otherwise the job is cancelled.
    return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
  }

  @Override protected int getRetryLimit()
  {
    return 1;
  }

  @Override public void inject(AppComponent appComponent)
  {
    super.inject(appComponent);
    appComponent.inject(this);
  }

}
