/*
 * Immutable result of a people fetch: the people of one role, the fetch status and the id of the
 * request it answers.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.List;

/** People of one role, tagged with the request id. */
public class PeoplesListEvent {

    /**
     * Identifies the request this list answers, so lists for different requests can be told apart.
     */
    private final String requestId;
    private final List<Person> people;
    private final ResponseStatus status;
    private final PeopleDataSource.PersonRole role;

    public PeoplesListEvent(String requestId, List<Person> people, ResponseStatus status, PeopleDataSource.PersonRole role) {
        this.requestId = requestId;
        this.people = people;
        this.status = status;
        this.role = role;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<Person> getPeople() {
        return people;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
