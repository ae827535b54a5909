/*
 * Serves meetings from the preferences cache through the MeetingRepository interface. Reads come
 * from cachePrefs, and saveMeeting and cacheMeetings write back to it. Slot loading and every
 * meeting action throw IllegalStateException, and listener registration and invalidate do nothing.
 */
package com.norrilio.gevx2016.meetings.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Meetings kept in the preferences cache; requests and live updates belong to the remote source.
 */
public class LocalMeetingRepository implements MeetingRepository {

    private final CachePrefs cachePrefs;

    public LocalMeetingRepository(AppComponent component, CachePrefs cachePrefs) {
        component.inject(this);
        this.cachePrefs = cachePrefs;
    }

    @Override
    public void loadSlots(String id, SuccessCallback<List<MeetingSlot>> callback) {
        // Callers that load slots, such as MeetingInvitePresenter, need the remote repository,
        // because this one always throws.
        throw new IllegalStateException("Should use Meetings Remote Datasource");
    }

    @Override
    public void loadMeetings(String id, ListCallback<List<Meeting>> callback) {
        List<Meeting> meetings = cachePrefs.getMeetings();
        // A null list and an empty list both go to onEmpty, so onSuccess always gets at least one
        // meeting. onError is never called.
        if (meetings == null || meetings.isEmpty()) {
            callback.onEmpty();
        } else {
            callback.onSuccess(meetings);
        }
    }

    @Override
    public void createMeeting(String invitation, String who, String where, String when, MeetingCallback<Meeting> callback) {
        throw new IllegalStateException("Should use Meetings Remote Datasource");
    }

    @Override
    public void addListener(ObjectCallback<Meeting> listener) {
        //NO-OP
    }

    @Override
    public void removeListener(ObjectCallback<Meeting> listener) {
        //NO-OP
    }

    @Override
    public void acceptMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        throw new IllegalStateException("Should use Meetings Remote Datasource");
    }

    @Override
    public void declineMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        throw new IllegalStateException("Should use Meetings Remote Datasource");
    }

    @Override
    public void cancelMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        throw new IllegalStateException("Should use Meetings Remote Datasource");
    }

    @Override
    public Meeting getMeeting(String meetingId) {
        for (Meeting meeting : cachePrefs.getMeetings()) {
            // A cached meeting with a null id never matches, even when meetingId is null. When
            // nothing matches, the result is null.
            if (meeting.getId() != null && meeting.getId().equals(meetingId)) {
                return meeting;
            }
        }
        return null;
    }

    @Override
    public synchronized void saveMeeting(Meeting meeting) {
        // Edits a copy and writes the whole list back. synchronized stops two saves on this
        // instance from both reading the old list and losing one change.
        List<Meeting> meetings = new ArrayList<>(cachePrefs.getMeetings());
        Iterator<Meeting> iterator = meetings.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getId();
            // Removes every entry with the same id and then appends. Saving A'(1) into [A(1),
            // B(2), C(3)] gives [B, C, A'], so an update moves the meeting to the end. A null id
            // removes nothing.
            if (id != null && id.equals(meeting.getId())) {
                iterator.remove();
            }
        }
        meetings.add(meeting);
        cachePrefs.saveMeetings(meetings);
    }

    @Override
    public void invalidate() {
        //NO-OP
    }

    /**
     * Empties the store; the caller writes the fresh list afterwards.
     */
    @Override
    public void refresh(boolean force) {
        // The force flag is ignored; every call clears the list.
        cachePrefs.clearMeetingsList();
    }

    @Override
    public void cacheMeetings(List<Meeting> meetings) {
        cachePrefs.saveMeetings(meetings);
    }
}
