package com.norrilio.gevx2016.meetings.model;

/**
 * Host of the send-invite screen: enables sending and receives the invite text.
 */
public interface SendInviteListener {
    void setSendEnabled(boolean enabled);

    void onMessageChanged(String message);
}
