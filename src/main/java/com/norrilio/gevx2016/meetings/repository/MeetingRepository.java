/*
 * Defines the meeting data contract that both a storage layer and a caching front end implement:
 * loading slots and meetings, creating meetings and changing their status, local caching, and
 * listener registration. Results come back through the nested callback types, which differ in
 * whether they report an empty result or an error.
 */
package com.norrilio.gevx2016.meetings.repository;

import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;

import java.util.List;

public interface MeetingRepository {
    void loadSlots(String id, SuccessCallback<List<MeetingSlot>> callback);

    void loadMeetings(String id, ListCallback<List<Meeting>> callback);

    void createMeeting(String invitation, String who, String where, String when, MeetingCallback<Meeting> callback);

    void addListener(ObjectCallback<Meeting> listener);

    void removeListener(ObjectCallback<Meeting> listener);

    void acceptMeeting(String meetingId, MeetingCallback<Meeting> callback);

    void declineMeeting(String meetingId, MeetingCallback<Meeting> callback);

    void cancelMeeting(String meetingId, MeetingCallback<Meeting> callback);

    Meeting getMeeting(String meetingId);

    void saveMeeting(Meeting meeting);

    void invalidate();

    void refresh(boolean force);

    void cacheMeetings(List<Meeting> meetings);

    /**
     * Has no error path, so failures cannot be reported through it.
     */
    interface SuccessCallback<T> {
        void onSuccess(T result);

        void onEmpty();
    }

    /**
     * In CachedMeetingRepository, onSuccess can arrive twice for one load, first with local data
     * and then with remote data.
     */
    interface ListCallback<T> {
        void onSuccess(T meetings);

        void onEmpty();

        void onError(Exception ex);
    }

    interface MeetingCallback<T> {
        void onSuccess(T meeting);

        void onError(Exception ex);
    }

    interface ObjectCallback<T> {
        void onSuccess(T o);

        void onError(Exception ex);
    }
}
