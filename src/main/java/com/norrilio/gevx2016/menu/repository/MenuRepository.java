/*
 * Contract for loading a menu's items by id, with results delivered through a callback rather than
 * returned. The last-updated date comes from Dated.
 */
package com.norrilio.gevx2016.menu.repository;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

public interface MenuRepository extends Dated{
    /**
     * The shown implementations report a load through either onSuccess or onError for each call.
     */
    interface Callback {
        void onSuccess(List<MenuItem> items);
        void onError(Exception e);
    }

    void loadMenus(String menuId, boolean forceRefresh, Callback callback);
}
