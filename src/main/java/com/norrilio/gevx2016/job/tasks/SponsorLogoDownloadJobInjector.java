/*
 * Dagger members injector that sets the transient bus and peopleRepository fields of a
 * SponsorLogoDownloadJob. create and the constructor take the providers in bus, repository order,
 * and each injection gets values from them again.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class SponsorLogoDownloadJobInjector implements MembersInjector<SponsorLogoDownloadJob> {
    private final Provider<Bus> busProvider;
    private final Provider<PeopleDataSource> peopleRepositoryProvider;

    public SponsorLogoDownloadJobInjector(Provider<Bus> busProvider, Provider<PeopleDataSource> peopleRepositoryProvider) {
        // Asserts check only when assertions are enabled; otherwise null providers are stored and
        // fail when injectMembers calls get().
        assert busProvider != null;
        this.busProvider = busProvider;
        assert peopleRepositoryProvider != null;
        this.peopleRepositoryProvider = peopleRepositoryProvider;
    }

    public static MembersInjector<SponsorLogoDownloadJob> create(Provider<Bus> busProvider, Provider<PeopleDataSource> peopleRepositoryProvider) {
        return new SponsorLogoDownloadJobInjector(busProvider, peopleRepositoryProvider);
    }

    public void injectMembers(SponsorLogoDownloadJob instance) {
        // A null job is rejected with NullPointerException before either provider is called.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.bus = this.busProvider.get();
            instance.peopleRepository = this.peopleRepositoryProvider.get();
        }
    }
}
