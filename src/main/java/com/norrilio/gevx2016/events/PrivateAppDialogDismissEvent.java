package com.norrilio.gevx2016.events;

/** The private-app dialog was dismissed. */
public class PrivateAppDialogDismissEvent {
}
