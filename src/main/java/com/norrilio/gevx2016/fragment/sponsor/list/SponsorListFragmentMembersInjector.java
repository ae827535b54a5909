/*
 * Injects SponsorListFragment's fields: first the base-class ones through
 * BaseFragment_MembersInjector with the ThemeManager provider, then the rest from the other
 * providers, one field per provider except the bus provider, which fills two.
 */
package com.norrilio.gevx2016.fragment.sponsor.list;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SponsorListFragmentMembersInjector implements MembersInjector {
    private final Provider<ThemeManager> utilsProvider;
    private final Provider<EventManager> commonProvider;
    private final Provider<AnalyticsManager> preferencesProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<SponsorDataSource> dataSourceProvider;
    private final Provider<com.path.android.jobqueue.JobManager> analyticsProvider;


    @Override
    public void injectMembers(Object o) {
        // An argument that is not a SponsorListFragment fails here with ClassCastException.
        SponsorListFragment instance = (SponsorListFragment) o;

        this.injectFields(instance);
    }

    public SponsorListFragmentMembersInjector(Provider<ThemeManager> utilsProvider, Provider<EventManager> commonProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> eventBusProvider, Provider<SponsorDataSource> dataSourceProvider, Provider<com.path.android.jobqueue.JobManager> analyticsProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // surfaces on first injection.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SponsorListFragment> create(Provider<ThemeManager> utilsProvider, Provider<EventManager> commonProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> eventBusProvider, Provider<SponsorDataSource> dataSourceProvider, Provider<com.path.android.jobqueue.JobManager> analyticsProvider) {
        return new SponsorListFragmentMembersInjector(utilsProvider, commonProvider, preferencesProvider, eventBusProvider, dataSourceProvider, analyticsProvider);
    }

    public void injectFields(SponsorListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are set first, before the fields assigned below.
            BaseFragment_MembersInjector.injectFields(instance, this.utilsProvider);
            // dataStore, networkMonitor and eventBus are not declared in SponsorListFragment, so
            // they are inherited fields.
            instance.dataStore = this.commonProvider.get();
            instance.networkMonitor = this.preferencesProvider.get();
            // eventBusProvider is read twice, for eventBus and for bus; both hold the same object
            // only if the provider returns one shared instance.
            instance.eventBus = this.eventBusProvider.get();
            // dataSource has to be set before onCreate builds the presenter with it, or the
            // presenter's constructor fails on the null reference.
            instance.dataSource = this.dataSourceProvider.get();
            instance.analytics = this.analyticsProvider.get();
            instance.bus = this.eventBusProvider.get();
        }
    }
}
