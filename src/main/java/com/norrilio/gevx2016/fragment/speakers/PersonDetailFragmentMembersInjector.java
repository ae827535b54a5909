/*
 * A Dagger `MembersInjector` that fills the dependency fields of `PersonDetailFragment`. It holds
 * 18 `Provider`s, given through the constructor or the `create` factory in the same positional
 * order. `injectFields` first lets `BaseFragment_MembersInjector` inject the base fields using the
 * `ThemeManager` provider. It then assigns each subclass field from one provider's `get()`. Some
 * providers feed more than one field, and each `get()` call can return a separate instance unless
 * that binding is scoped.
 */
package com.norrilio.gevx2016.fragment.speakers;

import dagger.MembersInjector;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Each field is the provider for the dependency of the same type, stored under the name it was
 * given in the constructor, which does not always match the field it ends up filling.
 */
public final class PersonDetailFragmentMembersInjector implements MembersInjector<PersonDetailFragment> {

    private final Provider<ThemeManager> themeManager;
    private final Provider<EventManager> eventManager;
    private final Provider<AnalyticsManager> analyticsManager;
    private final Provider<Bus> eventBus;
    private final Provider<DataRepository> dataRepository;
    private final Provider<JobDispatcher> jobDispatcher;
    private final Provider<RateSessionRepository> rateSessionPresenter;
    private final Provider<PeopleDataSource> peopleDataSource;
    private final Provider<NotesRepository> notesRepository;
    private final Provider<JobManager> analyticsTracker;
    private final Provider<SessionSetRepository> sessionSetRepository;
    private final Provider<HelloRepository> helloRepository;
    private final Provider<MeetingRepository> meetingRepository;
    private final Provider<NotificationContract> notificationContract;
    private final Provider<SessionState> sessionState;
    private final Provider<BannerController> bannerController;
    private final Provider<HelloPresenter> helloPresenter;
    private final Provider<HelloConfigProvider> helloConfigProvider;

    /**
     * All 18 parameters have distinct `Provider` types, so a caller that misorders them fails to
     * compile rather than wiring the wrong dependency.
     */
    public PersonDetailFragmentMembersInjector(Provider<ThemeManager> themeManager,
                                               Provider<EventManager> eventManager, Provider<AnalyticsManager> analyticsManager,
                                               Provider<Bus> eventBus, Provider<DataRepository> dataRepository,
                                               Provider<JobDispatcher> jobDispatcher, Provider<RateSessionRepository> rateSessionPresenter,
                                               Provider<PeopleDataSource> peopleDataSource, Provider<NotesRepository> notesRepository,
                                               Provider<JobManager> analyticsTracker, Provider<SessionSetRepository> sessionSetRepository,
                                               Provider<HelloRepository> helloRepository, Provider<MeetingRepository> meetingRepository,
                                               Provider<NotificationContract> notificationContract, Provider<SessionState> sessionState,
                                               Provider<BannerController> bannerController, Provider<HelloPresenter> helloPresenter,
                                               Provider<HelloConfigProvider> helloConfigProvider) {

        // Java `assert` statements only check when assertions are enabled at run time. Otherwise a
        // null provider is stored and fails later, on its first `get()` in `injectFields`.
        assert themeManager != null;
        this.themeManager = themeManager;
        assert eventManager != null;
        this.eventManager = eventManager;
        assert analyticsManager != null;
        this.analyticsManager = analyticsManager;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert dataRepository != null;
        this.dataRepository = dataRepository;
        assert jobDispatcher != null;
        this.jobDispatcher = jobDispatcher;
        assert rateSessionPresenter != null;
        this.rateSessionPresenter = rateSessionPresenter;
        assert peopleDataSource != null;
        this.peopleDataSource = peopleDataSource;
        assert notesRepository != null;
        this.notesRepository = notesRepository;
        assert analyticsTracker != null;
        this.analyticsTracker = analyticsTracker;
        assert sessionSetRepository != null;
        this.sessionSetRepository = sessionSetRepository;

        assert helloRepository != null;
        this.helloRepository = helloRepository;
        assert meetingRepository != null;
        this.meetingRepository = meetingRepository;
        assert notificationContract != null;
        this.notificationContract = notificationContract;
        assert sessionState != null;
        this.sessionState = sessionState;
        assert bannerController != null;
        this.bannerController = bannerController;
        assert helloPresenter != null;
        this.helloPresenter = helloPresenter;
        assert helloConfigProvider != null;
        this.helloConfigProvider = helloConfigProvider;
    }

    /**
     * Forwards every provider to the constructor unchanged and in the same order, giving callers a
     * static factory in the shape Dagger uses.
     */
    public static MembersInjector<PersonDetailFragment> create(
            Provider<ThemeManager> themeManager,
            Provider<EventManager> eventManager,
            Provider<AnalyticsManager> analyticsManager,
            Provider<Bus> eventBus,
            Provider<DataRepository> dataRepository,
            Provider<JobDispatcher> jobDispatcher,
            Provider<RateSessionRepository> rateSessionPresenter,
            Provider<PeopleDataSource> peopleDataSource,
            Provider<NotesRepository> notesRepository,
            Provider<JobManager> analyticsTracker,
            Provider<SessionSetRepository> sessionSetRepository, Provider<HelloRepository> helloRepository,
            Provider<MeetingRepository> meetingRepository,
            Provider<NotificationContract> notificationContract, Provider<SessionState> sessionState,
            Provider<BannerController> bannerController, Provider<HelloPresenter> helloPresenter,
            Provider<HelloConfigProvider> helloConfigProvider) {
        return new PersonDetailFragmentMembersInjector(themeManager, eventManager,
                analyticsManager, eventBus, dataRepository, jobDispatcher,
                rateSessionPresenter, peopleDataSource, notesRepository, analyticsTracker,
                sessionSetRepository, helloRepository,
                meetingRepository, notificationContract, sessionState,
                bannerController, helloPresenter, helloConfigProvider
        );
    }

    @Override
    public void injectMembers(PersonDetailFragment instance) {
        // Dagger calls this entry point. All the work is in `injectFields`, which can also be
        // called directly.
        injectFields(instance);
    }

    public void injectFields(PersonDetailFragment instance) {
        // Injection stops at once on a null fragment, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before the subclass fields, so any base field that a
        // later line also sets ends up holding the later value.
        BaseFragment_MembersInjector.injectFields(instance, this.themeManager);

        // `dataStore` and, further down, `settings` both come from the `EventManager` provider,
        // through two separate `get()` calls.
        instance.dataStore = this.eventManager.get();
         // `networkMonitor` and, further down, `configProvider` both come from the
         // `AnalyticsManager` provider.
         instance.networkMonitor =this.analyticsManager.get();
        // The Bus provider feeds both this eventBus and the hidden BaseFragment one.
        instance.eventBus=  this.eventBus.get();
        // `engine` takes the `DataRepository` and `dataSource` takes the `JobDispatcher`, so field
        // names here do not indicate which type they hold.
        instance.engine=this.dataRepository.get();
        instance.dataSource=this.jobDispatcher.get();
        // ratingRepository is filled from the RateSessionRepository provider.
        instance.ratingRepository =this.rateSessionPresenter.get();

        instance.peopleRepository = this.peopleDataSource.get();
        instance.notesRepository = this.notesRepository.get();
        // The `JobManager` provider, stored as `analyticsTracker`, fills `tracker`.
        instance.tracker = this.analyticsTracker.get();
        instance.configProvider =this.analyticsManager.get();
        instance.sessionSetRepository = this.sessionSetRepository.get();
        instance.settings =this.eventManager.get();
        // The hello and meeting repositories are injected into fields named as managers.
        instance.helloManager =this.helloRepository.get();
        instance.meetingManager =this.meetingRepository.get();
        instance.notificationManager = this.notificationContract.get();
        // `userManager` receives the `SessionState`.
        instance.userManager = this.sessionState.get();
        ((BaseFragment) instance).eventBus = this.eventBus.get();
        // The remaining fields take the banner controller and the hello presenter and config
        // provider, each from its own provider.
        instance.bannerManager = this.bannerController.get();
        instance.helloUpdateNotifier = this.helloPresenter.get();
        instance.helloConfigProvider = this.helloConfigProvider.get();
    }

}
