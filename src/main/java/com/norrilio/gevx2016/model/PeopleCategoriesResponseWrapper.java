/*
 * Carries one people-category result back to its caller: the request id it answers, the category
 * list, the response status and the person role that was asked for. The list and status can be
 * replaced after construction, while requestId and peopleType are fixed once built, and no
 * argument is checked for null.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.List;

public class PeopleCategoriesResponseWrapper {
    private List<PeopleCategory> peopleCategories;
    private ResponseStatus responseStatus;
    private PeopleDataSource.PersonRole peopleType;
    private String requestId;

    public PeopleCategoriesResponseWrapper(final String requestId, final List<PeopleCategory> peopleCategories, final ResponseStatus responseStatus, final PeopleDataSource.PersonRole peopleType) {
        this.requestId = requestId;
        this.peopleCategories = peopleCategories;
        this.responseStatus = responseStatus;
        this.peopleType = peopleType;
    }

    public void setPeopleCategories(final List<PeopleCategory> peopleCategories) {
        this.peopleCategories = peopleCategories;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(final ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<PeopleCategory> getPeopleCategories() {
        return peopleCategories;
    }

    public PeopleDataSource.PersonRole getPeopleType() {
        return peopleType;
    }

    public String getRequestId() {
        return requestId;
    }
}
