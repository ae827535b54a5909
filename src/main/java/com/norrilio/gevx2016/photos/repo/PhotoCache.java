/*
 * Static wrappers that keep photo groups and the photos section's last-update date in the
 * CachePrefs instance; every call goes through requireInstance.
 */
package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.Date;
import java.util.List;

/**
 * Saves photos and their update date to the cache and loads them from it.
 *
 */
public class PhotoCache {
    public static void saveGroups(List<PhotoGroup> photos) {
        CachePrefs.requireInstance().savePhotos(photos);
    }

    public static List<PhotoGroup> loadGroups() {
        return CachePrefs.requireInstance().getPhotos();
    }

    public static void saveLastUpdate(Date lastUpdated) {
        // Keyed by the PHOTOS resource type, so the dates of other sections stay separate.
        CachePrefs.requireInstance().setLastUpdated(MenuLinkFragments.ResourceType.PHOTOS, lastUpdated);
    }

    public static Date loadLastUpdate() {
        return CachePrefs.requireInstance().getLastUpdated(MenuLinkFragments.ResourceType.PHOTOS);
    }
}
