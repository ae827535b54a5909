/*
 * Declares the callback contract a person list uses to report selection, deselection and loading,
 * and to filter persons before display.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.model.Person;

import java.util.List;

public interface PeopleEvents {

    interface PersonListener {

        void onPersonSelected(Person person);

        void onPersonsLoaded(List<Person> person);

        List<Person> filterPersons(List<Person> persons);

        void onPersonDeselected(Person person);
    }
}
