/*
 * Reports a screen view for a single session set, titled with the set's name and detailed with the
 * date of its first agenda group. The work is a chain of three steps. First the set is looked up
 * by id, then the full session list is loaded. Finally the filtering and grouping run on the
 * background executor, and both reports are sent from there. Nothing is reported when detail is
 * null or empty, since only the lookup branch exists.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.helper.AgendaGroupsHelper;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.norrilio.gevx2016.sessionset.filter.SessionSetFilter;

import java.util.List;
import java.util.UUID;

public class SessionSetScreen extends TrackedScreen {

    SessionSetRepository sessionSetRepository;
    AnalyticsManager analytics;
    ScreenTracker scope;
    AgendaRepository agendaRepository;
    AppExecutors executors;

    public SessionSetScreen(AppComponent appComponent,
                            String contentId) {
        super();
        this.detail = contentId;
        appComponent.inject(this);
    }

    @Override public void track() {
        if (detail != null && !detail.isEmpty()) {
            sessionSetRepository.getSessionSetById(detail, new SessionSetRepository.SingleCallback<SessionSet>(){
                @Override public void onLoaded(final SessionSet sessionSet) {
                    // The name is read in the lookup callback and captured as final for the nested
                    // callbacks.
                    final String name = sessionSet.getName();

                    agendaRepository.loadSessions(true, new AgendaRepository.SessionListCallback(){
                        @Override
                        public void onSessions(final List<Session> data) {
                            // Filtering and grouping are moved off the session-load callback onto
                            // the background executor, so the reports are sent from that
                            // executor's thread.
                            executors.getBackground().execute(new Runnable() {
                                @Override public void run() {
                                    // Report the date of the first agenda group of this session set

                                    List<Session> filtered = SessionSetFilter.filterBySessionSet(sessionSet.getId(), data);
                                    AgendaGroupsHelper splitter = new AgendaGroupsHelper();
                                    List<AgendaGroup> agenda = splitter.splitSessionToGroups(filtered);
                                    // A set whose sessions produce no groups sends no report.
                                    if (agenda != null && !agenda.isEmpty()) {
                                        // The title is getScreenTitle() plus a space and the set
                                        // name. Because detail is non-null here, getScreenTitle()
                                        // yields the singularized base title with a colon: a
                                        // singularized "T" gives "T: Name".
                                        AnalyticsHelper.sendScreenViewReport(analytics.getTracker(),
                                            getScreenTitle() + " " + name,
                                            agenda.get(0).getDate());

                                        AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                            AnalyticsEventType.SCREEN_VIEW,
                                            getScreenTitle() + " " + name,
                                            agenda.get(0).getDate());
                                    }
                                }
                            });
                        }

                        @Override
                        public String createTag() {
                            return UUID.randomUUID().toString();
                        }
                    });
                }
            });
        }
    }

    @Override String getBaseTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.SESSION_SETS);
    }

    @Override ScreenTracker getTracker() {
        return scope;
    }

    @Override
    public String getScreenTitle() {
        // A non-null detail, even an empty one, switches to the singularized base title followed
        // by a colon, and that case needs scope to be injected already. A null detail returns the
        // base title unchanged.
        return detail != null ? scope.singularize(getBaseTitle()) + ":" : getBaseTitle();
    }
}
