/*
 * Serves people, a single person, a person's sessions and people categories to callers through
 * callbacks, combining an in-memory map of people per role, the local store and the remote source.
 * Reads of people go through people(), which loads a role's list from the local store on first use
 * and keeps it until a cache clear, a refresh of the role or clearPeople drops it. Each fetch
 * answers from cached data when the policy allows, then asks the remote source for any policy but
 * DIRTY. Remote lists of people and sessions are stored locally before the caller hears of them.
 * The map is guarded by locking on itself.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.people.local.LocalPeopleRepository;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.repository.CachePolicy;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * People kept in memory over the local store; DIRTY reads the local copy, CLEAN the API, and
 * DIRTY_CLEAN both in that order, so a callback may be answered twice.
 */
public class PeopleRepository implements PeopleDataSource {

    /**
     * Id of the category that holds every person of a role.
     */
    public static final String ALL_CATEGORY_ID = "10001";

    private final LocalPeopleRepository local;
    private final RemotePeopleRepository remote;
    private final UpdateTracker updateTracker;
    private final JobDispatcher jobDispatcher;
    /**
     * One list per role; the ALL entry is built from the stored speakers and attendees, so it is
     * removed whenever another role's list changes and rebuilt on the next read.
     */
    private final Map<PersonRole, List<Person>> people = new EnumMap<>(PersonRole.class);

    public PeopleRepository(JobDispatcher jobDispatcher, LocalPeopleRepository local, RemotePeopleRepository remote,
                            UpdateTracker updateTracker, CachePrefs cachePrefs) {
        this.jobDispatcher = jobDispatcher;
        this.local = local;
        this.remote = remote;
        this.updateTracker = updateTracker;
        // Emptying the map when the cache prefs are cleared makes the next read reload each role
        // from the local store.
        cachePrefs.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                synchronized (people) {
                    people.clear();
                }
            }
        });
    }

    /**
     * Returns the held list, loading it from the local store when absent; a null load is not kept,
     * so the store is tried again on the next call. The list returned is the held one, not a copy.
     */
    private List<Person> people(PersonRole role) {
        synchronized (people) {
            List<Person> list = people.get(role);
            if (list == null) {
                list = local.loadPeople(role);
                if (list != null) people.put(role, list);
            }
            return list;
        }
    }

    private static ResourceType resourceOf(PersonRole role) {
        // SPEAKER and ALL both map to PEOPLE; only ATTENDEE maps to ATTENDEES.
        return role == PersonRole.ATTENDEE ? ResourceType.ATTENDEES : ResourceType.PEOPLE;
    }

    /**
     * True for DIRTY and DIRTY_CLEAN, the policies that answer from the cache.
     */
    private static boolean dirty(CachePolicy policy) {
        return policy != CachePolicy.CLEAN;
    }

    /**
     * True for CLEAN and DIRTY_CLEAN, the policies that ask the remote source.
     */
    private static boolean clean(CachePolicy policy) {
        return policy != CachePolicy.DIRTY;
    }

    @Override
    public Person findPerson(String id) {
        // Searches the combined ALL list, matching ids without regard to case; a null id or no
        // held people gives null.
        List<Person> all = people(PersonRole.ALL);
        if (all != null && id != null) {
            for (Person person : all) {
                if (id.equalsIgnoreCase(person.id)) return person;
            }
        }
        return null;
    }

    @Override
    public void fetchPerson(CachePolicy policy, String personId, final Callback<Person> callback) {
        Person cached = findPerson(personId);
        // With DIRTY a missing person is reported as empty at once; with DIRTY_CLEAN nothing is
        // said yet because the remote answer follows.
        if (dirty(policy) && callback != null) {
            if (cached != null) {
                callback.onSuccess(cached);
            } else if (!clean(policy)) {
                callback.onEmpty();
            }
        }
        if (clean(policy)) {
            // When the cached person was already delivered, only a remote success reaches the
            // caller; with CLEAN, or DIRTY_CLEAN and no cached person, remote empty and error
            // answers go through as well.
            remote.fetchPerson(personId, cached != null && dirty(policy) ? quiet(callback) : callback);
        }
    }

    @Override
    public void fetchSessions(CachePolicy policy, final String personId, final Callback<List<Session>> callback) {
        List<Session> cached = local.loadSessions(personId);
        // An empty stored list counts as nothing cached, so DIRTY answers onEmpty for it.
        boolean hasCached = cached != null && !cached.isEmpty();
        if (dirty(policy) && callback != null) {
            if (hasCached) {
                callback.onSuccess(cached);
            } else if (!clean(policy)) {
                callback.onEmpty();
            }
        }
        if (clean(policy)) {
            final Callback<List<Session>> target = hasCached && dirty(policy) ? quiet(callback) : callback;
            remote.fetchSessions(personId, new Callback<List<Session>>() {
                @Override
                public void onSuccess(List<Session> sessions) {
                    // The fresh sessions replace the person's stored entry before the caller hears
                    // of them.
                    local.saveSessions(personId, sessions);
                    if (target != null) target.onSuccess(sessions);
                }

                @Override
                public void onEmpty() {
                    if (target != null) target.onEmpty();
                }

                @Override
                public void onError(Exception e) {
                    if (target != null) target.onError(e);
                }
            });
        }
    }

    @Override
    public void fetchPeople(CachePolicy policy, final PersonRole role, final Callback<List<Person>> callback) {
        List<Person> cached = people(role);
        boolean hasCached = cached != null && !cached.isEmpty();
        if (dirty(policy) && callback != null) {
            if (hasCached) {
                // The caller gets a copy, so changes it makes do not alter the held list.
                callback.onSuccess(new ArrayList<>(cached));
            } else if (!clean(policy)) {
                callback.onEmpty();
            }
        }
        if (clean(policy)) {
            final Callback<List<Person>> target = hasCached && dirty(policy) ? quiet(callback) : callback;
            remote.fetchPeople(role, new Callback<List<Person>>() {
                @Override
                public void onSuccess(List<Person> loaded) {
                    // Store first, then memory: the ALL entry dropped below is rebuilt from the
                    // local store, so it already includes this new list.
                    local.savePeople(role, loaded);
                    synchronized (people) {
                        people.put(role, new ArrayList<>(loaded));
                        people.remove(PersonRole.ALL);
                    }
                    // Marks the role's resource as updated; clearPeople removes this mark.
                    updateTracker.markUpdated(resourceOf(role));
                    if (target != null) target.onSuccess(loaded);
                }

                @Override
                public void onEmpty() {
                    if (target != null) target.onEmpty();
                }

                @Override
                public void onError(Exception e) {
                    if (target != null) target.onError(e);
                }
            });
        }
    }

    /**
     * The tag only names the request. Categories come from the API and are stored; when the API
     * fails, the stored ones are delivered instead.
     */
    @Override
    public void fetchPeopleCategories(String tag, final PersonRole role, final Callback<List<PeopleCategory>> callback) {
        // No cache policy applies here: the remote source is always asked first, and the stored
        // categories are read only when it fails.
        remote.fetchCategories(role, new Callback<List<PeopleCategory>>() {
            @Override
            public void onSuccess(List<PeopleCategory> categories) {
                local.saveCategories(role, categories);
                if (callback != null) callback.onSuccess(categories);
            }

            @Override
            public void onEmpty() {
                if (callback != null) callback.onEmpty();
            }

            @Override
            public void onError(Exception e) {
                // With no callback the stored categories are not read at all.
                if (callback == null) return;
                List<PeopleCategory> cached = local.loadCategories(role);
                // An empty stored list is treated like none, so the remote error is passed on.
                if (cached != null && !cached.isEmpty()) {
                    callback.onSuccess(new ArrayList<>(cached));
                } else {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * A new list of the role's people in the category (all of them for ALL_CATEGORY_ID), or null
     * when no people of the role are held.
     */
    @Override
    public List<Person> getPeopleByCategory(PersonRole role, String categoryId) {
        List<Person> all = people(role);
        if (all == null) return null;
        // The id is compared without regard to case, so "10001" matches; any other id is matched
        // exactly against each person's categories, and people with null categories are skipped.
        if (ALL_CATEGORY_ID.equalsIgnoreCase(categoryId)) return new ArrayList<>(all);
        List<Person> result = new ArrayList<>();
        for (Person person : all) {
            if (person.getCategories() != null && person.getCategories().contains(categoryId)) {
                result.add(person);
            }
        }
        return result;
    }

    @Override
    public PeopleCategory findPeopleCategory(PersonRole role, String categoryId) {
        // Reads the stored categories on every call, so it sees what fetchPeopleCategories last
        // saved for the role.
        List<PeopleCategory> categories = local.loadCategories(role);
        if (categories != null && categoryId != null) {
            for (PeopleCategory category : categories) {
                if (categoryId.equalsIgnoreCase(category.id)) return category;
            }
        }
        return null;
    }

    /**
     * Drops the role's people from memory and marks them for a new fetch.
     */
    @Override
    public void clearPeople(PersonRole role) {
        synchronized (people) {
            // ALL goes too because it includes this role's people.
            people.remove(role);
            people.remove(PersonRole.ALL);
        }
        updateTracker.unmarkUpdated(resourceOf(role));
    }

    /**
     * Loads the speakers of the session with this id (posted as SessionSpeakersReceived).
     */
    @Override
    public void deletePerson(String id) {
        jobDispatcher.enqueueSessionSpeakers(EventManager.getInstance().getEventId(), id);
    }


    /**
     * Wraps a callback that already got the cached data, so a failed or empty refresh is not
     * reported after it.
     */
    private static <T> Callback<T> quiet(final Callback<T> callback) {
        // Example: DIRTY_CLEAN with 12 cached people gives the caller those 12, then either the
        // fresh list or nothing more, since empty and error answers are swallowed here.
        return new Callback<T>() {
            @Override
            public void onSuccess(T data) {
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        };
    }
}
