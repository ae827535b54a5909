package com.norrilio.gevx2016.model.interfaces;

import com.norrilio.gevx2016.model.Group;

import java.util.List;

/** Receives session groups fetched by a job. */
public interface GroupsReceivedListener {
    /**
     * The whole result arrives in one call, as one list.
     */
    void onGroupsReceived(List<Group> groups);
}
