/*
 * A MenuRepository that serves menu loads from the local repository. It reads and writes the
 * menus' last-updated date through MenuCache's static methods. The remote repository and update
 * tracker are kept as fields.
 */
package com.norrilio.gevx2016.menu.repository;

import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.Date;
import java.util.List;

public class CachingMenuRepository implements MenuRepository {
    private MenuRepository remoteRepository;
    private MenuRepository localRepository;
    UpdateTracker updateTracker;

    public CachingMenuRepository(MenuRepository remoteRepository, MenuRepository localRepository, UpdateTracker updateTracker) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.updateTracker = updateTracker;
    }

    @Override
    public void loadMenus(String menuId, boolean forceRefresh, Callback callback) {
        // Passes menuId and forceRefresh through unchanged and relays the local result or error as
        // is to the caller's callback.
        localRepository.loadMenus(menuId, forceRefresh, new Callback() {
            @Override
            public void onSuccess(List<MenuItem> items) {
                callback.onSuccess(items);
            }
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public Date getDate() {
        // The date is stored through MenuCache, so any other user of MenuCache sees the same
        // value.
        return MenuCache.getMenusDate();
    }

    @Override
    public void setDate(Date date) {
        MenuCache.setMenusDate(date);
    }
}
