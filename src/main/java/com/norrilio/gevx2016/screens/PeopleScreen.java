/*
 * Reports a screen view for a people or attendees section, choosing the detail from what is being
 * shown. A content id leads to an asynchronous person lookup whose name becomes the detail. With
 * no id, the people section reports the first category after sorting, and any other section
 * reports with no detail. sectionName and the injected fields are set in the constructor, which
 * runs before track() can be called.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.helper.PeopleGroupsHelper;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.Collections;
import java.util.List;

public class PeopleScreen extends TrackedScreen {

    PeopleDataSource peopleRepository;
    AnalyticsManager analytics;
    ScreenTracker scope;

    /**
     * Compared case-insensitively against resource names; it must not be null, because track() and
     * getBaseTitle() call equalsIgnoreCase on it.
     */
    private final String sectionName;

    public PeopleScreen(AppComponent appComponent,
                        String sectionName,
                        String contentId) {
        super();

        this.sectionName = sectionName;
        this.detail = contentId;

        appComponent.inject(this);
    }

    @Override public void track() {
        // Any section name other than the people resource name maps to ATTENDEES here, including
        // an unknown one, even though getBaseTitle() returns null for unknown names.
        ResourceType resType = sectionName.equalsIgnoreCase(ResourceType.PEOPLE.getResourceName()) ? ResourceType.PEOPLE : ResourceType.ATTENDEES;

        if (detail != null && !detail.isEmpty()) {
            peopleRepository.fetchPerson(CachePolicy.DIRTY_CLEAN, detail, new PeopleDataSource.Callback<Person>(){
                // Guards against onSuccess firing more than once for the same fetch, so only the
                // first person result is reported.
                private boolean handled;

                @Override public void onSuccess(Person data) {
                    if (!handled) {
                        handled = true;
                        // A blank display name falls back to first and last name joined by a
                        // space, e.g. firstName "A" and lastName "B" give "A B"; a null part is
                        // concatenated as the text "null".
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
            peopleRepository.fetchPeopleCategories(PeopleScreen.class.getSimpleName(), PeopleDataSource.PersonRole.SPEAKER, new PeopleDataSource.Callback<List<PeopleCategory>>(){
                @Override public void onSuccess(List<PeopleCategory> data) {
                    // addCategoryAll modifies the callback's list in place, and Collections.sort
                    // then orders it by PeopleCategory's natural ordering, so get(0) reads
                    // whichever entry sorts first after both steps.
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
            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), null);
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), null);
        }
    }

    /**
     * Unknown section names yield null, leaving the title to whatever getScreenTitle makes of it.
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
