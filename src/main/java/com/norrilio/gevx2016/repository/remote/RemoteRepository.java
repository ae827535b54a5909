/*
 * Repository that fetches a single sponsor or exhibitor company from the API asynchronously
 * through Retrofit's enqueue. The constructor fills the ApiService field through component.inject,
 * so fetchCompany can be called as soon as the object exists. The policy is ignored, and other
 * resource types never call back.
 */
package com.norrilio.gevx2016.repository.remote;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.repository.Repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteRepository implements Repository {

    /**
     * Package-visible so the members injector in this package can assign it.
     */
    ApiService api;
    private EventManager bus;

    public RemoteRepository(AppComponent component, EventManager bus) {
        this.bus = bus;
        component.inject(this);
    }

    @Override
    public <T> void fetchCompany(CachePolicy policy, MenuLinkFragments.ResourceType type, String id, final ResultCallback<T> callback) {
        if (type == MenuLinkFragments.ResourceType.SPONSORS ||
                type == MenuLinkFragments.ResourceType.EXHIBITORS) {
            api.getCompany(id).enqueue(new Callback<Company>() {
                                           @Override
                                           public void onResponse(Call<Company> call, Response<Company> response) {
                                               //noinspection unchecked
                                               callback.onSuccess((T) response.body());
                                           }

                                           @Override
                                           public void onFailure(Call<Company> call, Throwable t) {
                                               // Transport failures are wrapped so callers see a
                                               // plain Exception.
                                               callback.onError(new Exception(t));
                                           }
                                       }
            );
        }
    }
}
