/*
 * Declares the package-private callback through which MenuController reports loaded items and a
 * selected item.
 */
package com.norrilio.gevx2016.menu;

import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

public class MenuListeners {

    interface MenuListener{
        void onItemsLoaded(List<MenuItem> items);
        void onItemSelected(MenuItem item);
    }
}
