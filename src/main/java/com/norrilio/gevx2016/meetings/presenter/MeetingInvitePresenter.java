/*
 * Asks the repository for a person's slots, shows progress until a callback arrives, then hands
 * the slots to the view.
 */
package com.norrilio.gevx2016.meetings.presenter;

import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.model.MeetingSlotsView;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the free meeting slots of the person to invite.
 */
public class MeetingInvitePresenter {

    private final MeetingSlotsView view;

    private final MeetingRepository meetingRepository;

    public MeetingInvitePresenter(MeetingSlotsView view, MeetingRepository meetingRepository) {
        this.view = view;
        this.meetingRepository = meetingRepository;
    }

    public void loadTimeSlots(String personId) {
        view.showProgress(true);
        // The repository must implement loadSlots; LocalMeetingRepository throws
        // IllegalStateException here, so neither callback runs.
        meetingRepository.loadSlots(personId, new MeetingRepository.SuccessCallback<List<MeetingSlot>>() {
            @Override
            public void onSuccess(List<MeetingSlot> result) {
                view.showProgress(false);
                view.showTimeSlots(result);
            }

            @Override
            public void onEmpty() {
                view.showProgress(false);
                // An empty result arrives as an empty list, so the view gets a non-null list on
                // both paths and shows no slots.
                view.showTimeSlots(new ArrayList<MeetingSlot>());
            }
        });
    }
}
