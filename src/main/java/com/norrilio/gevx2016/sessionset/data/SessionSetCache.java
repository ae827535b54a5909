/*
 * Static wrappers over the CachePrefs singleton that read and write the stored session-set list
 * and its last-updated date, both keyed by the SESSION_SETS resource type.
 */
package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.Date;
import java.util.List;

public class SessionSetCache {
    public static List<SessionSet> loadPersistedSessionSets(){
        // The stored list is read twice, once for the log line and once for the return value.
        Logger.log("SessionSetApiEndpoint","loadPersistedSessionSetItems: "+CachePrefs.requireInstance().getSessionSets());
        return CachePrefs.requireInstance().getSessionSets();
    }
    public static void persistSessionSets(List<SessionSet> sessionSets){
        CachePrefs.requireInstance().saveSessionSets(sessionSets);
    }
    public static Date getLastUpdated(){
        return CachePrefs.requireInstance().getLastUpdated(MenuLinkFragments.ResourceType.SESSION_SETS);
    }

    public static void setLastUpdated(Date lastUpdated){
        CachePrefs.requireInstance().setLastUpdated(MenuLinkFragments.ResourceType.SESSION_SETS,lastUpdated);
    }
}
