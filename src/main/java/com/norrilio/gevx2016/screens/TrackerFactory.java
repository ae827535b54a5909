/*
 * Maps a resource key to the screen class that reports it. Keys are compared case-insensitively,
 * in a fixed order, against each ResourceType's resource name, and a key that matches none falls
 * back to ResourceScreenTask.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;

public class TrackerFactory
{
    /**
     * resourceKey must be non-null because equalsIgnoreCase is called on it. Exhibitors and
     * sponsors share CompanyScreenTask, and people and attendees share PeopleScreen, with both
     * classes receiving the key. Session sets, sessions, featured items and notifications receive
     * only the item id.
     */
    public static TrackedScreen create(AppComponent appComponent, String resourceKey, String itemId)
    {
        if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName()))
        {
            return new CompanyScreenTask(appComponent, resourceKey, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()))
        {
            return new CompanyScreenTask(appComponent, resourceKey, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.PEOPLE.getResourceName()))
        {
            return new PeopleScreen(appComponent, resourceKey, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.ATTENDEES.getResourceName()))
        {
            return new PeopleScreen(appComponent, resourceKey, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.SESSION_SETS.getResourceName()))
        {
            return new SessionSetScreen(appComponent, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.SESSIONS.getResourceName()))
        {
            return new SessionScreen(appComponent, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.FEATUREDS.getResourceName()))
        {
            return new FeaturedScreenTask(appComponent, itemId);
        }
        else if(resourceKey.equalsIgnoreCase(MenuLinkFragments.ResourceType.NOTIFICATIONS.getResourceName()))
        {
            return new NotificationScreen(appComponent, itemId);
        }

        return new ResourceScreenTask(appComponent, resourceKey, itemId);
    }
}
