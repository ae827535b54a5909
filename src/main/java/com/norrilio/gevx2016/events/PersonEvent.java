/*
 * Immutable result of fetching one person, carrying the person, the fetch status and the id of the
 * request it answers, so a receiver can tell which request it belongs to.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;

/** Result of a person fetch, tagged with the request id. */
public class PersonEvent {

    private final String requestId;
    private final Person person;
    private final ResponseStatus status;

    public PersonEvent(String requestId, Person person, ResponseStatus status) {
        this.requestId = requestId;
        this.person = person;
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public Person getPerson() {
        return person;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
