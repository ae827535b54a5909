/*
 * Serves menu items already held in memory by MenuManager. It keeps no date: getDate returns null
 * and setDate discards its argument.
 */
package com.norrilio.gevx2016.menu.repository;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.model.MenusResponse;

import java.util.Date;
import java.util.List;

public class LocalMenuRepository implements MenuRepository {

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public void setDate(Date date) {

    }

    @Override
    public void loadMenus(String menuId, boolean forceRefresh, Callback callback) {
        List<MenusResponse> list = MenuManager.getInstance().getMenuResponses();
        for(MenusResponse response : list) {
            // Ids match regardless of case. A null menuId throws here.
            if(menuId.equalsIgnoreCase(response.getId()) ) {
                // onSuccess runs once per matching response, so duplicate ids call back
                // repeatedly. No match calls neither onSuccess nor onError, and forceRefresh is
                // not consulted.
                callback.onSuccess(response.getItems());
            }
        }
    }

}
