/*
 * Dagger members injector that fills every injectable field of a HelloViewPagerFragment from
 * eleven providers. The constructor, usually reached through the static create factory, only
 * stores the providers. injectMembers then hands the ThemeManager provider to
 * BaseFragment_MembersInjector so the inherited field is set first, and assigns each remaining
 * field from one get() call on its provider. Field names in the fragment do not follow the
 * provider types, so go by the assignments: for example, dataStore receives the EventManager and
 * helloEvents receives the HelloPresenter.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.people.PeopleDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelloViewPagerFragment_MembersInjector implements MembersInjector<HelloViewPagerFragment> {
  
  /**
   * Not read directly in injectMembers; its value reaches the fragment only through
   * BaseFragment_MembersInjector.injectFields.
   */
  private final Provider<ThemeManager> connectionManagerProvider;

  private final Provider<EventManager> appContextProvider;

  private final Provider<AnalyticsManager> appSettingsProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<HelloRepository> repositoryProvider;

  private final Provider<MessageRepository> actionSourceProvider;

  private final Provider<HelloConfigProvider> sessionProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  private final Provider<SessionState> syncRepositoryProvider;

  private final Provider<PeopleDataSource> personRoleProvider;

  private final Provider<HelloPresenter> navigatorProvider;

  public HelloViewPagerFragment_MembersInjector(
      Provider<ThemeManager> connectionManagerProvider,
      Provider<EventManager> appContextProvider,
      Provider<AnalyticsManager> appSettingsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<HelloRepository> repositoryProvider,
      Provider<MessageRepository> actionSourceProvider,
      Provider<HelloConfigProvider> sessionProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<SessionState> syncRepositoryProvider,
      Provider<PeopleDataSource> personRoleProvider,
      Provider<HelloPresenter> navigatorProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails with a NullPointerException at its get() call inside injectMembers.
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;  
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;  
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert actionSourceProvider != null;
    this.actionSourceProvider = actionSourceProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert meetingRepositoryProvider != null;
    this.meetingRepositoryProvider = meetingRepositoryProvider;  
    assert syncRepositoryProvider != null;
    this.syncRepositoryProvider = syncRepositoryProvider;  
    assert personRoleProvider != null;
    this.personRoleProvider = personRoleProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type here would silently inject the wrong objects.
   */
  public static MembersInjector<HelloViewPagerFragment> create(
      Provider<ThemeManager> connectionManagerProvider,
      Provider<EventManager> appContextProvider,
      Provider<AnalyticsManager> appSettingsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<HelloRepository> repositoryProvider,
      Provider<MessageRepository> actionSourceProvider,
      Provider<HelloConfigProvider> sessionProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<SessionState> syncRepositoryProvider,
      Provider<PeopleDataSource> personRoleProvider,
      Provider<HelloPresenter> navigatorProvider) {  
    return new HelloViewPagerFragment_MembersInjector(
        connectionManagerProvider, 
        appContextProvider, 
        appSettingsProvider, 
        busProvider, 
        repositoryProvider, 
        actionSourceProvider, 
        sessionProvider, 
        meetingRepositoryProvider, 
        syncRepositoryProvider, 
        personRoleProvider, 
        navigatorProvider);
  }

  @Override
  public void injectMembers(HelloViewPagerFragment instance) {
    // An explicit check, so a null fragment fails with a clear message before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields, so the inherited state is already
    // present when the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectFields(instance, connectionManagerProvider);
    // Every injectMembers call runs get() on each provider again; whether the same object is
    // returned each time depends on how that provider was bound.
    instance.dataStore = appContextProvider.get();
    instance.networkMonitor = appSettingsProvider.get();
    instance.eventBus = busProvider.get();
    instance.helloRepository = repositoryProvider.get();
    instance.helloStore = actionSourceProvider.get();
    instance.helloConfig = sessionProvider.get();
    instance.meetingRepository = meetingRepositoryProvider.get();
    instance.loginManager = syncRepositoryProvider.get();
    instance.peopleRepository = personRoleProvider.get();
    // The HelloPresenter goes into the helloEvents field, the last of the ten direct assignments.
    instance.helloEvents = navigatorProvider.get();
  }
}
