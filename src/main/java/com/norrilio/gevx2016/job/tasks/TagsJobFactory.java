package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Injects the api and bus into TagsJob's transient fields.
 */
public final class TagsJobFactory implements b.b_2<TagsJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;

	public TagsJobFactory(javax.a.a_2<ApiService> specialApiProvider,
						  javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(TagsJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
	}

	public static b.b_2<TagsJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		return new TagsJobFactory(specialApiProvider, specialBusProvider);
	}
}
