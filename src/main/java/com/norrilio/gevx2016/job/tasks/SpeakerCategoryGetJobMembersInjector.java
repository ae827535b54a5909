/*
 * Dagger members injector for SpeakerCategoryGetJob. Every injectMembers call asks each of its
 * four providers for a value and stores it in api, bus, engine and categoryCache, in that order.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class SpeakerCategoryGetJobMembersInjector implements MembersInjector<SpeakerCategoryGetJob> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;
  private final Provider<DataRepository> engine;
  private final Provider<CachePrefs> categoryCache;

  public SpeakerCategoryGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<Bus> bus,
      Provider<DataRepository> engine,
      Provider<CachePrefs> categoryCache) {
    // These asserts fire only when assertions are enabled; with them off, a null provider is
    // stored and shows up only when injectMembers calls get() on it.
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
    assert engine != null;
    this.engine = engine;
    assert categoryCache != null;
    this.categoryCache = categoryCache;
  }

  public static MembersInjector<SpeakerCategoryGetJob> create(
      Provider<ApiService> api,
      Provider<Bus> bus,
      Provider<DataRepository> engine,
      Provider<CachePrefs> categoryCache) {
    return new SpeakerCategoryGetJobMembersInjector(api, bus, engine, categoryCache);
  }

  @Override
  public void injectMembers(SpeakerCategoryGetJob instance) {
    // A null job is refused with a NullPointerException before any of the four providers is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
    instance.engine = engine.get();
    instance.categoryCache = categoryCache.get();
  }
}
