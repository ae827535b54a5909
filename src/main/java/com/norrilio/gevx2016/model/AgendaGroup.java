/*
 * Holds a date string and a list of sessions, writes itself as JSON through the shared Gson, and
 * counts as equal to another group by date alone. deepCopy adds copies made by a JSON round trip,
 * so the added sessions are new objects and not the caller's instances.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AgendaGroup {

    private String date;
    private List<Session> sessions;

    public AgendaGroup() {
        sessions = new ArrayList<>();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    /**
     * A copy is skipped when an equal session is already in the list, judged by Session.equals.
     * Duplicates inside the argument collapse the same way, because each copy is checked after the
     * earlier ones were added. A null argument throws NullPointerException.
     */
    public void deepCopy(List<Session> sessions) {
        Gson gson = JsonHelper.getGson();

        for (Session session: sessions) {
            Session newSession = gson.fromJson(session.toJson(), Session.class);

            if (!this.sessions.contains(newSession)) {
                this.sessions.add(newSession);
            }
        }
    }

    @Override public String toString() {
        return JsonHelper.getGson().toJson(this);
    }

    /**
     * Two groups with the same date are equal whatever their sessions. hashCode matches this by
     * hashing only the date, with a null date hashing to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgendaGroup)) return false;

        AgendaGroup that = (AgendaGroup) o;

        return date != null ? date.equals(that.date) : that.date == null;
    }

    @Override
    public int hashCode() {
        return date != null ? date.hashCode() : 0;
    }
}
