/*
 * Dagger members injector that fills a NotificationListFragment's fields from fourteen providers.
 * The providers are fixed at construction, either directly or through create. injectMembers then
 * sets the inherited fields, through the shared base injectors and three direct assignments, and
 * after them the fragment's own fields, calling get() on a provider each time it fills a field.
 * Whether repeated get() calls return one instance depends on how each provider is scoped.
 */
package com.norrilio.gevx2016.notification.ui;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.notification.presenter.NotificationView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationListFragmentInjector implements MembersInjector<NotificationListFragment> {
  /**
   * Each provider is read in injectMembers, and the mapping follows the type, not the name:
   * eventBusFieldProvider feeds the JobManager field bus, and eventBusProvider feeds the
   * AnalyticsManager field networkMonitor.
   */
  private final Provider<ThemeManager> userProvider;

  private final Provider<EventManager> headerProvider;

  private final Provider<AnalyticsManager> eventBusProvider;

  private final Provider<com.squareup.otto.Bus> squareBusProvider;

  private final Provider<BannerController> bannerProvider;

  private final Provider<com.norrilio.gevx2016.notification.NotificationContract> notificationServiceProvider;

  private final Provider<SessionState> userStoreProvider;

  private final Provider<HelloRepository> helloRepositoryProvider;

  private final Provider<com.path.android.jobqueue.JobManager> eventBusFieldProvider;

  private final Provider<NotificationView> notificationStoreProvider;

  private final Provider<UIConfigManager> settingsProvider;

  private final Provider<CachePrefs> sessionProvider;

  private final Provider<ResourceProvider> stringProvider;

  private final Provider<HelloConfigProvider> helloConfigProvider;

  public NotificationListFragmentInjector(
      Provider<ThemeManager> userProvider,
      Provider<EventManager> headerProvider,
      Provider<AnalyticsManager> eventBusProvider,
      Provider<com.squareup.otto.Bus> squareBusProvider,
      Provider<BannerController> bannerProvider,
      Provider<com.norrilio.gevx2016.notification.NotificationContract> notificationServiceProvider,
      Provider<SessionState> userStoreProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<com.path.android.jobqueue.JobManager> eventBusFieldProvider,
      Provider<NotificationView> notificationStoreProvider,
      Provider<UIConfigManager> settingsProvider,
      Provider<CachePrefs> sessionProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<HelloConfigProvider> helloConfigProvider) {
    // Java asserts run only when assertions are enabled; with them off, a null provider is stored
    // and fails later at get().
    assert userProvider != null;
    this.userProvider = userProvider;
    assert headerProvider != null;
    this.headerProvider = headerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert squareBusProvider != null;
    this.squareBusProvider = squareBusProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert notificationServiceProvider != null;
    this.notificationServiceProvider = notificationServiceProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert helloRepositoryProvider != null;
    this.helloRepositoryProvider = helloRepositoryProvider;
    assert eventBusFieldProvider != null;
    this.eventBusFieldProvider = eventBusFieldProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert helloConfigProvider != null;
    this.helloConfigProvider = helloConfigProvider;
  }

  /**
   * Returns the injector as a MembersInjector, passing the arguments to the constructor in the
   * same order.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider<ThemeManager> userProvider,
      Provider<EventManager> headerProvider,
      Provider<AnalyticsManager> eventBusProvider,
      Provider<com.squareup.otto.Bus> squareBusProvider,
      Provider<BannerController> bannerProvider,
      Provider<com.norrilio.gevx2016.notification.NotificationContract> notificationServiceProvider,
      Provider<SessionState> userStoreProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<com.path.android.jobqueue.JobManager> eventBusFieldProvider,
      Provider<NotificationView> notificationStoreProvider,
      Provider<UIConfigManager> settingsProvider,
      Provider<CachePrefs> sessionProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<HelloConfigProvider> helloConfigProvider) {
    return new NotificationListFragmentInjector(
        userProvider,
        headerProvider,
        eventBusProvider,
        squareBusProvider,
        bannerProvider,
        notificationServiceProvider,
        userStoreProvider,
        helloRepositoryProvider,
        eventBusFieldProvider,
        notificationStoreProvider,
        settingsProvider,
        sessionProvider,
        stringProvider,
        helloConfigProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // The explicit check gives a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ThemeManager provider goes to the shared base fragment injector, which sets the fields
    // it owns.
    BaseFragment_MembersInjector.injectFields(instance, userProvider);
    // These three inherited fields are assigned directly rather than through a base injector.
    instance.dataStore = headerProvider.get();
    instance.networkMonitor = eventBusProvider.get();
    instance.eventBus = squareBusProvider.get();
    // bannerProvider is read here through the base injector and again below for bannerManager, so
    // the two fields share an instance only if the provider is scoped.
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    // Every field assigned here must be set before NotificationListFragment.onCreate constructs
    // the presenter, which reads these values once.
    instance.notificationService = notificationServiceProvider.get();
    // userStore and helloRepository are used by resolveMeetingLink to find the signed-in user and
    // the hello behind a meeting or chat link.
    instance.userStore = userStoreProvider.get();
    instance.helloRepository = helloRepositoryProvider.get();
    // The JobManager is stored as bus, and the fragment queues resource-event jobs on it.
    instance.bus = eventBusFieldProvider.get();
    instance.bannerManager = bannerProvider.get();
    // The same NotificationView is handed to the presenter and used by the fragment for its done
    // callback.
    instance.notificationStore = notificationStoreProvider.get();
    instance.appSettings = settingsProvider.get();
    instance.sessionState = sessionProvider.get();
    // Read in onCreateView for the app name, so it must be set before the view is created.
    instance.stringResolver = stringProvider.get();
    // Read in resolveMeetingLink to check whether chat links become meeting links.
    instance.helloConfig = helloConfigProvider.get();
  }
}
