/*
 * Reports a screen view for the sessions tab, adding either one session's title or the date of the
 * first agenda group as detail. With a content id, only the repository's synchronous getSession
 * lookup is used. With no id, the full session list is loaded asynchronously and split into agenda
 * groups. The agenda repository, analytics manager and tracker are set by appComponent.inject in
 * the constructor.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.helper.AgendaGroupsHelper;

import java.util.List;
import java.util.UUID;

public class SessionScreen extends TrackedScreen {

    AgendaRepository agendaRepository;
    AnalyticsManager analytics;
    ScreenTracker scope;

    public SessionScreen(AppComponent appComponent,
                         String contentId) {
        super();
        this.detail = contentId;
        appComponent.inject(this);
    }

    @Override public void track() {
        if (detail != null && !detail.isEmpty()) {
            Session session = agendaRepository.getSession(detail);
            // A null lookup result sends no report, and no session list is loaded in that case.
            if (session != null) {
                // Shadows the detail field, so the report carries the session title instead of the
                // id.
                String detail = session.title;
                AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), detail);
                AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), detail);
            }
        } else {
            agendaRepository.loadSessions(true, new AgendaRepository.SessionListCallback(){
                @Override
                public void onSessions(List<Session> data) {
                    if (data != null) {
                        AgendaGroupsHelper splitter = new AgendaGroupsHelper();
                        List<AgendaGroup> agenda = splitter.splitSessionToGroups(data);
                        // Guards against a null or empty group list and against a null first group
                        // before reading its date.
                        if (agenda != null && !agenda.isEmpty() && agenda.get(0) != null) {
                            String day = agenda.get(0).getDate();
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), day);
                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), day);
                        }
                    }
                }

                @Override
                public String createTag() {
                    // Each load gets a new random UUID string as its tag.
                    return UUID.randomUUID().toString();
                }
            });
        }
    }

    @Override String getBaseTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS);
    }

    @Override ScreenTracker getTracker() {
        return scope;
    }
}
