/*
 * Builds drawer sections from a flat menu list and child lists keyed by link id. buildGroups pairs
 * each qualifying menu item whose link id is a key with that key's list, and toSections wraps each
 * pair in a DrawerSection. The one shared instance keeps no state.
 */
package com.norrilio.gevx2016.activity.drawer.builder;

import com.norrilio.gevx2016.activity.drawer.DrawerSection;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawerMenuBuilder {

    private static DrawerMenuBuilder instance = null;

    private DrawerMenuBuilder() {
    }

    /**
     * Creation is lazy and runs under the class lock, so concurrent first calls share one
     * instance.
     */
    public static DrawerMenuBuilder getInstance() {
        synchronized (DrawerMenuBuilder.class) {
            if (instance == null) {
                instance = new DrawerMenuBuilder();
            }
            return instance;
        }
    }

    public Map<MenuItem, List<MenuItem>> buildGroups(boolean isEventLogin,
                                                            List<MenuItem> menuItems,
                                                            Map<String, List<MenuItem>> groupsMap) {
        Map<MenuItem, List<MenuItem>> retVal = new HashMap<>();
        // A null map yields null, not an empty map.
        if(groupsMap == null){
            retVal = null;
        }else{
            for (Map.Entry<String, List<MenuItem>> entry : groupsMap.entrySet()){
                for (MenuItem item : menuItems) {
                    // For an event login any item can head a group. Otherwise an item whose
                    // isAuth() is true is skipped even when its link id matches a key.
                    if (isEventLogin) {
                        if (item.getLink().id.equals(entry.getKey())) {
                            retVal.put(item, entry.getValue());
                        }
                    } else if (!isEventLogin && !item.isAuth()) {
                        if (item.getLink().id.equals(entry.getKey())) {
                            retVal.put(item, entry.getValue());
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * groupsMap must be non-null. Sections come out in the map's iteration order, which for a
     * HashMap is not the order of menuItems.
     */
    public List<DrawerSection> toSections(Map<MenuItem, List<MenuItem>> groupsMap) {
        List<DrawerSection> retVal =
                new ArrayList<DrawerSection>();
        for (Map.Entry<MenuItem, List<MenuItem>> mapEntry : groupsMap.entrySet()) {
            retVal.add(new DrawerSection(mapEntry.getKey(), mapEntry.getValue()));
        }
        return retVal;
    }
}
