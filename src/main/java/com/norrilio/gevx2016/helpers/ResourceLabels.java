/*
 * Resolves user-facing names for content types from the menu configuration MenuManager holds. A
 * name is looked up by case-insensitive comparison with each menu item's link resource name. If no
 * item matches, the resource name is capitalized instead. toLabel and resolveLabel forward to
 * getLabel and labelFor unchanged.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.MenusResponse;

import java.util.List;

/**
 * Display labels of content types: the name of the menu item that links to the resource, else the
 * resource name with its first letter upper-cased.
 */
public class ResourceLabels {

    public static String getLabel(String resourceName) {
        // Search order: the current menu items first, then each menu response's items in list
        // order. The first match wins.
        String label = findLabel(MenuManager.getInstance().getMenuItems(), resourceName);
        List<MenusResponse> responses = MenuManager.getInstance().getMenuResponses();
        if (label == null && responses != null) {
            for (MenusResponse response : responses) {
                label = findLabel(response.getItems(), resourceName);
                if (label != null) break;
            }
        }
        // Fallback example: for "maps" with no matching item, the label is "Maps". A null name
        // gives "".
        return label != null ? label : capitalize(resourceName);
    }

    public static String toLabel(String resourceName) {
        return getLabel(resourceName);
    }

    /** Label of the bookmarked content type (sessions) among the given menu items. */
    public static String labelFor(List<MenuItem> menuItems) {
        // The resource name comes from the SESSIONS resource type itself, so only menuItems is
        // searched, with no MenuManager lookup.
        String sessions = MenuLinkFragments.ResourceType.SESSIONS.getResourceName();
        String label = findLabel(menuItems, sessions);
        return label != null ? label : capitalize(sessions);
    }

    public static String resolveLabel(List<MenuItem> menuItems) {
        return labelFor(menuItems);
    }

    /**
     * Skips null items and items without a link. Null items or a null name return null, which
     * leads the callers to the capitalized fallback.
     */
    private static String findLabel(List<MenuItem> items, String resourceName) {
        if (items != null && resourceName != null) {
            for (MenuItem item : items) {
                if (item != null && item.getLink() != null && resourceName.equalsIgnoreCase(item.getLink().resourceName)) {
                    return item.getName();
                }
            }
        }
        return null;
    }

    private static String capitalize(String s) {
        // Only the first character changes, using the default locale. For example, "exhibitors"
        // becomes "Exhibitors" and "fLOOR" becomes "FLOOR".
        return s == null || s.isEmpty() ? "" : s.substring(0, 1).toUpperCase() + s.substring(1);
    }
}
