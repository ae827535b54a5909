/*
 * Reports a screen view for a rating screen, about either a person or a session depending on the
 * section name. track() sends people sections to trackPerson, which mirrors the people screen's
 * lookup. Every other section goes to trackSession, which reports the session title under the
 * fixed label "Rating: Session". Session titles come from the repository's cached lookup first,
 * and from a full asynchronous session load when that lookup returns null. sectionName must be
 * non-null before track() runs.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.helper.PeopleGroupsHelper;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class RatingScreen extends TrackedScreen {

    PeopleDataSource peopleRepository;
    AgendaRepository agendaRepository;
    AnalyticsManager analytics;
    ScreenTracker scope;

    private String sectionName;

    @Override public void track() {
        // Only the people resource name selects trackPerson; attendees and any other name go to
        // trackSession.
        if (sectionName.equalsIgnoreCase(ResourceType.PEOPLE.getResourceName())) {
            trackPerson(ResourceType.PEOPLE);
        } else {
            trackSession(ResourceType.SESSIONS);
        }
    }

    /**
     * Sends nothing when detail is null or empty.
     */
    private void trackSession(ResourceType resType) {
        if (detail != null && !detail.isEmpty()) {
            // A non-null result from the synchronous lookup is reported immediately, without
            // loading the session list.
            final Session session = agendaRepository.getSession(detail);
            if (session != null) {
                AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), "Rating: Session", session.title);
                AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                    AnalyticsEventType.SCREEN_VIEW, "Rating: Session", session.title);
            } else {
                agendaRepository.loadSessions(false, new AgendaRepository.SessionListCallback(){
                    @Override
                    public void onSessions(List<Session> data) {
                        // Scans for the first session whose id matches detail, ignoring case; with
                        // no match, title stays null and nothing is sent.
                        String title = null;
                        for (Session s : data) {
                            if (s.id.equalsIgnoreCase(detail)) {
                                title = s.title;
                                break;
                            }
                        }
                        if (title != null) {
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), "Rating: Session", title);
                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                AnalyticsEventType.SCREEN_VIEW, "Rating: Session", title);
                        }
                    }

                    @Override
                    public String createTag() {
                        // Returns a fresh random UUID string on each call.
                        return UUID.randomUUID().toString();
                    }
                });
            }
        }
    }

    private void trackPerson(ResourceType resType) {
        if (detail != null && !detail.isEmpty()) {
            peopleRepository.fetchPerson(CachePolicy.DIRTY_CLEAN, detail, new PeopleDataSource.Callback<Person>(){
                // Ensures a person is reported at most once, even if onSuccess is called
                // repeatedly for this fetch.
                private boolean handled;

                @Override public void onSuccess(Person data) {
                    if (!handled) {
                        handled = true;
                        // Uses the display name unless it is blank; otherwise it uses first and
                        // last name joined with one space.
                        String name = Validator.isBlank(data.displayName) ? data.firstName + " " + data.lastName : data.displayName;
                        AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), name);
                        AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                            AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), name);
                    }
                }

                @Override public void onEmpty() { }
                @Override public void onError(Exception ex) { }
            });
        } else if (resType == ResourceType.PEOPLE) {
            peopleRepository.fetchPeopleCategories(RatingScreen.class.getSimpleName(), PeopleDataSource.PersonRole.SPEAKER, new PeopleDataSource.Callback<List<PeopleCategory>>(){
                @Override public void onSuccess(List<PeopleCategory> data) {
                    // Modifies the callback's list in place, then sorts it by PeopleCategory's
                    // natural ordering; the first entry after both steps becomes the reported
                    // category.
                    PeopleGroupsHelper.addCategoryAll(data);
                    Collections.sort(data);

                    String category = data.get(0).name;
                    AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), category);
                    AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                        AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), category);
                }

                @Override public void onEmpty() { }
                @Override public void onError(Exception ex) { }
            });
        } else {
            // Reached only when there is no detail and resType is not PEOPLE; the report then
            // carries no detail.
            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), null);
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), null);
        }
    }

    /**
     * Uses the same people and attendees title lookup as the people screen; session sections fall
     * through to null.
     */
    @Override String getBaseTitle() {
        if (sectionName.equalsIgnoreCase(ResourceType.PEOPLE.getResourceName())) {
            return MenuManager.getInstance().getTabTitle(ResourceType.PEOPLE);
        } else if (sectionName.equalsIgnoreCase(ResourceType.ATTENDEES.getResourceName())) {
            return MenuManager.getInstance().getTabTitle(ResourceType.ATTENDEES);
        } else return null;
    }

    @Override ScreenTracker getTracker() {
        return scope;
    }
}
