/*
 * Single-method callback that delivers one Session.
 */
package com.norrilio.gevx2016.agenda.view;

import com.norrilio.gevx2016.model.Session;

public interface SessionCallback {
    void onSession(Session session);
}
