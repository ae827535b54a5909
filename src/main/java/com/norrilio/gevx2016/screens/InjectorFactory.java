/*
 * Fills a SessionScreen's agenda repository, analytics and scope fields from three providers,
 * calling each provider once per injection. The factory method returns it typed as a SessionScreen
 * members injector. The raw injectMembers casts its argument, so passing any other type throws
 * ClassCastException.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InjectorFactory implements MembersInjector {
  private final Provider<AgendaRepository> agendaProvider;
  private final Provider<AnalyticsManager> commonProvider;
  private final Provider<ScreenTracker> dataProvider;

  public InjectorFactory(Provider<AgendaRepository> agendaProvider, Provider<AnalyticsManager> commonProvider, Provider<ScreenTracker> dataProvider) {
  
    // The asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails later at injection.
    assert agendaProvider != null;
    this.agendaProvider = agendaProvider;
  
    assert commonProvider != null;
    this.commonProvider = commonProvider;
  
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SessionScreen> create(Provider<AgendaRepository> agendaProvider, Provider<AnalyticsManager> commonProvider, Provider<ScreenTracker> dataProvider) {  
    return new InjectorFactory(agendaProvider, commonProvider, dataProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((SessionScreen) instance);
  }
  
  public void injectFields(SessionScreen instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.agendaRepository = this.agendaProvider.get();
    instance.analytics = this.commonProvider.get();
    instance.scope = this.dataProvider.get();
  }
}
