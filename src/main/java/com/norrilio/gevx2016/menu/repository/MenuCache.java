/*
 * Persists menu items per menu id, and the menus' last-updated date, through CachePrefs.
 * CachePrefs.requireInstance must return an instance for any of these calls to work.
 */
package com.norrilio.gevx2016.menu.repository;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MenuCache {
    public static void cacheMenus(String menuId, List<MenuItem> items) {
        // Loads the whole stored map, replaces this menu id's entry, then saves the whole map
        // back. Storing the same id again overwrites the earlier list.
        HashMap<String, List<MenuItem>> menuItemsByParent = CachePrefs.requireInstance().getSubMenus();
        if (menuItemsByParent == null) {
            // Storage with no map yet starts from an empty one, so the first cached menu creates
            // it.
            menuItemsByParent = new HashMap<>();
        }
        menuItemsByParent.put(menuId, items);
        CachePrefs.requireInstance().saveSubMenus(menuItemsByParent);
    }

    public static Date getMenusDate() {
        // The date is kept under the MENUS resource type, the same key setMenusDate writes.
        return CachePrefs.requireInstance().getLastUpdated(MenuLinkFragments.ResourceType.MENUS);
    }

    public static void setMenusDate(Date date) {
        CachePrefs.requireInstance().setLastUpdated(MenuLinkFragments.ResourceType.MENUS, date);
    }
}
