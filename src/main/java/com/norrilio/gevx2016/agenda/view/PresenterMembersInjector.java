/*
 * Dagger members injector for AgendaPagerFragment. The base fragment dependencies are injected
 * first from appProvider, then the fragment's own fields are assigned from the other seven
 * providers. Several providers feed two fields each, and every assignment calls get separately.
 * Whether paired fields end up holding the same object therefore depends on the provider's
 * scoping. create is the static factory that builds the injector with all eight providers.
 */
package com.norrilio.gevx2016.agenda.view;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<AgendaPagerFragment> {
  private final Provider<ThemeManager> appProvider;

  private final Provider<EventManager> eventBusProvider;

  private final Provider<AnalyticsManager> settingsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AgendaRepository> repositoryProvider;

  private final Provider<SessionSetRepository> sessionSetProvider;

  private final Provider<AppExecutors> trackProvider;

  private final Provider<SessionState> bookmarkProvider;

  public PresenterMembersInjector(
      Provider<ThemeManager> appProvider,
      Provider<EventManager> eventBusProvider,
      Provider<AnalyticsManager> settingsProvider,
      Provider<Bus> busProvider,
      Provider<AgendaRepository> repositoryProvider,
      Provider<SessionSetRepository> sessionSetProvider,
      Provider<AppExecutors> trackProvider,
      Provider<SessionState> bookmarkProvider) {
    // Assertions run only with -ea; without them a null provider is kept and fails at injection
    // time.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionSetProvider != null;
    this.sessionSetProvider = sessionSetProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
    assert bookmarkProvider != null;
    this.bookmarkProvider = bookmarkProvider;
  }

  public static MembersInjector<AgendaPagerFragment> create(
      Provider<ThemeManager> appProvider,
      Provider<EventManager> eventBusProvider,
      Provider<AnalyticsManager> settingsProvider,
      Provider<Bus> busProvider,
      Provider<AgendaRepository> repositoryProvider,
      Provider<SessionSetRepository> sessionSetProvider,
      Provider<AppExecutors> trackProvider,
      Provider<SessionState> bookmarkProvider) {
    return new PresenterMembersInjector(
        appProvider,
        eventBusProvider,
        settingsProvider,
        busProvider,
        repositoryProvider,
        sessionSetProvider,
        trackProvider,
        bookmarkProvider);
  }

  @Override
  public void injectMembers(AgendaPagerFragment instance) {
    // The explicit null check reports the problem before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so they are in place before the fragment's own fields are
    // assigned.
    BaseFragment_MembersInjector.injectDependencies(
        instance,
        appProvider
    );
    // eventBusProvider supplies both dataStore and, further down, commonHelper.
    instance.dataStore = eventBusProvider.get();
    // settingsProvider supplies both networkMonitor and trackingContext.
    instance.networkMonitor = settingsProvider.get();
    // busProvider supplies both eventBus and bus.
    instance.eventBus = busProvider.get();
    // The presenter field receives the AgendaRepository from repositoryProvider.
    instance.presenter = repositoryProvider.get();
    instance.commonHelper = eventBusProvider.get();
    instance.sessionSetRepository = sessionSetProvider.get();
    instance.trackingContext = settingsProvider.get();
    // trackProvider yields the AppExecutors instance, and bookmarkProvider below yields the
    // SessionState stored in authSession.
    instance.executors = trackProvider.get();
    instance.bus = busProvider.get();
    instance.authSession = bookmarkProvider.get();
  }
}
