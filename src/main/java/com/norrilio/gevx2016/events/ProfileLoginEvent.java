package com.norrilio.gevx2016.events;

/** The user signed in to a profile. */
public class ProfileLoginEvent {
}
