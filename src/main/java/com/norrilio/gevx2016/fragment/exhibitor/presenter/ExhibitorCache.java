/*
 * Static helpers over the shared CachePrefs instance for the exhibitors resource. The stored
 * content, its list of company groups and the last-update date are all read and written here, and
 * the date is keyed by ResourceType.EXHIBITORS.
 */
package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.model.CompanyGroup;

import java.util.Date;
import java.util.List;

public class ExhibitorCache {

    public static ExhibitorsContent getContent() {
        return CachePrefs.requireInstance().getExhibitorsContent();
    }

    /**
     * The content is written before the group list, and each write fetches the instance again
     * through requireInstance.
     */
    public static void saveContent(ExhibitorsContent content, List<CompanyGroup> groups) {
        CachePrefs.requireInstance().saveExhibitorsContent(content);
        CachePrefs.requireInstance().saveExhibitorsContentList(groups);
    }

    public static List<CompanyGroup> getCachedGroups() {
        return CachePrefs.requireInstance().getExhibitorsContentList();
    }

    public static void setLastUpdate(Date date) {
        CachePrefs.requireInstance().setLastUpdated(ResourceType.EXHIBITORS, date);
    }

    /**
     * Returns whatever date was last passed to setLastUpdate for exhibitors.
     */
    public static Date getLastUpdate() {
        return CachePrefs.requireInstance().getLastUpdated(ResourceType.EXHIBITORS);
    }
}
