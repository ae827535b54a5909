/*
 * Index checks for stepping backward or forward through a collection by position. A null
 * collection gives false from both methods, and only the size is read, never the items.
 */
package com.norrilio.gevx2016.helpers;

import java.util.Collection;

public class CollectionUtils {
    public static boolean hasPreviousItem(Collection collection, int currentIndex ){
        // True only for an index of 1 or more in a collection whose size is not 1. Index 0 always
        // gives false, and the index is not compared with the upper end of the collection.
        return (collection != null && currentIndex != 0 && collection.size() != 1 && currentIndex >= 1) ? true : false;
    }

    public static boolean hasNextItem(Collection collection, int currentIndex ){
        boolean hasNext = false;
        if(collection != null) {
            // With size 3, index 0 and 1 give true while 2 and above give false. A collection of
            // one item gives false whatever the index.
            if (currentIndex == 0 && collection.size() > 1) {
                hasNext = true;
            } else if (collection.size() == 1) {
                hasNext = false;
            } else if (currentIndex >= collection.size() - 1) {
                hasNext = false;
            } else if (currentIndex != collection.size() - 1) {
                hasNext = true;
            }
        }
        return hasNext;
    }
}
