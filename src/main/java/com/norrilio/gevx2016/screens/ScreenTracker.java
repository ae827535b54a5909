/*
 * Turns a resource key and item id into a screen view by building the matching TrackedScreen and
 * calling track. It also turns plural tab titles into singular ones for detail screens.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.di.AppComponent;

import java.util.HashMap;

public class ScreenTracker
{
    private final AppComponent appComponent;
    /**
     * Filled on the first singularize call, then reused by this instance.
     */
    private HashMap<String, String> singularNames;

    public ScreenTracker(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    public void trackScreen(String resourceKey, String title)
    {
        // A new screen object is built and tracked on every call; nothing is kept between calls.
        TrackerFactory.create(appComponent, resourceKey, title).track();
    }

    public String singularize(String pluralName)
    {
        if(singularNames == null)
        {
            singularNames = new HashMap<>();
            singularNames.put("Sessions", "Session");
            singularNames.put("Agendas", "Agenda");
            singularNames.put("Speakers", "Speaker");
            singularNames.put("People", "Person");
            singularNames.put("Attendees", "Attendee");
            singularNames.put("Participants", "Participant");
            singularNames.put("Delegates", "Delegate");
            singularNames.put("Exhibitors", "Exhibitor");
            singularNames.put("Sponsors", "Sponsor");
            singularNames.put("Partners", "Partner");
            singularNames.put("Supporters", "Supporter");
            singularNames.put("Company Profiles", "Company Profile");
            singularNames.put("Insights", "Insight");
        }

        // The lookup is exact and case-sensitive: "People" gives "Person", while "people" or an
        // unlisted title such as "Talks" comes back unchanged.
        String singular =  singularNames.get(pluralName);
        return singular == null ? pluralName : singular;
    }

}
