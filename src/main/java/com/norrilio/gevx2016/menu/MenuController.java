/*
 * Connects a MenuRepository to a MenuListener: loadMenus passes the repository's loaded items on
 * to the listener, and handleItemClick passes a clicked item to it unchanged.
 */
package com.norrilio.gevx2016.menu;

import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

public class MenuController {
    private MenuListeners.MenuListener listener;
    private MenuRepository menuRepository;

    public MenuController(MenuRepository menuRepository, MenuListeners.MenuListener listener){
        this.listener = listener;
        this.menuRepository = menuRepository;
    }
    public void loadMenus(String menuId, boolean forcedRefresh){
        menuRepository.loadMenus(menuId, forcedRefresh, new MenuRepository.Callback() {
            @Override
            public void onSuccess(List<MenuItem> items) {
                // A null result from the repository produces no listener call, and onError below
                // makes none either.
                if (items != null){
                    listener.onItemsLoaded(items);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void handleItemClick(MenuItem menuItem){
        listener.onItemSelected(menuItem);
    }
}
