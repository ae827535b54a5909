/*
 * Fills a MessageListFragment's injected fields from fourteen providers. The constructor and
 * create store the providers in one positional order; injectMembers first lets
 * BaseFragment_MembersInjector fill the base-class fields from navigatorProvider, then reads one
 * value from each remaining provider into a field. Field names and provider names do not line up,
 * so the mapping is fixed only by the assignments in injectMembers, and busProvider is read twice
 * to fill both eventBus and bus.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  /**
   * Each provider is final and set once in the constructor; whether get() returns a new or a
   * shared instance depends on the provider's binding.
   */
  private final Provider<ThemeManager> navigatorProvider;
  private final Provider<EventManager> networkMonitorProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<PeopleDataSource> personDirectoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<HelloRepository> helloServiceProvider;
  private final Provider<SessionState> accountManagerProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<JobDispatcher> trackerProvider;
  private final Provider<CounterStore> appSettingsProvider;
  private final Provider<AppExecutors> loggerProvider;
  private final Provider<HelloPresenter> messageEventSourceProvider;
  private final Provider<HelloConfigProvider> messageCacheProvider;

  public MessageListFragment_MembersInjector(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> networkMonitorProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<PeopleDataSource> personDirectoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<HelloRepository> helloServiceProvider,
      Provider<SessionState> accountManagerProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<JobDispatcher> trackerProvider,
      Provider<CounterStore> appSettingsProvider,
      Provider<AppExecutors> loggerProvider,
      Provider<HelloPresenter> messageEventSourceProvider,
      Provider<HelloConfigProvider> messageCacheProvider) {
    // Java assertions run only when enabled, so with them off a null provider is stored and fails
    // later at its get() call in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert personDirectoryProvider != null;
    this.personDirectoryProvider = personDirectoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert helloServiceProvider != null;
    this.helloServiceProvider = helloServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert messageEventSourceProvider != null;
    this.messageEventSourceProvider = messageEventSourceProvider;
    assert messageCacheProvider != null;
    this.messageCacheProvider = messageCacheProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order; keep both parameter lists and
   * the fields in step when a dependency is added.
   */
  public static MembersInjector<MessageListFragment> create(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> networkMonitorProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<PeopleDataSource> personDirectoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<HelloRepository> helloServiceProvider,
      Provider<SessionState> accountManagerProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<JobDispatcher> trackerProvider,
      Provider<CounterStore> appSettingsProvider,
      Provider<AppExecutors> loggerProvider,
      Provider<HelloPresenter> messageEventSourceProvider,
      Provider<HelloConfigProvider> messageCacheProvider) {
    return new MessageListFragment_MembersInjector(
        navigatorProvider,
        networkMonitorProvider,
        preferencesProvider,
        busProvider,
        personDirectoryProvider,
        messageRepositoryProvider,
        helloServiceProvider,
        accountManagerProvider,
        bannerManagerProvider,
        trackerProvider,
        appSettingsProvider,
        loggerProvider,
        messageEventSourceProvider,
        messageCacheProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, from navigatorProvider only; the other thirteen
    // providers feed the assignments below.
    BaseFragment_MembersInjector.injectFields(instance, navigatorProvider);
    // Values go by provider type, not by field name: dataStore gets the EventManager and
    // networkMonitor the AnalyticsManager.
    instance.dataStore = networkMonitorProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    // eventBus and bus each get their own busProvider.get() result; they are one object only if
    // the binding yields a shared instance.
    instance.eventBus = busProvider.get();
    instance.bus = busProvider.get();
    instance.peopleDataSource = personDirectoryProvider.get();
    // chatService receives the MessageRepository, and helloStore below receives the
    // HelloPresenter, the type ChatPresenter uses as its message event source.
    instance.chatService = messageRepositoryProvider.get();
    instance.helloRepository = helloServiceProvider.get();
    instance.currentUserProvider = accountManagerProvider.get();
    instance.bannerManager = bannerManagerProvider.get();
    // messageLogger, configStore and preferenceStore take the JobDispatcher, CounterStore and
    // AppExecutors, in that order.
    instance.messageLogger = trackerProvider.get();
    instance.configStore = appSettingsProvider.get();
    instance.preferenceStore = loggerProvider.get();
    instance.helloStore = messageEventSourceProvider.get();
    instance.helloConfigStore = messageCacheProvider.get();
  }
}
