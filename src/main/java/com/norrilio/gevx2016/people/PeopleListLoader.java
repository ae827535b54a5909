package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.repository.CachePolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the people of one role and category for a person list and forwards its person actions.
 */
public class PeopleListLoader {

    private final PeopleEvents.PersonListener listener;
    private final PeopleDataSource dataSource;

    public PeopleListLoader(PeopleEvents.PersonListener listener, PeopleDataSource dataSource) {
        this.listener = listener;
        this.dataSource = dataSource;
    }

    /**
     * Held people are shown at once; when none are held they are fetched first.
     */
    public void loadPeople(final PeopleDataSource.PersonRole role, final String categoryId) {
        List<Person> people = dataSource.getPeopleByCategory(role, categoryId);
        // An empty held list counts as none, so a category with no people always starts a fetch.
        if (people != null && !people.isEmpty()) {
            listener.onPersonsLoaded(listener.filterPersons(people));
            return;
        }
        // DIRTY_CLEAN may answer twice when people of the role are held (held copy, then the API),
        // so onPersonsLoaded can run twice for one call.
        dataSource.fetchPeople(CachePolicy.DIRTY_CLEAN, role, new PeopleDataSource.Callback<List<Person>>() {
            @Override
            public void onSuccess(List<Person> data) {
                // The fetched list is ignored. The category is taken from what the repository now
                // holds, and null becomes an empty list.
                List<Person> inCategory = dataSource.getPeopleByCategory(role, categoryId);
                listener.onPersonsLoaded(listener.filterPersons(inCategory != null ? inCategory : new ArrayList<Person>()));
            }

            @Override
            public void onEmpty() {
                // Empty and failed fetches still answer with an empty list, so the listener always
                // hears back.
                listener.onPersonsLoaded(new ArrayList<Person>());
            }

            @Override
            public void onError(Exception e) {
                listener.onPersonsLoaded(new ArrayList<Person>());
            }
        });
    }

    /**
     * The person's meet action: handed to the list as a deselection (which opens the chat).
     */
    public void removePerson(Person person) {
        listener.onPersonDeselected(person);
    }

    /**
     * The person was tapped: handed to the list as a selection (which opens the detail).
     */
    public void savePerson(Person person) {
        listener.onPersonSelected(person);
    }
}
