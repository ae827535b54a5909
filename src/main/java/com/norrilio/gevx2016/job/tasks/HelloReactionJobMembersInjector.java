package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import javax.a.a_2;

/**
 * Sets api, helloService and bus on a HelloReactionJob; each provider is read once per injection.
 */
public final class HelloReactionJobMembersInjector implements b_2 {

    private final a_2<ApiService> apiProvider;
    private final a_2<ApiCaller> helloServiceProvider;
    private final a_2<com.squareup.a.b_2> busProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast fails for any instance that is not a HelloReactionJob.
        injectFields((HelloReactionJob) instance);
    }

    /**
     * The asserts guard against null providers only when assertions are enabled; otherwise the
     * failure comes in injectFields.
     */
    public HelloReactionJobMembersInjector(a_2<ApiService> apiProvider, a_2<ApiCaller> helloServiceProvider, a_2<com.squareup.a.b_2> busProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert helloServiceProvider != null;
        this.helloServiceProvider = helloServiceProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static b_2<HelloReactionJob> create(a_2<ApiService> apiProvider, a_2<ApiCaller> helloServiceProvider, a_2<com.squareup.a.b_2> busProvider) {
        return new HelloReactionJobMembersInjector(apiProvider,
                helloServiceProvider,
                busProvider);
    }

    public void injectFields(HelloReactionJob instance) {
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
