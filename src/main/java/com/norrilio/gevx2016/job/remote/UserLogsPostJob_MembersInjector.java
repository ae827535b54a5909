package com.norrilio.gevx2016.job.remote;

import com.norrilio.gevx2016.engine.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the api field of UserLogsPostJob from its provider. The job's constructor never sets that
 * field, so it must run before onRun().
 */
public final class UserLogsPostJob_MembersInjector implements MembersInjector<UserLogsPostJob> {
    private final Provider<ApiService> apiProvider;

    @Override
    public void injectMembers(UserLogsPostJob instance) {

        injectFields(instance);
    }



    public UserLogsPostJob_MembersInjector(Provider<ApiService> apiProvider) {

        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<UserLogsPostJob> create(
            Provider<ApiService> apiProvider) {
        return new UserLogsPostJob_MembersInjector(apiProvider);
    }

    public void injectFields(UserLogsPostJob instance) {

        // A null instance fails fast with a clear message instead of failing later on field
        // access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
instance.api = apiProvider.get();    }
}
