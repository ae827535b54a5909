/*
 * Narrows a people list for display according to the SessionState given at construction, which is
 * read again on each call. Unauthorized sessions see only named non-testers. Authorized sessions
 * see every named person except themselves, and testers are removed too unless the session is
 * verified. hasName, which requires both a non-blank first and last name, is applied in every
 * branch.
 */
package com.norrilio.gevx2016.hello.utils;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.account.SessionState;

import java.util.ArrayList;
import java.util.List;

public class PersonFilter {

    private SessionState session;

    public PersonFilter(SessionState session) {
        this.session = session;
    }

    /**
     * Filter the people list for the people screen based on session state
     *
     * @return filtered list
     */
    public List<Person> filterPeople(List<Person> people) {
        List<Person> filteredPeople = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (people != null) {
            if (session.isAuthorized()) {
                User user = session.getUser();
                for (Person p : people) {
                    //Skip the current user
                    if (p.id.equalsIgnoreCase(user.getId())) {
                        continue;
                    }
                    if (!hasName(p)) {
                        continue;
                    }
                    filteredPeople.add(p);
                }

                // Unverified users get the tester filter on top of the authorized result. They see
                // the same named non-testers as an unauthorized session, minus themselves.
                if (!session.isVerified()) {

                    List<Person> noTesters = new ArrayList<>();
                    for (Person p : filteredPeople) {
                        if (p.isTester) {
                            continue;
                        }
                        if (!hasName(p)) {
                            continue;
                        }
                        noTesters.add(p);
                    }
                    filteredPeople = noTesters;
                }

            } else {
                for (Person p : people) {
                    if (p.isTester) {
                        continue;
                    }
                    if (!hasName(p)) {
                        continue;
                    }
                    filteredPeople.add(p);
                }
            }
        }
        return filteredPeople;
    }

    public boolean hasName(Person person){
        boolean nameFound = true;
        if (Validator.isBlank(person.firstName) || Validator.isBlank(person.lastName)) {
            nameFound = false;
        }
        return nameFound;
    }
}
