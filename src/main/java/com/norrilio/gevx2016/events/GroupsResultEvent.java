/*
 * Immutable result of a groups fetch: the groups, the filter they were fetched for and the fetch
 * status, with the list stored without copying.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;

import java.util.List;

/** Session groups fetched for a tag or filter. */
public class GroupsResultEvent {

    private final List<Group> groups;
    private final String filter;
    private final ResponseStatus status;

    public GroupsResultEvent(List<Group> groups, String filter, ResponseStatus status) {
        this.groups = groups;
        this.filter = filter;
        this.status = status;
    }
}
