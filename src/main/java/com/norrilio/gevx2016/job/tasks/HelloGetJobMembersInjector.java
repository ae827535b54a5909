package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import javax.a.a_2;

/**
 * Sets api, helloService and bus on a HelloGetJob from providers.
 */
public final class HelloGetJobMembersInjector implements b_2 {
    private final a_2<ApiService> apiProvider;
    private final a_2<ApiCaller> helloServiceProvider;
    private final a_2<com.squareup.a.b_2> busProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast fails for any instance that is not a HelloGetJob.
        injectFields((HelloGetJob) instance);
    }

    /**
     * Provider nulls are caught only with assertions enabled; otherwise they surface when
     * injectFields calls the provider.
     */
    public HelloGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<ApiCaller> helloServiceProvider, a_2<com.squareup.a.b_2> busProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert helloServiceProvider != null;
        this.helloServiceProvider = helloServiceProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static b_2<HelloGetJob> create(a_2<ApiService> apiProvider, a_2<ApiCaller> helloServiceProvider, a_2<com.squareup.a.b_2> busProvider) {
        return new HelloGetJobMembersInjector(apiProvider, helloServiceProvider, busProvider);
    }

    public void injectFields(HelloGetJob instance) {
        // A null job is rejected explicitly before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.b();
            instance.helloService = helloServiceProvider.b();
            instance.bus = busProvider.b();
        }
    }
}
