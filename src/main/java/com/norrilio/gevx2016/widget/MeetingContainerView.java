/*
 * Shows a meeting's details with either accept and decline buttons or a single action button, and
 * routes their clicks to one listener. The constructor inflates the layout, finds the three child
 * views and wires the clicks. bindMeeting fills the details, chooses which button area shows and
 * records the action state that an action click reports. With no listener, clicks do nothing.
 * Before the first bind the state is null, so an action click reports onMeetingAction(null).
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Meeting banner of a chat: the meeting's time and place, then accept/decline for a received
 * invite or one action button (schedule, cancel invite, cancel meeting, declined) otherwise.
 */
public class MeetingContainerView extends LinearLayout {

    /**
     * Accept and decline come from the decision buttons. The action button calls onSchedule for
     * SCHEDULE_MEETING and onMeetingAction with the current state otherwise.
     */
    public interface MeetingContainerListener {
        void onAccept();

        void onDecline();

        void onMeetingAction(MeetingActionButton.MeetingState state);

        void onSchedule();
    }

    private final MeetingDetailView detailView;
    private final MeetingDecisionButton decisionButton;
    private final MeetingActionButton actionButton;
    private MeetingContainerListener listener;
    /**
     * Written only on bindMeeting's action-button path. When decision buttons show, it keeps its
     * old value, but the action button is hidden then.
     */
    private MeetingActionButton.MeetingState state;

    public MeetingContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Adds the layout's views as children of this view, so the findViewById calls must come
        // after it.
        inflate(context, R.layout.view_meeting_container, this);
        detailView = (MeetingDetailView) findViewById(R.id.meeting_container_detail);
        decisionButton = (MeetingDecisionButton) findViewById(R.id.meeting_container_decision);
        actionButton = (MeetingActionButton) findViewById(R.id.meeting_container_action);
        decisionButton.getBtnAccept().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAccept();
            }
        });
        decisionButton.getBtnDecline().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDecline();
            }
        });
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read when the click happens, so it reflects the latest bindMeeting.
                if (listener == null) return;
                if (state == MeetingActionButton.MeetingState.SCHEDULE_MEETING) {
                    listener.onSchedule();
                } else {
                    listener.onMeetingAction(state);
                }
            }
        });
    }

    public void bindMeeting(Meeting meeting, String currentUserId) {
        detailView.setMeetingDetails(meeting);
        // A null meeting gives a null status and fromMe false. That falls through every branch
        // below to SCHEDULE_MEETING.
        MeetingStatus status = meeting == null ? null : meeting.getStatus();
        // Sender ids are compared ignoring case. A null current user never counts as the sender.
        boolean fromMe = meeting != null && currentUserId != null && currentUserId.equalsIgnoreCase(meeting.getSender());
        boolean invite = status == MeetingStatus.CREATED || status == MeetingStatus.SENT || status == MeetingStatus.RECEIVED;
        // An invite from someone else, for example status SENT with sender "u2" while the user is
        // "U1", shows accept and decline tinted in the theme's primary colour.
        if (invite && !fromMe) {
            decisionButton.setView(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            decisionButton.setVisibility(VISIBLE);
            actionButton.setVisibility(GONE);
            return;
        }
        // The user's own open invite offers to cancel the request, not accept or decline.
        if (invite) {
            state = MeetingActionButton.MeetingState.CANCEL_MEETING_REQUEST;
        } else if (status == MeetingStatus.CONNECTED) {
            state = MeetingActionButton.MeetingState.CANCEL_MEETING;
        } else if (status == MeetingStatus.DECLINED) {
            state = MeetingActionButton.MeetingState.MEETING_DECLINED;
        } else {
            state = MeetingActionButton.MeetingState.SCHEDULE_MEETING;
        }
        actionButton.setMeetingButton(state);
        actionButton.setVisibility(VISIBLE);
        decisionButton.setVisibility(GONE);
    }

    /**
     * Despite its name, this sets the listener for all four callbacks and replaces any earlier
     * one.
     */
    public void setOnScheduleMeetingClickListener(MeetingContainerListener listener) {
        this.listener = listener;
    }
}
