/*
 * Job that fetches one Person for each id in groupIds and posts the list as a
 * SpeakersFromGroupIdsReceived tagged with requestId. A success event is posted only when the
 * result is non-empty. A failed request throws NetworkException, which shouldReRunOnThrowable
 * handles, and if the job is cancelled, onCancel posts a FAIL event carrying the same requestId.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SpeakersResultEvent;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.SpeakersFromGroupIdsReceived;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpeakersFromGroupIdsJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.otto.Bus bus;

  private List<String> groupIds;

  private String requestId;

  /**
   * The constructor is protected and leaves groupIds and requestId unset.
   */
  protected SpeakersFromGroupIdsJob()
  {
    super(null);
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    List<Person> speakers = fetchSpeakers(groupIds);
    // A null or empty id list produces no event, so a listener waiting on requestId gets neither
    // success nor failure.
    if (speakers != null && !speakers.isEmpty())
    {
      SpeakersFromGroupIdsReceived speakerEvent =
          new SpeakersFromGroupIdsReceived(speakers, requestId, ResponseStatus.SUCCESS);
      bus.post(speakerEvent);
    }
  }

  public List<Person> fetchSpeakers(List<String> groupIds) throws IOException
  {
    List<Person> people = new ArrayList<Person>();
    if (groupIds == null || groupIds.isEmpty()) return people;
    retrofit2.Response<Person> speaker;
    for (String groupId : groupIds)
    {
      // Each id goes to api.getPerson. The first non-2xx reply aborts the loop, and the people
      // already fetched are discarded with the thrown exception.
      speaker = api.getPerson(groupId).execute();
      if (!speaker.isSuccessful())
      {
        throw new NetworkException(speaker.code());
      }
      else
      {
        people.add(speaker.body());
      }
    }
    return people;
  }

  @Override protected void onCancel()
  {
    // The failure event is the type posted on success, tagged with requestId.
    bus.post(new SpeakersFromGroupIdsReceived(null, requestId, ResponseStatus.FAIL));
  }

  @Override public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
  {
    // Retries with exponential backoff on a 1000 ms base when BaseJob.shouldRetry accepts the
    // throwable; otherwise the job is cancelled and onCancel runs.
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
