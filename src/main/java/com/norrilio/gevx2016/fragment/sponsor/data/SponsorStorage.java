/*
 * Static access to the sponsors entries in CachePrefs: the content and its last-updated date, the
 * date keyed by the SPONSORS resource type. Each call gets CachePrefs again through
 * requireInstance.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;

import java.util.Date;

public class SponsorStorage {
    public static SponsorsContent getCachedContent() {
        final CachePrefs prefs = CachePrefs.requireInstance();
        return prefs.getSponsorsContent();
    }

    public static void setCachedContent(SponsorsContent companies) {
        final CachePrefs prefs = CachePrefs.requireInstance();
        prefs.saveSponsorsContent(companies);
    }

    public static Date getCachedDate() {
        final CachePrefs prefs = CachePrefs.requireInstance();
        return prefs.getLastUpdated(ResourceType.SPONSORS);
    }

    public static void setCachedDate(Date date) {
        final CachePrefs prefs = CachePrefs.requireInstance();
        prefs.setLastUpdated(ResourceType.SPONSORS, date);
    }
}
