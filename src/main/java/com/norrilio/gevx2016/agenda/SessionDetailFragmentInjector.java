/*
 * Fills the injected fields of a SessionDetailFragment from javax.inject providers through
 * Dagger's MembersInjector interface. create or the constructor stores thirteen providers;
 * injectMembers delegates to injectFragment. That method first lets BaseFragment_MembersInjector
 * fill the base fields from the theme provider, then assigns each remaining field with its own
 * get() call. Several providers feed more than one field: the event bus provider fills eventBus
 * and bus, the EventManager provider fills dataStore and accountManager, and the AnalyticsManager
 * provider fills networkMonitor and settings.
 */
package com.norrilio.gevx2016.agenda;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

public final class SessionDetailFragmentInjector implements dagger.MembersInjector<SessionDetailFragment> {
  /**
   * Providers are kept rather than their values, so every injection asks each provider again for
   * an instance.
   */
  private final javax.inject.Provider<ThemeManager> themeProvider;
  private final javax.inject.Provider<EventManager> preferencesProvider;
  private final javax.inject.Provider<AnalyticsManager> bundleProvider;
  private final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;
  private final javax.inject.Provider<ApiService> apiProvider;
  private final javax.inject.Provider<AgendaRepository> agendaPresenterProvider;
  private final javax.inject.Provider<RateSessionRepository> rateSessionPresenterProvider;
  private final javax.inject.Provider<NotesRepository> addNotesPresenterProvider;
  private final javax.inject.Provider<PeopleDataSource> peopleProvider;
  private final javax.inject.Provider<com.path.android.jobqueue.JobManager> trackerProvider;
  private final javax.inject.Provider<SessionSetRepository> sessionSetProvider;
  private final javax.inject.Provider<SessionState> bookmarkProvider;
  private final javax.inject.Provider<BannerController> bannerProvider;

  public SessionDetailFragmentInjector(
      javax.inject.Provider<ThemeManager> themeProvider,
      javax.inject.Provider<EventManager> preferencesProvider,
      javax.inject.Provider<AnalyticsManager> bundleProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider,
      javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<AgendaRepository> agendaPresenterProvider,
      javax.inject.Provider<RateSessionRepository> rateSessionPresenterProvider,
      javax.inject.Provider<NotesRepository> addNotesPresenterProvider,
      javax.inject.Provider<PeopleDataSource> peopleProvider,
      javax.inject.Provider<com.path.android.jobqueue.JobManager> trackerProvider,
      javax.inject.Provider<SessionSetRepository> sessionSetProvider,
      javax.inject.Provider<SessionState> bookmarkProvider,
      javax.inject.Provider<BannerController> bannerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later on its first get().
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bundleProvider != null;
    this.bundleProvider = bundleProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert agendaPresenterProvider != null;
    this.agendaPresenterProvider = agendaPresenterProvider;
    assert rateSessionPresenterProvider != null;
    this.rateSessionPresenterProvider = rateSessionPresenterProvider;
    assert addNotesPresenterProvider != null;
    this.addNotesPresenterProvider = addNotesPresenterProvider;
    assert peopleProvider != null;
    this.peopleProvider = peopleProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert sessionSetProvider != null;
    this.sessionSetProvider = sessionSetProvider;
    assert bookmarkProvider != null;
    this.bookmarkProvider = bookmarkProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; arguments pass through to the
   * constructor in the same order, so callers must keep that order.
   */
  public static dagger.MembersInjector<SessionDetailFragment> create(
      javax.inject.Provider<ThemeManager> themeProvider,
      javax.inject.Provider<EventManager> preferencesProvider,
      javax.inject.Provider<AnalyticsManager> bundleProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider,
      javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<AgendaRepository> agendaPresenterProvider,
      javax.inject.Provider<RateSessionRepository> rateSessionPresenterProvider,
      javax.inject.Provider<NotesRepository> addNotesPresenterProvider,
      javax.inject.Provider<PeopleDataSource> peopleProvider,
      javax.inject.Provider<com.path.android.jobqueue.JobManager> trackerProvider,
      javax.inject.Provider<SessionSetRepository> sessionSetProvider,
      javax.inject.Provider<SessionState> bookmarkProvider,
      javax.inject.Provider<BannerController> bannerProvider) {  
    return new SessionDetailFragmentInjector(
        themeProvider,
        preferencesProvider,
        bundleProvider,
        eventBusProvider,
        apiProvider,
        agendaPresenterProvider,
        rateSessionPresenterProvider,
        addNotesPresenterProvider,
        peopleProvider,
        trackerProvider,
        sessionSetProvider,
        bookmarkProvider,
        bannerProvider);
  }

  @Override
  public void injectMembers(SessionDetailFragment instance) {  
    // Dagger's entry point; all the work happens in injectFragment, which can also be called
    // directly.
    injectFragment(instance);
  }

  public void injectFragment(SessionDetailFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment fields are filled from the theme provider before any field of this fragment is
    // set.
    BaseFragment_MembersInjector.injectFields(instance,
            themeProvider);  instance.dataStore = preferencesProvider.get();
    // networkMonitor and settings both come from the AnalyticsManager provider through separate
    // get() calls; whether they share one instance depends on that provider's scope.
    instance.networkMonitor = bundleProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.apiService = apiProvider.get();
    instance.sessionRepository = agendaPresenterProvider.get();
    instance.ratingStore = rateSessionPresenterProvider.get();
    instance.notesStore = addNotesPresenterProvider.get();
    // A second get() on the event bus provider; eventBus and bus hold the same object only if that
    // provider returns a shared instance.
    instance.bus = eventBusProvider.get();
    instance.personManager = peopleProvider.get();
    instance.settings = bundleProvider.get();
    // analyticsTracker receives whatever the JobManager provider returns.
    instance.analyticsTracker = trackerProvider.get();
    // accountManager makes a second request to the EventManager provider that already filled
    // dataStore.
    instance.accountManager = preferencesProvider.get();
    instance.sessionSetManager = sessionSetProvider.get();
    instance.userSession = bookmarkProvider.get();
    instance.bannerManager = bannerProvider.get();
  }
}
