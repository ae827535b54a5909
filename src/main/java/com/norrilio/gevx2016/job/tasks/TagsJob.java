/*
 * Fetches an event's tags with the stored tagId and posts them as a TagsResultEvent with SUCCESS
 * and that id attached. A non-2xx reply throws NetworkException, and if the queue gives up on the
 * job, onCancel posts a FAIL event instead.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.TagsResultEvent;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Tag;

import java.io.IOException;
import java.util.List;

public class TagsJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.otto.Bus bus;

  private String tagId;

  public TagsJob(String tagId)
  {
    // Grouped under TagsJob, so jobs in that group run one at a time. The job waits for a network
    // connection and is persisted.
    super(new Params(1).groupBy("TagsJob").requireNetwork().persist());
    this.tagId = tagId;
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    // tagId is passed unchanged to getEventTags as the event key.
    retrofit2.Response<List<Tag>> response = api.getEventTags(tagId).execute();
    if (!response.isSuccessful())
    {
      throw new NetworkException(response.code());
    }

    List<Tag> tags = response.body();
    TagsResultEvent event = new TagsResultEvent(tags, ResponseStatus.SUCCESS);
    // The id lets listeners match a result to their request; the FAIL event from onCancel carries
    // no id.
    event.setTagId(tagId);
    bus.post(event);
  }

  @Override protected void onCancel()
  {
    bus.post(new TagsResultEvent(null, ResponseStatus.FAIL));
  }

  @Override public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
  {
    // Retries with exponential backoff derived from runCount on a 1000 ms base when
    // BaseJob.shouldRetry accepts the throwable; otherwise the job is cancelled.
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
