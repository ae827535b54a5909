/*
 * Reads and writes people, people categories and per-person session lists in the cache prefs,
 * picking the stored entry by role: attendees have their own entries, while speakers and any other
 * role share the people entries. Sessions are kept as one map from person id to list, read and
 * written back whole on every save.
 */
package com.norrilio.gevx2016.people.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.people.PeopleDataSource.PersonRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * People, categories and person sessions stored in the cache prefs.
 */
public class LocalPeopleRepository {

    private final CachePrefs cachePrefs;

    public LocalPeopleRepository(AppComponent appComponent) {
        this.cachePrefs = appComponent.getCachePrefs();
    }

    /**
     * Speakers, attendees, or both for ALL; null when nothing of the role is stored.
     */
    public List<Person> loadPeople(PersonRole role) {
        // Any role other than SPEAKER or ATTENDEE gets a new list of stored speakers followed by
        // stored attendees; a missing half is skipped, so null comes back only when both are
        // missing.
        if (role == PersonRole.SPEAKER) return cachePrefs.getPeople();
        if (role == PersonRole.ATTENDEE) return cachePrefs.getAttendees();
        List<Person> speakers = cachePrefs.getPeople();
        List<Person> attendees = cachePrefs.getAttendees();
        if (speakers == null && attendees == null) return null;
        List<Person> all = new ArrayList<>();
        if (speakers != null) all.addAll(speakers);
        if (attendees != null) all.addAll(attendees);
        return all;
    }

    public void savePeople(PersonRole role, List<Person> people) {
        if (role == PersonRole.ATTENDEE) {
            cachePrefs.saveAttendees(people);
        } else {
            // ALL lands here too, so saving with ALL overwrites the speakers entry.
            cachePrefs.savePeople(people);
        }
    }

    public List<PeopleCategory> loadCategories(PersonRole role) {
        return cachePrefs.getPeopleCategories(role);
    }

    public void saveCategories(PersonRole role, List<PeopleCategory> categories) {
        if (role == PersonRole.ATTENDEE) {
            cachePrefs.saveAttendeeCategories(categories);
        } else {
            cachePrefs.saveCategories(categories);
        }
    }

    public List<Session> loadSessions(String personId) {
        Map<String, List<Session>> sessions = cachePrefs.getPersonSessions();
        // Null when no map is stored or it has no entry for the id.
        return sessions == null ? null : sessions.get(personId);
    }

    public void saveSessions(String personId, List<Session> sessions) {
        Map<String, List<Session>> all = cachePrefs.getPersonSessions();
        // The whole map is saved again with this one entry replaced, so other people's entries are
        // kept as read.
        if (all == null) all = new HashMap<>();
        all.put(personId, sessions);
        cachePrefs.savePersonSessions(all);
    }
}
