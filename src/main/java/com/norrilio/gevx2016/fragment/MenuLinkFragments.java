/*
 * Turns menu and tab links into new fragments that are not yet added anywhere. A link is a
 * MenuItem carrying a LinkItem with a resource name and an optional id. createFragment matches the
 * name, ignoring case, against ResourceType names and, for some types, picks a per-id screen when
 * an id is set. createLinkedFragment and fromUrl build that MenuItem from a type and id or from a
 * URL path, and both use LinkSource.LINKED_ITEM. isPlatformLink and isPageLink classify URLs and
 * items.
 */
package com.norrilio.gevx2016.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.agenda.SessionListFragment;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.featured.FeaturedItemFragment;
import com.norrilio.gevx2016.featured.FeaturedListFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.more.MoreFragment;
import com.norrilio.gevx2016.fragment.speakers.PeopleTabFragment;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorContainerFragment;
import com.norrilio.gevx2016.hello.ui.HelloFragment;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.maps.AllFloorPlanFragment;
import com.norrilio.gevx2016.menu.MenuPageFragment;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.notification.NotificationFragment;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragment;
import com.norrilio.gevx2016.photos.fragments.PhotoListingHostFragment;
import com.norrilio.gevx2016.sessionset.SessionSetFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing all enum types and methods required for menu link that will start new Fragment.
 * This currently handles link from menu and tab link
 */

public class MenuLinkFragments{

    /**
     * Passed on to several container fragments. LINKED_ITEM is also what lets a session or
     * notification link with an id open its detail screen.
     */
    public enum LinkSource {
        TAB, MORE, LINKED_ITEM, SUBMENU
    }

    public enum ResourceType {
        /**
         * Each name is compared, ignoring case, with link resource names, and through fromUrl with
         * decoded URL path segments.
         */
        FEATUREDS("featureds"),
        SESSIONS("sessions"),
        PEOPLE("people"),
        ATTENDEES("attendees"),
        EXHIBITORS("exhibitors"),
        SPONSORS("sponsors"),
        MAPS("maps"),
        SESSION_SETS("sessionsets"),
        TWITTER_COLLECTION("twittercollection"),
        MENUS("menus"),
        NOTIFICATIONS("notifications"),
        WEB("web"),
        PAGES("pages"),
        MY_SCHEDULE("myschedule"),
        MY_TICKET("myticket"),
        MY_NOTES("notes"),
        CHAT("my network"),
        MESSAGING("messaging"),
        MEETING("meetings"),
        PHOTOS("photos");

        private String resourceName = "";

        ResourceType(String name) {
            resourceName = name;
        }

        public String getResourceName() {
            return resourceName;
        }
    }
    /**
     * A linear scan in declaration order that ignores case. An unknown or null name returns null,
     * because equalsIgnoreCase(null) is false.
     */
    public static ResourceType resourceTypeFor(String resourceName) {
        for (ResourceType resourceType : ResourceType.values()) {
            if (resourceType.getResourceName().equalsIgnoreCase(resourceName)) {
                return resourceType;
            }
        }
        return null;
    }

    // Creates a linked fragment for the given resource type and ID
    public static Fragment createLinkedFragment(ResourceType resourceType, String id) {
        MenuItem menuItem = new MenuItem();

        LinkItem linkItem = new LinkItem();
        // resourceType must not be null, since its name is read directly. Because the source is
        // LINKED_ITEM, a SESSIONS type with an id gives SessionDetailFragment rather than the
        // list.
        linkItem.resourceName = resourceType.resourceName;
        linkItem.id = id;

        menuItem.setLink(linkItem);

        Fragment fragment = createFragment(menuItem, LinkSource.LINKED_ITEM);
        return fragment;
    }

    /**
     * Method to create a Fragment from a given MenuItem.
     * This assumes that the MenuItem has a pre-configured LinkItem with Resource
     * Name and ID(Optional).
     *
     * @param menuItem the menu item holding the link
     * @param linkSource to point to the caller fragment
     * @return Fragment instance (Not Added)
     */
    public static Fragment createFragment(final MenuItem menuItem, final LinkSource linkSource) {
        Fragment fragment = null;
        // Page and web links are checked first, so they never reach the name chain below.
        if (isPageLink(menuItem)) {
            // The resource name, "pages" or "web" in whatever case the link uses, is passed along
            // with the item.
            fragment = MenuItemFragment.newInstance(menuItem, menuItem.getLink().resourceName);
        } else {

            // A link without a resource name shows UnsupportedFeatureFragment. Past the next
            // branch, resourceName is never null.
            if (menuItem.getLink() != null && menuItem.getLink().resourceName == null) {
                fragment = UnsupportedFeatureFragment.newInstance("", "");
            } else if (menuItem.getLink() == null) { // parent menu (i.e.: No links at all)
                fragment = new MoreFragment();
            } else {
                String resourceName = menuItem.getLink().resourceName;
                // FEATUREDS, PEOPLE, ATTENDEES, EXHIBITORS, SPONSORS and SESSION_SETS switch to a
                // per-id screen whenever an id is set, whatever the link source.
                if (resourceName.equalsIgnoreCase(ResourceType.FEATUREDS.getResourceName())) {
                    if (menuItem.getLink() != null && menuItem.getLink().id != null) {
                        fragment = FeaturedItemFragment.Companion.newInstance(menuItem.getLink().id);
                    } else {
                        fragment = new FeaturedListFragment(); // default case
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.SESSIONS.getResourceName())) {
                    // Trace: name "Sessions" with id "42" gives SessionListFragment for the item's
                    // view type from TAB or MORE, and SessionDetailFragment for 42 from
                    // LINKED_ITEM.
                    if (linkSource == LinkSource.LINKED_ITEM &&
                            menuItem.getLink() != null && menuItem.getLink().id != null) {
                        fragment = SessionDetailFragment.newInstance(menuItem.getLink().id);
                    } else {
                        fragment = SessionListFragment.newInstanceForViewType(menuItem);
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.PEOPLE.getResourceName())) {
                    if (menuItem.getLink() != null && menuItem.getLink().id != null) {
                        fragment = PersonDetailFragment.newInstanceForSpeaker(menuItem.getLink().id);
                    } else {
                        // PeopleTabFragment gets 0 for people and 1 for attendees; attendee ids
                        // open the same speaker detail as people ids.
                        fragment = PeopleTabFragment.newInstance(0);
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.ATTENDEES.getResourceName())) {
                    if(menuItem.getLink() != null && menuItem.getLink().id != null) {
                        fragment = PersonDetailFragment.newInstanceForSpeaker(menuItem.getLink().id);
                    } else {
                        fragment = PeopleTabFragment.newInstance(1);
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.EXHIBITORS.getResourceName())) {
                    if (menuItem.getLink() != null && menuItem.getLink().id != null) {
                        // Sponsors with an id also use ExhibitorDetailFragment; each passes along
                        // the resource name as spelled in the link.
                        fragment = ExhibitorDetailFragment.newInstance(menuItem.getLink().id, menuItem.getLink().resourceName);
                    } else {
                        fragment = ExhibitorContainerFragment.newInstance(linkSource);
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.SPONSORS.getResourceName())) {
                    if (menuItem.getLink() != null && menuItem.getLink().id != null) {
                        fragment = ExhibitorDetailFragment.newInstance(menuItem.getLink().id, menuItem.getLink().resourceName);
                    } else {
                        fragment = SponsorContainerFragment.newInstance(linkSource);
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.MAPS.getResourceName())) {
                    // MAPS ignores any id; only the link source is passed.
                    fragment = AllFloorPlanFragment.newInstance(linkSource);
                } else if (resourceName.equalsIgnoreCase(ResourceType.SESSION_SETS.getResourceName())) {
                    if (menuItem.getLink() != null && menuItem.getLink().id != null) {
                        // Leads to SessionListing
                        fragment = SessionListFragment.newInstanceForSessionSet(menuItem.getLink().id);
                    } else {
                        // Leads to Session Sets list
                        fragment = SessionSetFragment.newInstance(linkSource, menuItem.getName());
                    }
                } else if (resourceName.equalsIgnoreCase(ResourceType.TWITTER_COLLECTION.getResourceName())) {
                    fragment = ActivityFeedsFragment.newInstance(menuItem);
                } else if (resourceName.equalsIgnoreCase(ResourceType.MENUS.getResourceName())) {
                    fragment = MenuPageFragment.newInstance(linkSource, menuItem.getLink().id);
                } else if (resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.MY_SCHEDULE.getResourceName())) {
                    // This changes the caller's MenuItem in place, so the item keeps the
                    // FILTERED_BOOKMARKED view type after the call.
                    menuItem.setView(MenuItem.ViewType.FILTERED_BOOKMARKED);
                    fragment = SessionListFragment.newInstanceForViewType(menuItem);
                } else {
                    if (resourceName.equalsIgnoreCase(ResourceType.MESSAGING.getResourceName())) {
                        fragment = HelloFragment.newInstance();
                    } else if (resourceName.equalsIgnoreCase(ResourceType.NOTIFICATIONS.getResourceName())) {
                        // Notifications work like sessions: only a LINKED_ITEM link with an id
                        // opens NotificationDetailFragment, and everything else opens the list.
                        if (linkSource == LinkSource.LINKED_ITEM &&
                                menuItem.getLink() != null && menuItem.getLink().id != null) {
                            fragment = NotificationDetailFragment.newInstance(menuItem.getLink().id);
                        } else {
                            fragment = NotificationFragment.newInstance(1);
                        }

                    } else if (resourceName.equalsIgnoreCase(ResourceType.MY_NOTES.getResourceName())) {
                        fragment = AddNotesListFragment.newInstance(1);
                        // NO DETAIL FOR NOTE
                    } else if (resourceName.equalsIgnoreCase(ResourceType.CHAT.getResourceName())) {
                        // CHAT and MEETING both open ChatFragment and differ only in the factory
                        // method.
                        fragment = ChatFragment.newChatInstance(menuItem.getLink().id);
                        // NO DETAIL FOR CHAT
                    } else if (resourceName.equalsIgnoreCase(ResourceType.MEETING.getResourceName())) {
                        fragment = ChatFragment.newMeetingInstance(menuItem.getLink().id);
                        // NO DETAIL FOR MEETING
                    } else if (resourceName.equalsIgnoreCase(ResourceType.PHOTOS.getResourceName())) {
                        fragment = PhotoListingHostFragment.newInstance(linkSource);
                    } else {
                        // Names with no branch, including MY_TICKET's "myticket", end here.
                        fragment = UnsupportedFeatureFragment.newInstance("", "");
                    }
                }

            }

        }

        return fragment;
    }

    /**
     * True when the URL contains the fixed host text and any ResourceType name as a substring
     * anywhere in the string; url must not be null.
     */
    public static boolean isPlatformLink(String url)   {
        boolean result = false;

        ResourceType resourceTypeArr[] = ResourceType.values();
        for(ResourceType type :  resourceTypeArr) {
            if(url.contains("eventplatform.example") && url.contains(type.getResourceName()))    {
                result = true;
                break;
            }
        }

        return result;
    }

    public static MenuFragmentPair fromUrl(String baseResourceName, String url) {
        // Example: path /events/conf/sessions/42 with base "conf" filters to [sessions, 42],
        // giving a SESSIONS link with id 42 and therefore SessionDetailFragment.
        List<String> paths = Uri.parse(url).getPathSegments();
        if (paths == null) {
            return null;
        }

        List<String> filteredPaths = new ArrayList<>();
        // Segments equal to the base name or "events", in any case, are dropped wherever they
        // occur, and the rest keep their order.
        for (String path : paths) {
            if (path.equalsIgnoreCase(baseResourceName)) {
                // ignore
            } else if (path.equalsIgnoreCase("events")) {
                // ignore
            } else {
                filteredPaths.add(path);
            }
        }

        MenuItem menuItem = new MenuItem();

        LinkItem linkItem = new LinkItem();
        // Any other count, such as zero or three segments, leaves both fields null, which
        // createFragment turns into UnsupportedFeatureFragment.
        if (filteredPaths.size() == 1) {
            // Assuming 1 item will be resourceName
            linkItem.resourceName = filteredPaths.get(0);

        } else if (filteredPaths.size() == 2) {
            // Assuming 2 items will be Resource Name and ID
            linkItem.resourceName = filteredPaths.get(0);
            linkItem.id = filteredPaths.get(1);
        }

        menuItem.setLink(linkItem);

        // The name is looked up by id, which is null for one-segment links.
        menuItem.setName(MenuManager.getInstance().getMenuNameById(linkItem.id));

        // The returned pair holds the same MenuItem the fragment was built from.
        Fragment fragment = MenuLinkFragments.createFragment(menuItem, LinkSource.LINKED_ITEM);
        return new MenuFragmentPair(fragment, menuItem);
    }

    public static boolean isPageLink(MenuItem item) {
        // Matches "pages" or "web" in any case; a missing link or a missing name is not a page
        // link.
        boolean pageLink = item.getLink() != null &&
                item.getLink().resourceName != null &&
                (item.getLink().resourceName.equalsIgnoreCase("pages") || item.getLink().resourceName.equalsIgnoreCase("web"));
        return pageLink;
    }
}
