package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

import javax.a.a_2;

/**
 * Fills the transient fields of a FloorPlanGetJob from providers; each provider is read once per
 * injection.
 */
public final class FloorPlanGetJobMembersInjector implements b_2 {
    private final a_2<ApiService> apiProvider;
    private final a_2<com.squareup.a.b_2> busProvider;
    private final a_2<CachePrefs> storeProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException if handed anything other than a FloorPlanGetJob.
        injectFields((FloorPlanGetJob) instance);
    }

    public FloorPlanGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<CachePrefs> storeProvider) {
        // These asserts only run with assertions enabled, so a null provider otherwise fails later
        // in injectFields.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static b_2<FloorPlanGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<CachePrefs> storeProvider) {
        return new FloorPlanGetJobMembersInjector(apiProvider, busProvider, storeProvider);
    }

    public void injectFields(FloorPlanGetJob instance) {
        // A null instance is rejected explicitly rather than failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.b();
            instance.bus = busProvider.b();
            instance.storage = storeProvider.b();
        }
    }
}
