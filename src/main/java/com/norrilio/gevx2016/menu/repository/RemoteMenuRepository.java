/*
 * Fetches a menu asynchronously through ApiService using Retrofit's enqueue. It stores the
 * returned items in MenuCache under the menu id before handing them to the callback. It keeps no
 * date and does not consult forceRefresh.
 */
package com.norrilio.gevx2016.menu.repository;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.MenusResponse;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Date;
import java.util.List;

public class RemoteMenuRepository implements MenuRepository {
    ApiService api;

    public RemoteMenuRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public void setDate(Date date) {

    }

    @Override
    public void loadMenus(String menuId, boolean forceRefresh, Callback callback) {
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread by
        // default.
        api.getMenu(menuId).enqueue(new retrofit2.Callback<MenusResponse>() {
            @Override
            public void onResponse(Call<MenusResponse> call, Response<MenusResponse> response) {
                // A null or unsuccessful response, or an empty body, is reported through
                // onError.
                if (response != null && response.isSuccessful()) {
                    MenusResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        List<MenuItem> data = jsonResponse.getItems();
                        // Caching happens before onSuccess, so the stored copy already exists when
                        // the caller reacts.
                        MenuCache.cacheMenus(menuId, data);
                        callback.onSuccess(data);
                        // Returning here keeps a successful load from also reaching onError.
                        return;
                    }
                }
                callback.onError(new Exception("Menu request returned no usable response"));
            }

            @Override
            public void onFailure(Call<MenusResponse> menusResponseCall, Throwable t) {
                // The network or parsing failure is wrapped as the cause of the reported
                // exception.
                callback.onError(new Exception(t));
            }
        });
    }
}
