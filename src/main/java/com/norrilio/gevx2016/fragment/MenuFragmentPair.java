/*
 * Immutable holder that pairs a fragment with the menu item it was built for.
 */
package com.norrilio.gevx2016.fragment;

import android.support.v4.app.Fragment;

import com.norrilio.gevx2016.model.MenuItem;

public class MenuFragmentPair {
    private Fragment fragment;
    private MenuItem menuItem;

    /**
     * Neither argument is checked, so either may be null.
     */
    public MenuFragmentPair(Fragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}
