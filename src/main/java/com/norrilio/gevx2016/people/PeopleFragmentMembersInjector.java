/*
 * Fills every injected field of a PeopleFragment from one Provider per dependency, in the
 * MembersInjector form Dagger uses. The constructor stores the providers and create builds an
 * instance. injectMembers first fills the base-class fields and then calls get on each provider
 * and writes the value to a field. Field names do not follow the provider types, so the
 * assignments are the reference for which dependency lands where.
 */
package com.norrilio.gevx2016.people;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleFragmentMembersInjector implements MembersInjector<PeopleFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again.
   */
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<JobDispatcher> jobDispatcherProvider;
  private final Provider<CachePrefs> cachePrefsProvider;
  private final Provider<JobManager> analyticsTrackerProvider;
  private final Provider<PeopleDataSource> peopleDataSourceProvider;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<SessionState> configStoreProvider;
  private final Provider<PersonFilter> personFilterProvider;
  private final Provider<UIConfigManager> uiConfigProvider;
  private final Provider<HelloRepository> helloRepositoryProvider;
  private final Provider<MeetingRepository> meetingRepositoryProvider;
  private final Provider<HelloConfigProvider> helloConfigProviderProvider;
  private final Provider<HelloPresenter> helloPresenterProvider;

  /**
   * The asserts run only when assertion checking is enabled; without it a null provider is stored
   * and fails only at its get call.
   */
  public PeopleFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> busProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<SessionState> configStoreProvider,
      Provider<PersonFilter> personFilterProvider,
      Provider<UIConfigManager> uiConfigProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<HelloConfigProvider> helloConfigProviderProvider,
      Provider<HelloPresenter> helloPresenterProvider) {
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert cachePrefsProvider != null;
    this.cachePrefsProvider = cachePrefsProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert peopleDataSourceProvider != null;
    this.peopleDataSourceProvider = peopleDataSourceProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert personFilterProvider != null;
    this.personFilterProvider = personFilterProvider;
    assert uiConfigProvider != null;
    this.uiConfigProvider = uiConfigProvider;
    assert helloRepositoryProvider != null;
    this.helloRepositoryProvider = helloRepositoryProvider;
    assert meetingRepositoryProvider != null;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    assert helloConfigProviderProvider != null;
    this.helloConfigProviderProvider = helloConfigProviderProvider;
    assert helloPresenterProvider != null;
    this.helloPresenterProvider = helloPresenterProvider;
  }

  @Override
  public void injectMembers(PeopleFragment instance) {
    // Injecting into null fails at once with a NullPointerException and an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first from the theme provider, before the subclass fields
    // below.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    // dataStore, networkMonitor and eventBus are not declared in PeopleFragment, so they are
    // inherited; EventManager fills dataStore and AnalyticsManager fills networkMonitor.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    // busProvider is asked twice, here for eventBus and again for bus; whether both get the same
    // Bus depends on the provider's scope.
    instance.eventBus = busProvider.get();
    instance.dataRepository = dataRepositoryProvider.get();
    instance.jobDispatcher = jobDispatcherProvider.get();
    instance.bus = busProvider.get();
    instance.appStatus = cachePrefsProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    // PeopleDataSource fills categoryRepository, which the fragment uses both for the loader and
    // for getSubtitle.
    instance.categoryRepository = peopleDataSourceProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
    instance.bannerManager = bannerManagerProvider.get();
    instance.configStore = configStoreProvider.get();
    // PersonFilter fills personMapper, applied to each loaded list before display.
    instance.personMapper = personFilterProvider.get();
    // UIConfigManager fills userStore, and JobManager above fills analyticsTracker.
    instance.userStore = uiConfigProvider.get();
    instance.helloRepository = helloRepositoryProvider.get();
    instance.meetingsRepository = meetingRepositoryProvider.get();
    // HelloConfigProvider fills meetingsActions and HelloPresenter fills loginTracker, names that
    // differ from their types.
    instance.meetingsActions = helloConfigProviderProvider.get();
    instance.loginTracker = helloPresenterProvider.get();
  }

  /**
   * Static factory taking parameters in the constructor's order; each Provider has a distinct type
   * argument, so a swapped argument fails to compile.
   */
  public static MembersInjector<PeopleFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> busProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<SessionState> configStoreProvider,
      Provider<PersonFilter> personFilterProvider,
      Provider<UIConfigManager> uiConfigProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<HelloConfigProvider> helloConfigProviderProvider,
      Provider<HelloPresenter> helloPresenterProvider) {
    return new PeopleFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, busProvider, dataRepositoryProvider, jobDispatcherProvider, cachePrefsProvider, analyticsTrackerProvider, peopleDataSourceProvider, appExecutorsProvider, bannerManagerProvider, configStoreProvider, personFilterProvider, uiConfigProvider, helloRepositoryProvider, meetingRepositoryProvider, helloConfigProviderProvider, helloPresenterProvider);
  }
}
