package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link PeopleCategoryPresenter}.
 */
public final class PeopleCategoryPresenterMembersInjector implements MembersInjector<PeopleCategoryPresenter> {
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<EventManager> eventManager;
  private final Provider<Bus> bus;
  private final Provider<AppExecutors> appExecutors;
  private final Provider<CachePrefs> cachePrefs;
  private final Provider<PeopleDataSource> peopleDataSource;
  private final Provider<PersonFilter> personFilter;

  /**
   * Providers are only held here, and none is called until injectMembers.
   */
  public PeopleCategoryPresenterMembersInjector(
      Provider<JobDispatcher> jobDispatcher,
      Provider<EventManager> eventManager,
      Provider<Bus> bus,
      Provider<AppExecutors> appExecutors,
      Provider<CachePrefs> cachePrefs,
      Provider<PeopleDataSource> peopleDataSource,
      Provider<PersonFilter> personFilter) {
    this.jobDispatcher = jobDispatcher;
    this.eventManager = eventManager;
    this.bus = bus;
    this.appExecutors = appExecutors;
    this.cachePrefs = cachePrefs;
    this.peopleDataSource = peopleDataSource;
    this.personFilter = personFilter;
  }

  /**
   * Each field gets whatever its provider returns at injection time; its binding decides whether
   * that is shared or new.
   */
  public static MembersInjector<PeopleCategoryPresenter> create(
      Provider<JobDispatcher> jobDispatcher,
      Provider<EventManager> eventManager,
      Provider<Bus> bus,
      Provider<AppExecutors> appExecutors,
      Provider<CachePrefs> cachePrefs,
      Provider<PeopleDataSource> peopleDataSource,
      Provider<PersonFilter> personFilter) {
    return new PeopleCategoryPresenterMembersInjector(jobDispatcher, eventManager, bus, appExecutors, cachePrefs, peopleDataSource, personFilter);
  }

  @Override
  public void injectMembers(PeopleCategoryPresenter instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private and in this package.
    instance.jobDispatcher = jobDispatcher.get();
    instance.eventManager = eventManager.get();
    instance.bus = bus.get();
    instance.appExecutors = appExecutors.get();
    instance.cachePrefs = cachePrefs.get();
    instance.peopleDataSource = peopleDataSource.get();
    instance.personFilter = personFilter.get();
  }
}
