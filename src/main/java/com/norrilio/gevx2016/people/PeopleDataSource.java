package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.repository.CachePolicy;

import java.util.List;

/**
 * Speakers and attendees of the current event with their categories and sessions.
 */
public interface PeopleDataSource {

    /**
     * Stored in bundles by ordinal, so the order of the constants must not change.
     */
    enum PersonRole {
        ALL, SPEAKER, ATTENDEE
    }

    /**
     * PeopleRepository may answer one request twice, first with held data and then with data from
     * the API.
     */
    interface Callback<T> {
        void onSuccess(T data);

        void onEmpty();

        void onError(Exception e);
    }

    Person findPerson(String id);

    void fetchPerson(CachePolicy policy, String personId, Callback<Person> callback);

    void fetchSessions(CachePolicy policy, String personId, Callback<List<Session>> callback);

    void fetchPeople(CachePolicy policy, PersonRole role, Callback<List<Person>> callback);

    void fetchPeopleCategories(String tag, PersonRole role, Callback<List<PeopleCategory>> callback);

    /**
     * Null means nothing of the role is held, and callers must tell this apart from an empty list.
     */
    List<Person> getPeopleByCategory(PersonRole role, String categoryId);

    PeopleCategory findPeopleCategory(PersonRole role, String categoryId);

    void clearPeople(PersonRole role);

    void deletePerson(String id);
}
