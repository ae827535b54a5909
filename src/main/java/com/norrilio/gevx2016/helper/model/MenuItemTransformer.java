/*
 * Static helpers that wrap other model objects into a MenuItem whose link carries the target. A
 * featured item's stored link is copied into a new LinkItem and its title becomes the name; a
 * company becomes a link with resourceName web and its website as the url; an existing LinkItem is
 * wrapped as is.
 */
package com.norrilio.gevx2016.helper.model;

import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.LinkItemRoom;
import com.norrilio.gevx2016.model.MenuItem;

public class MenuItemTransformer {

    public static MenuItem transfom(FeaturedItem sponsor) {
        MenuItem menuItem = new MenuItem();
        menuItem.setLink(transformToLinkItem(sponsor.getLink()));
        menuItem.setName(sponsor.getTitle());
        return menuItem;
    }

    /**
     * Copies the id, resource name, link id and both update stamps; any other LinkItem field keeps
     * its default.
     */
    private static LinkItem transformToLinkItem(LinkItemRoom room) {
        LinkItem linkItem = new LinkItem();

        linkItem.id = room.getId();
        linkItem.resourceName = room.getResourceName();
        linkItem.linkId = room.getLinkId();
        linkItem.setSessionsLastUpdated(room.getSessionsLastUpdated());
        linkItem.setLastUpdated(room.getLastUpdated());

        return linkItem;
    }

    public static MenuItem transfom(Company company) {
        // Only the link is set for a company; the menu item gets no name.
        MenuItem menuItem = new MenuItem();
        LinkItem link = new LinkItem();
        link.resourceName = "web";
        link.url = company.getWebsite();
        menuItem.setLink(link);
        return menuItem;
    }

    public static MenuItem transform(LinkItem linkItem) {
        MenuItem menuItem = new MenuItem();
        // The same LinkItem instance is attached, so later changes to it show through this menu
        // item.
        menuItem.setLink(linkItem);
        return menuItem;
    }
}
