package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;

import javax.a.a_2;

/**
 * Sets the api and bus fields of a MapGetJob from providers.
 */
public final class MapGetJobMembersInjector implements b_2 {
    private final a_2<ApiService> apiProvider;
    private final a_2<com.squareup.a.b_2> busProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast fails for any instance that is not a MapGetJob.
        injectFields((MapGetJob) instance);
    }

    /**
     * The null checks are asserts, so they only take effect with assertions enabled.
     */
    public MapGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static b_2<MapGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
        return new MapGetJobMembersInjector(apiProvider, busProvider);
    }

    public void injectFields(MapGetJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.b();
            instance.bus = busProvider.b();
        }
    }
}
