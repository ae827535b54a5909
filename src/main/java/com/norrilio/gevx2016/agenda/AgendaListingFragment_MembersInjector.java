/*
 * Fills the dependency fields of an AgendaListingFragment from eleven javax.inject providers,
 * acting as Dagger's MembersInjector for that class. The providers are passed in once, through the
 * constructor or the static create factory, and kept in final fields, so one injector can serve
 * many fragment instances. Each injectMembers call reads the providers again. It first lets
 * BaseFragment_MembersInjector and BaseContentFragmentInjector fill the inherited fields, then
 * assigns the fields the fragment declares itself, keeping no state between calls.
 */
package com.norrilio.gevx2016.agenda;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgendaListingFragment_MembersInjector implements MembersInjector<AgendaListingFragment> {
  /**
   * Feeds only the BaseFragment_MembersInjector.injectFields helper, not a field of this fragment
   * directly.
   */
  private final Provider<ThemeManager> contextProvider;
  private final Provider<EventManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<JobDispatcher> presenterProvider;
  private final Provider<JobManager> trackerProvider;
  private final Provider<SessionSetRepository> sessionSetProvider;
  private final Provider<AgendaRepository> agendaRepositoryProvider;
  private final Provider<SessionState> sessionStateProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * as is and shows up as a NullPointerException on its first get() inside injectMembers.
   */
  public AgendaListingFragment_MembersInjector(Provider<ThemeManager> contextProvider,
      Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Bus> busProvider, Provider<BannerController> bannerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<JobDispatcher> presenterProvider,
      Provider<JobManager> trackerProvider, Provider<SessionSetRepository> sessionSetProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;  
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;  
    assert sessionSetProvider != null;
    this.sessionSetProvider = sessionSetProvider;  
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;  
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
  }

  /**
   * Forwards all eleven providers, in the same order, to the constructor and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<AgendaListingFragment> create(Provider<ThemeManager> contextProvider,
      Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Bus> busProvider, Provider<BannerController> bannerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<JobDispatcher> presenterProvider,
      Provider<JobManager> trackerProvider, Provider<SessionSetRepository> sessionSetProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {  
    return new AgendaListingFragment_MembersInjector(contextProvider, preferencesProvider, analyticsProvider, busProvider, bannerProvider, dataRepositoryProvider, presenterProvider, trackerProvider, sessionSetProvider, agendaRepositoryProvider, sessionStateProvider);
  }

  @Override
  public void injectMembers(AgendaListingFragment instance) {  
    // A null fragment is rejected before any provider is read, so no provider is asked for an
    // instance on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, the base fragment's and then the content fragment's,
    // before the fields this fragment declares. The helpers receive the provider itself rather
    // than a value taken from it.
    BaseFragment_MembersInjector.injectFields(instance, contextProvider);
    instance.dataStore = preferencesProvider.get();
    instance.networkMonitor = analyticsProvider.get();
    instance.eventBus = busProvider.get();
    // bannerProvider is read here through the helper and again for bannerManager below, so the
    // fragment holds two get() results from the same provider.
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    instance.engineClient = dataRepositoryProvider.get();
    // busProvider was already read for eventBus. ottoBus gets a second get() result, which is the
    // same object only if the Bus binding hands out a shared instance.
    instance.ottoBus = busProvider.get();
    instance.jobDispatcher = presenterProvider.get();
    instance.jobManager = trackerProvider.get();
    // The SessionSetRepository from sessionSetProvider is stored under the field name
    // sessionSetNavigator.
    instance.sessionSetNavigator = sessionSetProvider.get();
    instance.agendaRepository = agendaRepositoryProvider.get();
    instance.bannerManager = bannerProvider.get();
    instance.localStore = sessionStateProvider.get();
  }
}
