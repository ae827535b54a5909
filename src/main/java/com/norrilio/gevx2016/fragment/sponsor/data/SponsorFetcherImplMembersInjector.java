/*
 * Injects SponsorFetcherImpl's four package-private fields, each from its own Provider;
 * injectMembers only casts its argument and hands it to injectFields.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import android.content.Context;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SponsorFetcherImplMembersInjector implements MembersInjector {
    private final Provider<JobDispatcher> dataServiceProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<EventManager> eventProviderSource;
    private final Provider<Context> contextSource;

    @Override
    public void injectMembers(Object o) {
        SponsorFetcherImpl instance = (SponsorFetcherImpl) o;

        this.injectFields(instance);
    }

    public SponsorFetcherImplMembersInjector(Provider<JobDispatcher> dataServiceProvider, Provider<Bus> eventBusProvider, Provider<EventManager> eventProviderSource, Provider<Context> contextSource) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // surfaces on first injection.
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert eventProviderSource != null;
        this.eventProviderSource = eventProviderSource;
        assert contextSource != null;
        this.contextSource = contextSource;
    }

    public static MembersInjector<SponsorFetcherImpl> create(Provider<JobDispatcher> dataServiceProvider, Provider<Bus> eventBusProvider, Provider<EventManager> eventProviderSource, Provider<Context> contextSource) {
        return new SponsorFetcherImplMembersInjector(dataServiceProvider, eventBusProvider, eventProviderSource, contextSource);
    }

    /**
     * Each call asks every provider again, so whether instances share a value depends on what the
     * provider returns.
     */
    public void injectFields(SponsorFetcherImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dataService = this.dataServiceProvider.get();
            // eventBus has to be set by the time the SponsorFetcherImpl constructor calls register
            // on it.
            instance.eventBus = this.eventBusProvider.get();
            instance.eventProvider = this.eventProviderSource.get();
            instance.context = this.contextSource.get();
        }
    }
}
