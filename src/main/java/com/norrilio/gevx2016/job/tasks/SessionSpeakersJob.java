/*
 * Builds the speaker list for one session. onAdded first posts any speakers already held by
 * SessionCache. onRun then fetches the session and its groups, loads the event's people when the
 * shared cache has none, and turns each group member the people repository can find into a
 * SpeakerWithGroup. The result is posted as SessionSpeakersReceived and saved back to
 * SessionCache, so a later job can answer from the cache at once. A failed session or group
 * request is skipped rather than thrown, so those failures never trigger a retry.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.norrilio.gevx2016.agenda.presenter.cache.SessionCache;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionSpeakersReceived;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SessionSpeakersJob extends BaseJob
{
  transient ApiService api;
  transient com.squareup.otto.Bus bus;
  transient PeopleDataSource peopleRepository;
  transient AgendaRepository agendaRepository;

  private String eventId;

  private String sessionId;

  private HashMap<String, Person> peopleById = new HashMap<>();

  public SessionSpeakersJob(final String eventId, String sessionId)
  {
    // Grouped under SessionSetGetJob, so jobs in that group run one at a time. The job needs a
    // network connection and is persisted.
    super(new Params(1).groupBy("SessionSetGetJob").requireNetwork().persist());

    this.eventId = eventId;
    this.sessionId = sessionId;
  }

  @Override public void onAdded()
  {
    //Post the cached speakers of the session right away, if there are any.
    List<SpeakerWithGroup> cachedSpeakers = SessionCache.getSpeakers(sessionId);
    if (cachedSpeakers != null)
    {
      bus.post(new SessionSpeakersReceived(cachedSpeakers, sessionId));
    }
  }

  @Override public void onRun() throws IOException
  {
    // session stays null when the session request fails, and in that case nothing is posted or
    // cached.
    Session session = null;
    retrofit2.Response<Session> sessionResult = api.getSession(sessionId).execute();
    if (sessionResult.isSuccessful())
    {
      session = sessionResult.body();
    }

    List<Group> groups = new ArrayList<>();
    if (session != null && session.getGroupIds() != null)
    {
      for (String groupId : session.getGroupIds())
      {
        retrofit2.Response<Group> groupResult = api.getSessionGroup(groupId).execute();
        // A failed group request drops only that group; the job carries on with the groups that
        // did load.
        if (groupResult.isSuccessful())
        {
          groups.add(groupResult.body());
        }
      }

      //We need to retrieve the people for this event.
      List<Person> people = CachePrefs.requireInstance().getPeople();
      // People are fetched only when the shared cache holds none, and they are saved back only on
      // success. A failed fetch therefore leaves the cache empty for the next run.
      if (people == null || people.isEmpty())
      {
        people = new ArrayList<>();
        retrofit2.Response<List<Person>> peopleResult = api.getEventPeople(eventId).execute();
        if (peopleResult.isSuccessful())
        {
          people.addAll(peopleResult.body());
          CachePrefs.requireInstance().savePeople(people);
        }
      }

      List<SpeakerWithGroup> speakers = new ArrayList<>();

      // Groups are sorted by their own compareTo before the crawl, so speakers come out in group
      // order.
      Collections.sort(groups);

      //Crawl on groups and collect people
      for (Group group : groups)
      {
        for (String personId : group.getPeople())
        {
          Person p = peopleRepository.findPerson(personId);
          if (p != null)
          {
            SpeakerWithGroup speakerWithGroup = new SpeakerWithGroup(p, group);
            // Duplicates are judged by SpeakerWithGroup.equals, so that method decides whether a
            // person who sits in two groups appears once or twice.
            if (!speakers.contains(speakerWithGroup))
            {
              speakers.add(speakerWithGroup);
            }
          }
        }

      }

      // An empty list is still posted and cached when no group or person resolves.
      bus.post(new SessionSpeakersReceived(speakers, sessionId));
      SessionCache.saveSpeakers(sessionId, speakers);
    }
  }

  @Override protected void onCancel()
  {

  }

  @Override public void inject(AppComponent appComponent)
  {
    super.inject(appComponent);
    appComponent.inject(this);
  }
}
