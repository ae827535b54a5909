/*
 * Asks AgendaRepository for sessions, filters them by session set, sorts them by Session's natural
 * order and hands the result to SessionsView. Bookmarked sessions are read synchronously from
 * SessionCache instead. destroy forwards to the repository's unsubscribe.
 */
package com.norrilio.gevx2016.agenda.view;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionCache;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.filter.SessionSetFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Loads sessions from the repository and passes them to the view.
 */
public class AgendaPresenter {

    private AgendaRepository repository;

    private AgendaContract.SessionsView view;

    public AgendaPresenter(AgendaRepository agendaRepository, AgendaContract.SessionsView agendaView) {
        repository = agendaRepository;
        view = agendaView;
    }

    /**
     * The loading indicator is turned on only for a forced update.
     */
    public void loadSessions(boolean forceUpdate, final String sessionSetId) {
        if (forceUpdate) {
            view.setLoading(true);
        }

        Logger.log("TRACK_DATE_FILTER", AgendaPresenter.class.getSimpleName() + ":loadSessions:START");
        repository.loadSessions(forceUpdate, new AgendaRepository.SessionListCallback() {
            @Override
            public String createTag() {
                // A new random tag is produced on every call.
                return UUID.randomUUID().toString();
            }

            @Override
            public void onSessions(List<Session> sessions) {

                Logger.log("TRACK_DATE_FILTER", AgendaPresenter.class.getSimpleName() + ":loadSessions:START");
                // A null result is shown as an empty list for the requested set.
                if (sessions == null) {
                    List<Session> ret = new ArrayList<>();
                    view.showSessionsForSet(ret, sessionSetId);
                } else {
                    List<Session> filtered = new ArrayList<>();
                    // Filtering is skipped when no set is given or when the id equals
                    // ID_SESSION_SET_ITEM_ALL ignoring case. For example,
                    // "id_session_set_item_all" with five sessions shows all five.
                    if (sessionSetId != null && !sessionSetId.equalsIgnoreCase("ID_SESSION_SET_ITEM_ALL")) {
                        filtered.addAll(SessionSetFilter.filterBySessionSet(sessionSetId, sessions));
                    } else {
                        filtered.addAll(sessions);
                    }

                    // Requires Session to be Comparable and orders sessions by its compareTo.
                    Collections.sort(filtered);

                    // A single matching session is opened directly.
                    if (filtered.size() == 1) {
                        // Only this branch clears the loading flag inside the callback.
                        view.showSession(filtered.get(0));
                        view.setLoading(false);
                    } else {
                        view.showSessionsForSet(filtered, sessionSetId);
                    }
                }
            }
        });
    }

    public void loadBookmarkedSessions() {
        List<Session> cache = SessionCache.loadSessions();
        if (cache == null || cache.isEmpty()) {
            List<Session> ret = new ArrayList<>();
            view.showSessions(ret);
        } else {
            List<Session> bookmarked = new ArrayList<>();
            for (Session s : cache) {
                // Keeps sessions whose bookmarked flag is set; an empty cache and a cache with no
                // bookmarks both reach the view as an empty list.
                if (s.bookmarked) {
                    bookmarked.add(s);
                }
            }

            Collections.sort(bookmarked);
            view.showSessions(bookmarked);
        }

    }

    public void destroy() {
        repository.unsubscribe();
    }
}
