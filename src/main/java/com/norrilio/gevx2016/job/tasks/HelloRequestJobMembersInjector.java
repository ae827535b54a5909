package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import javax.a.a_2;

/**
 * Sets api, bus and helloService on a HelloRequestJob; each provider is read once per injection.
 */
public final class HelloRequestJobMembersInjector implements b_2 {
    private final a_2<ApiService> apiProvider;
    private final a_2<com.squareup.a.b_2> busProvider;
    private final a_2<ApiCaller> helloServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast fails for any instance that is not a HelloRequestJob.
        injectFields((HelloRequestJob) instance);
    }

    /**
     * The asserts guard against null providers only when assertions are enabled; otherwise the
     * failure comes in injectFields.
     */
    public HelloRequestJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<ApiCaller> helloServiceProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert helloServiceProvider != null;
        this.helloServiceProvider = helloServiceProvider;
    }

    public static b_2<HelloRequestJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<ApiCaller> helloServiceProvider) {
        return new HelloRequestJobMembersInjector(apiProvider, busProvider, helloServiceProvider);
    }

    public void injectFields(HelloRequestJob instance) {
        // A null job is rejected explicitly before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.b();
            instance.bus = busProvider.b();
            instance.helloService = helloServiceProvider.b();
        }
    }
}
