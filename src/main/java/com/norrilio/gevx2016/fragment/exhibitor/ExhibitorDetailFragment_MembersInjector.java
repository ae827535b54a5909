/*
 * A Dagger members injector that fills the fragment's injected fields from nine providers. create
 * only wraps the constructor. injectMembers first lets the base-class injector set the theme
 * field, then sets the inherited dataStore, networkMonitor and eventBus fields, and finally the
 * fields declared in the fragment. The injector holds no state besides its providers, so one
 * instance can inject many fragments.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.repository.Repository;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorDetailFragment_MembersInjector implements MembersInjector<ExhibitorDetailFragment> {
  private final Provider<ThemeManager> themeProvider;
  private final Provider<EventManager> urlResolverProvider;
  private final Provider<AnalyticsManager> userSessionProvider;
  private final Provider<Bus> busProvider;
  private final Provider<JobDispatcher> dataManagerProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<JobManager> analyticsProvider;
  private final Provider<Repository> companyRepositoryProvider;
  private final Provider<NotesRepository> notesRepositoryProvider;

  public ExhibitorDetailFragment_MembersInjector(Provider<ThemeManager> themeProvider, Provider<EventManager> urlResolverProvider, Provider<AnalyticsManager> userSessionProvider, Provider<Bus> busProvider, Provider<JobDispatcher> dataManagerProvider, Provider<BannerController> bannerManagerProvider, Provider<JobManager> analyticsProvider, Provider<Repository> companyRepositoryProvider, Provider<NotesRepository> notesRepositoryProvider) {  
    // These assert statements check only when JVM assertions are enabled; otherwise a null
    // provider is stored without complaint and fails later on get.
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
    assert notesRepositoryProvider != null;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  /**
   * A static factory that only forwards its nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<ExhibitorDetailFragment> create(Provider<ThemeManager> themeProvider, Provider<EventManager> urlResolverProvider, Provider<AnalyticsManager> userSessionProvider, Provider<Bus> busProvider, Provider<JobDispatcher> dataManagerProvider, Provider<BannerController> bannerManagerProvider, Provider<JobManager> analyticsProvider, Provider<Repository> companyRepositoryProvider, Provider<NotesRepository> notesRepositoryProvider) {  
      return new ExhibitorDetailFragment_MembersInjector(themeProvider, urlResolverProvider, userSessionProvider, busProvider, dataManagerProvider, bannerManagerProvider, analyticsProvider, companyRepositoryProvider, notesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExhibitorDetailFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, so the theme field is set before this class's own
    // assignments.
    BaseFragment_MembersInjector.injectFields(instance, themeProvider);
    // The same url resolver provider fills both dataStore and urlResolver, and the user session
    // provider fills both networkMonitor and userSession; each get call may hand back a separate
    // instance unless the binding is scoped.
    instance.dataStore = urlResolverProvider.get();
    instance.networkMonitor = userSessionProvider.get();
    // dataStore, networkMonitor and eventBus are not declared in ExhibitorDetailFragment, so they
    // are fields inherited from BaseFragment.
    instance.eventBus = busProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.bannerManager = bannerManagerProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
    instance.companyRepository = companyRepositoryProvider.get();
    // This is the second get on the user session provider in this method; the first filled
    // networkMonitor.
    instance.userSession = userSessionProvider.get();
    instance.notesRepository = notesRepositoryProvider.get();
    instance.urlResolver = urlResolverProvider.get();
  }
}
