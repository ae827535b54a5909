/*
 * Helps decide when resource data should be refreshed by comparing last-update dates at
 * whole-second resolution. The static methods compare and log pairs of dates. An instance also
 * keeps a set of resource types marked as updated, which its callers mark, query, unmark and
 * clear. getLatestUpdate takes a list of items and a server date and returns the date to store,
 * capped at the server's.
 */
package com.norrilio.gevx2016.helper;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.Updatable;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpdateTracker {

    /**
     * Per-instance set, so marking a type twice has the same effect as marking it once, and
     * unmarking an absent type does nothing.
     */
    private Set<MenuLinkFragments.ResourceType> updatedResources = new HashSet<>();

    /**
     * True when either date is null or the new date is later by whole seconds. For example, 5000
     * ms against 4999 ms gives 5 > 4, so true; 5999 ms against 5000 ms gives 5 > 5, so false.
     */
    public static boolean shouldUpdate(Date currentLastUpdate,Date newLastUpdate) {
        return  (newLastUpdate == null || currentLastUpdate == null || ((newLastUpdate.getTime()/ 1000) > (currentLastUpdate.getTime() / 1000)));
    }


    public static void logUpdate(MenuLinkFragments.ResourceType type, Date currentLastUpdate, Date newLastUpdate) {
        // The log line includes the shouldUpdate result for the same pair of dates, so the log
        // shows the decision alongside its inputs.
        Logger.log("Resource_Update",type.getResourceName()+": " + "\n currentLastUpdate: "+currentLastUpdate + ": " + "\n newLastUpdate: " + newLastUpdate+" \n shouldUpdate:"+shouldUpdate(currentLastUpdate,newLastUpdate));
    }


    public void markUpdated(MenuLinkFragments.ResourceType type){
        updatedResources.add(type);
    }

    public boolean isUpdated(MenuLinkFragments.ResourceType type){
        return updatedResources.contains(type);
    }


    public void unmarkUpdated(MenuLinkFragments.ResourceType type){
        updatedResources.remove(type);
    }


    public void clearUpdated(){
        updatedResources.clear();
    }

    public Date getLatestUpdate(List<? extends Updatable> list, Date serverLastUpdate){


        Date newLastUpdate = null;
        if(list != null && !list.isEmpty()) {
            // Sorts the caller's own list in place, newest first. An item whose getLastUpdate is
            // null makes compareTo throw NullPointerException.
            Collections.sort(list, new Comparator<Updatable>() {
                @Override
                public int compare(Updatable t1, Updatable t2) {
                    return compareLastUpdate(t1, t2);
                }

                public int compareLastUpdate(Updatable t1, Updatable t2) {
                    return t2.getLastUpdate().compareTo(t1.getLastUpdate());
                }
            });

            // After the descending sort, index 0 holds the newest item's date.
            newLastUpdate = list.get(0).getLastUpdate();
            if(newLastUpdate != null && serverLastUpdate != null){
                // Difference in whole seconds. If the newest item is at 12:00:05 and the server at
                // 12:00:03, diff is 2 and the server date is returned; at 12:00:01 diff is -2 and
                // the item date is kept.
                long diff = (newLastUpdate.getTime()/1000 - serverLastUpdate.getTime()/1000);

                // the newest item's date is kept only when it is older than the server date
                if(diff >= 0){
                    newLastUpdate = serverLastUpdate;
                }


            } else {
                // A null item date or a null server date yields null, which shouldUpdate treats as
                // a reason to update.
                newLastUpdate = null;
            }



        }

        // Also null when the list is null or empty, because newLastUpdate is never assigned in
        // that case.
        return newLastUpdate;

    }

}
