/*
 * Contract for the meetings screen: the view gets loaded meetings split into connections, sent and
 * received, section changes, and requests to open a chat or a person's detail.
 */
package com.norrilio.gevx2016.meetings.view;

import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.Person;

import java.util.List;

public interface MeetingsContract {

    interface MeetingsView {
        void onMeetingsLoaded(List<Meeting> connections, List<Meeting> sent, List<Meeting> received);

        void onSectionChanged(String sectionId, int sectionType);

        void openChat(Person person);

        void openPersonDetail(Person person);
    }
}
