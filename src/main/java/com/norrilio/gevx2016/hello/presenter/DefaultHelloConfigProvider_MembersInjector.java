package com.norrilio.gevx2016.hello.presenter;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link DefaultHelloConfigProvider}.
 */
public final class DefaultHelloConfigProvider_MembersInjector implements MembersInjector<DefaultHelloConfigProvider> {
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<CachePrefs> cachePrefs;
  private final Provider<AppExecutors> executors;

  public DefaultHelloConfigProvider_MembersInjector(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<CachePrefs> cachePrefs,
      Provider<AppExecutors> executors) {
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.cachePrefs = cachePrefs;
    this.executors = executors;
  }

  public static MembersInjector<DefaultHelloConfigProvider> create(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<CachePrefs> cachePrefs,
      Provider<AppExecutors> executors) {
    return new DefaultHelloConfigProvider_MembersInjector(jobDispatcher, bus, cachePrefs, executors);
  }

  @Override
  public void injectMembers(DefaultHelloConfigProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobDispatcher = jobDispatcher.get();
    instance.bus = bus.get();
    instance.cachePrefs = cachePrefs.get();
    instance.executors = executors.get();
  }
}
