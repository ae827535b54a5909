package com.norrilio.gevx2016.meetings.model;

import com.norrilio.gevx2016.meetings.adapter.MeetingSectionAdapter;
import com.norrilio.gevx2016.model.Person;

/**
 * Actions taken on a row of the meetings list.
 */
public interface MeetingActionListener {
    void onAccept(Meeting meeting);

    /**
     * The row's holder is passed along with the meeting it shows.
     */
    void onCancel(MeetingSectionAdapter.MeetingItemViewHolder holder, Meeting meeting);

    void onHello(Person person, int position);

    void onPersonClick(Person person);
}
