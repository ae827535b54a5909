/*
 * Groups photos under their categories for display.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoCategory;
import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splits photos into one group per category (by category order); categories without photos are left out. */
public class PhotoGroupHelper {

    /**
     * Returns an empty list if either input is null. Sorts a copy of the categories by
     * PhotoCategory's natural order, leaving the caller's list untouched. A photo listed in
     * several categories appears in each matching group, and each group's photos are sorted by
     * Photo's natural order. Category ids are matched exactly.
     */
    public static List<PhotoGroup> splitPhotosToGroups(List<Photo> photos, List<PhotoCategory> categories) {
        List<PhotoGroup> groups = new ArrayList<>();
        if (photos == null || categories == null) return groups;
        List<PhotoCategory> sorted = new ArrayList<>(categories);
        Collections.sort(sorted);
        for (PhotoCategory category : sorted) {
            List<Photo> inCategory = new ArrayList<>();
            for (Photo photo : photos) {
                if (photo.getCategories() != null && photo.getCategories().contains(category.getCategoryId())) {
                    inCategory.add(photo);
                }
            }
            if (!inCategory.isEmpty()) {
                Collections.sort(inCategory);
                PhotoGroup group = new PhotoGroup();
                group.setTitle(category.getName());
                group.setCategoryId(category.getCategoryId());
                group.setPhotos(inCategory);
                groups.add(group);
            }
        }
        return groups;
    }
}
