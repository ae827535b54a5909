package com.norrilio.gevx2016.events;

/** The user finished signing in. */
public class LoginEvent {
}
