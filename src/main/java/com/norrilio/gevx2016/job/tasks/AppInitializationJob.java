/*
 * Runs the app's start-up sequence for one event on the job queue and reports a single
 * MenuInitResult to subscribers through the Otto bus. onRun fetches the event config first, then
 * the menus, and stops early by posting a result when either fails or when both are unpublished.
 * Only after both pass does it fill the rate settings, featured items and bookmark hook, and it
 * then checks the private-app state to choose the status it posts. Every step after the config
 * depends on cache state or on the config result, so the order of calls inside onRun matters.
 * IOExceptions from the blocking Retrofit calls leave onRun and go to shouldReRunOnThrowable, and
 * onCancel posts a FAIL result so subscribers still get an answer.
 */
package com.norrilio.gevx2016.job.tasks;

import android.content.Context;
import android.graphics.Bitmap;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.activity.exceptions.NoMenuItemsException;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.events.FeaturedItemsResponseWrapper;
import com.norrilio.gevx2016.menu.MenuInitResult;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class AppInitializationJob extends BaseJob {
    /**
     * Every injected field is transient, so a persisted job stores only eventId. inject() must
     * refill these fields before onRun reads any of them.
     */
    @Inject
    transient ApiService apiService;

    @Inject
    transient HeaderInterceptor apiClient;

    @Inject
    transient Bus bus;

    @Inject
    transient CachePrefs cache;

    @Inject
    transient ThemeManager eventStore;

    @Inject
    transient Context context;

    @Inject
    transient AgendaRepository bookmarks;

    @Inject
    transient PrivateAppRepository privateAppRepository;

    @Inject
    transient SessionSetRepository sessionSetManager;

    @Inject
    transient JobDispatcher featuredItemsStore;

    @Inject
    transient SessionState bookmarkStore;

    @Inject
    transient EventManager eventSettings;

    /**
     * Event key sent with every API request this job makes and passed to the bookmark action. As a
     * non-transient field it survives persistence.
     */
    private String eventId;


    public AppInitializationJob(String eventId) {
        // Priority 1, grouped under one name so queued instances of this job run one at a time,
        // and persisted so the queue keeps the job across restarts. No network requirement is set,
        // so the queue may start the job while offline, and the first execute() call may then
        // throw into the retry logic.
        super(new Params(1)
                .groupBy("AppInitializationJob")
                .persist());
        this.eventId = eventId;
    }

    // No setup needed.
    @Override
    public void onAdded() {

    }

    // Loads the event config, menus and private app state, then posts the result.
    @Override
    public void onRun() throws IOException {
        Logger.log("INIT_JOB", "starting.........................");
        Logger.log("INIT_JOB", "event config");

        // The config must come first: fetchEventConfig stores the event id and config in
        // EventManager, the cache and ThemeManager, and its status decides every later branch.
        MenuInitResult eventConfigResult = fetchEventConfig();
        // The config status goes to the injected EventManager before any branch, so EventManager
        // receives FAIL and EVENT_NOT_PUBLISHED as well as SUCCESS.
        eventSettings.setListener(eventConfigResult.getStatus());
        if (!(eventConfigResult.getStatus() == MenuInitResult.MenuInitStatus.FAIL)) {
            Logger.log("INIT_JOB", "menus config");
            MenuInitResult menuResult = fetchMenus();
            // A menu failure is posted as its own MenuInitResult, not merged into the config
            // result.
            if (menuResult.getStatus() == MenuInitResult.MenuInitStatus.FAIL) {
                bus.post(menuResult);
                return;
            }
            // Example: a config status of "draft" gives EVENT_NOT_PUBLISHED, and if the menus are
            // also MENUS_NOT_PUBLISHED, that result is posted and the job ends. If only one of the
            // two is unpublished, the flow falls through, the status is overridden to SUCCESS, and
            // start-up continues.
            if (eventConfigResult.getStatus() == MenuInitResult.MenuInitStatus.EVENT_NOT_PUBLISHED &&
                    menuResult.getStatus() == MenuInitResult.MenuInitStatus.MENUS_NOT_PUBLISHED) {

                bus.post(eventConfigResult);
                return;
            }
            // From here on, the shared result starts as SUCCESS, and later branches may still
            // downgrade it to FAIL before it is posted.
            eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.SUCCESS);

        } else {
            bus.post(eventConfigResult);
            return;
        }
        // Runs only after the config and the menus pass, and fetches only when no rate settings
        // are cached.
        syncRateSettings();

        Logger.log("INIT_JOB", "set has cache true");
        // The flag is set before the optional steps below, so an IOException thrown by those steps
        // still leaves it true on the way to a retry.
        cache.setHasCache(true);

        // Featured items are fetched only when none are cached. An unsuccessful fetch saves
        // nothing, so a later run tries again.
        if (cache.getFeaturedItems() == null) {
            Logger.log("INIT_JOB", "populate featured items");
            loadFeaturedItems();
        }

        // Bookmark sync is attempted only when a Cognito session is cached, and syncBookmarks also
        // requires a user in SessionState.
        if (cache.getCognitoSession() != null) {
            Logger.log("INIT_JOB", "sync bookmarks");
            syncBookmarks();
        }

        // Blocking call. An IOException here leaves onRun after the config, menu and cache steps
        // have already run, so a retry repeats them.
        retrofit2.Response<PrivateAppResponse> privateAppResponse = apiService.getPrivateApp(eventId).execute();
        if (privateAppResponse.isSuccessful()) {
            // A successful response with a disabled private app posts SUCCESS at once, with that
            // response body attached.
            if (!privateAppResponse.body().isEnabled()) {
                eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.SUCCESS);
                eventConfigResult.setPrivateApp(privateAppResponse.body());
                bus.post(eventConfigResult);
                Logger.log("INIT_JOB", "Done getting private app response: DISABLED: Start app");

            } else if (eventConfigResult.getStatus() == MenuInitResult.MenuInitStatus.SUCCESS) {
                Logger.log("INIT_JOB", "get private apps");
                Logger.log("PRIVATE_APP_DEBUG", "getPrivateApp");
                // The result is posted from the callback, after onRun() has already returned. onEmpty
                // posts nothing, so in that case no result reaches the bus.
                privateAppRepository.fetchPrivateApp(false, UUID.randomUUID().toString(), new PrivateAppRepository.DataCallback<PrivateAppResponse>() {
                    @Override
                    public void onSuccess(PrivateAppResponse data) {

                        eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.SUCCESS);
                        eventConfigResult.setPrivateApp(privateAppResponse.body());
                        bus.post(eventConfigResult);
                    }

                    @Override
                    public void onEmpty() {
                        eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.SUCCESS);
                        eventConfigResult.setPrivateApp(privateAppResponse.body());
                        bus.post(eventConfigResult);
                    }

                    @Override
                    public void onError(Exception e) {
                        // A repository error downgrades the result to FAIL and falls back to the
                        // private app held in CachePrefs, the same shape the other failure posts
                        // in this job use.
                        eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.FAIL);
                        eventConfigResult.setPrivateApp(CachePrefs.requireInstance().getPrivateApp());
                        bus.post(eventConfigResult);
                    }
                });
            } else {
                eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.FAIL);
                eventConfigResult.setPrivateApp(CachePrefs.requireInstance().getPrivateApp());
                bus.post(eventConfigResult);
            }
        } else {
            // Any unsuccessful private-app response, whatever its code, ends in FAIL with the
            // cached private app attached.
            eventConfigResult.setStatus(MenuInitResult.MenuInitStatus.FAIL);
            eventConfigResult.setPrivateApp(CachePrefs.requireInstance().getPrivateApp());
            bus.post(eventConfigResult);
        }

    }

    /**
     * Fetches rate settings only when the cache holds none. It stores them only if the response is
     * successful and its body is a non-empty list, and otherwise returns silently with the cache
     * left empty. An IOException from execute propagates to onRun.
     */
    private void syncRateSettings() throws IOException {
        if (Validator.isEmptyCollection(cache.getRateSettings())) {
            retrofit2.Response<List<RateSettingsResponse>> response = apiService.getRateSettings(eventId).execute();
            if (response != null && response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                cache.saveRateSettings(response.body());
            }
        }
    }

    /**
     * Fetches the featured items, saves whatever list a successful response carries, and warms the
     * image caches with the first item's banner. Nothing is cached when the response is
     * unsuccessful.
     */
    private void loadFeaturedItems() throws IOException {
        retrofit2.Response<List<FeaturedItem>> response = apiService.getFeatureds(eventId).execute();
        if (response != null && response.isSuccessful()) {
            FeaturedItemsResponseWrapper featuredResult = new FeaturedItemsResponseWrapper(response.body(), ResponseStatus.SUCCESS);
            List<FeaturedItem> list = featuredResult.getItems();
            CachePrefs.requireInstance().saveFeaturedItems(featuredResult.getItems());
            if (list != null && list.size() >= 1) {
                // loadImageSync blocks the job thread until the banner loads. The bitmap is then
                // put in both the memory cache and the disk cache under its banner URL, and this
                // step is skipped when loading returns null.
                Bitmap bitmap = ImageLoader.getInstance().loadImageSync(list.get(0).getBanner());
                if (bitmap != null) {
                    ImageLoader.getInstance().getMemoryCache().put(list.get(0).getBanner(), bitmap);
                    ImageLoader.getInstance().getDiskCache().save(list.get(0).getBanner(), bitmap);
                }
            }
        }
    }

    /**
     * Returns FAIL for an unsuccessful response. Otherwise processMenus decides the status from
     * the menu list.
     */
    private MenuInitResult fetchMenus() throws IOException {
        MenuInitResult menuResult;
        retrofit2.Response<ArrayList<MenusResponse>> response = apiService.getMenus(eventId).execute();
        if (response == null || !response.isSuccessful()) {
            // If response is null, calling response.errorBody() here throws before FAIL is returned.
            Logger.log("Menu response error:", response.errorBody());
            return new MenuInitResult(MenuInitResult.MenuInitStatus.FAIL);
        } else {
            menuResult = processMenus(response.body());
        }

        return menuResult;
    }

    /**
     * Hands the menus to MenuManager.initialize and passes on whatever result it returns, such as
     * the MENUS_NOT_PUBLISHED status that onRun checks. IllegalStateException and
     * NoMenuItemsException both become FAIL, while other exceptions propagate.
     */
    private MenuInitResult processMenus(List<MenusResponse> menus) {

        MenuInitResult menuResult;
        try {
            menuResult = MenuManager.initialize(getApplicationContext(), menus);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            menuResult = new MenuInitResult(MenuInitResult.MenuInitStatus.FAIL);
        } catch (NoMenuItemsException e) {
            e.printStackTrace();
            menuResult = new MenuInitResult(MenuInitResult.MenuInitStatus.FAIL);
        }

        return menuResult;
    }

    /**
     * On success, fills unset config values with defaults, then pushes the config into
     * EventManager, the color cache and ThemeManager, in that order. These stores are updated even
     * when the event turns out to be a draft.
     */
    private MenuInitResult fetchEventConfig() throws IOException {
        retrofit2.Response<EventDetail> response = apiService.getEventConfig(eventId).execute();
        MenuInitResult eventConfigResult;
        if (response != null && response.isSuccessful()) {
            EventDetail config = response.body();
            config.applyDefaultOnNull(context);
            EventManager.getInstance().setEventId(config.getId());
            EventManager.getInstance().applyEventConfig(config);
            cache.saveColorConfig(config);
            eventStore.setEventConfig(config);
            // The comparison ignores case: "draft" or "DRAFT" gives EVENT_NOT_PUBLISHED, and any
            // other value, such as "published", gives SUCCESS.
            eventConfigResult = config.getStatus().equalsIgnoreCase("draft") ?
                    new MenuInitResult(MenuInitResult.MenuInitStatus.EVENT_NOT_PUBLISHED) :
                    new MenuInitResult(MenuInitResult.MenuInitStatus.SUCCESS);
        } else {
            eventConfigResult = new MenuInitResult(MenuInitResult.MenuInitStatus.FAIL);
        }
        return eventConfigResult;
    }

    /**
     * Only registers a callback on AgendaRepository, and only when SessionState has a user. The
     * bookmark action for eventId runs later, when the repository calls onDone, and a failure of
     * that action is ignored.
     */
    private void syncBookmarks() {
        Logger.log("AppInitializationJob", "syncBookmarks: ");

        if (bookmarkStore.getUser() != null) {
            bookmarks.setCallback(new AgendaRepository.Callback() {
                @Override
                public void onDone() {
                    Logger.log("AppInitializationJob", "onDoneAttempts: ");
                    bookmarks.setBookmarkAction(eventId, new AgendaRepository.ActionCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.log("AppInitializationJob", "onUpdated: ");
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                }
            });
        }
    }

    // Posts a failure result.
    @Override
    protected void onCancel() {

        // Builds a fresh FAIL result with the cached private app, matching onRun's failure posts,
        // so subscribers waiting on start-up still get an answer after the job is cancelled.
        MenuInitResult result = new MenuInitResult(MenuInitResult.MenuInitStatus.FAIL);
        result.setPrivateApp(CachePrefs.requireInstance().getPrivateApp());
        bus.post(result);

    }

    // Decides whether a failed run is retried.
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries only when shouldRetry(throwable) accepts the error, with a 1000 ms base delay scaled by
        // runCount. Otherwise it cancels.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    // Retry limit.
    @Override
    protected int getRetryLimit() {
        // With a limit of 1 the job gets a single run, so a throw from onRun leads to onCancel
        // rather than a second attempt.
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // super.inject runs first so the base job's members are set, and then the component fills
        // this class's transient fields.
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
