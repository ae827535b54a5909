/*
 * Fills the three injected fields of a UserAvatarPostJob (the bus, the API service and the
 * ApiCaller) by calling each stored provider once per injectMembers call. The provider order in
 * the constructor and in create must match.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class UserAvatarPostJob_MembersInjector implements MembersInjector<UserAvatarPostJob> {
    private final Provider<Bus> busProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ApiCaller> avatarUploaderProvider;

    /**
     * The asserts guard against null providers only when assertions are enabled.
     */
    public UserAvatarPostJob_MembersInjector(Provider<Bus> busProvider, Provider<ApiService> apiServiceProvider, Provider<ApiCaller> avatarUploaderProvider) {
        assert busProvider != null;
        this.busProvider = busProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert avatarUploaderProvider != null;
        this.avatarUploaderProvider = avatarUploaderProvider;
    }

    public static MembersInjector<UserAvatarPostJob> create(Provider<Bus> busProvider, Provider<ApiService> apiServiceProvider, Provider<ApiCaller> avatarUploaderProvider) {
        return new UserAvatarPostJob_MembersInjector(busProvider, apiServiceProvider, avatarUploaderProvider);
    }

    @Override
    public void injectMembers(UserAvatarPostJob instance) {
        // A null job throws before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((UserAvatarPostJob) instance).bus = busProvider.get();
        ((UserAvatarPostJob) instance).apiService = apiServiceProvider.get();
        ((UserAvatarPostJob) instance).avatarUploader = avatarUploaderProvider.get();
    }

}
