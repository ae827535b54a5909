package com.norrilio.gevx2016.hello.presenter;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * Serves the event's hello config from the cache and fetches it once when none is stored, from its
 * creation on (the first screen's injection), so the networking screen opens with it; until then
 * hellos count as disabled.
 */
public class DefaultHelloConfigProvider implements HelloConfigProvider {

    JobDispatcher jobDispatcher;

    Bus bus;

    CachePrefs cachePrefs;

    AppExecutors executors;

    private HelloConfig config;

    private boolean requested = false;

    public DefaultHelloConfigProvider(AppComponent component) {
        component.inject(this);
        bus.register(this);
        getConfig();
    }

    @Override
    public HelloConfig getConfig() {
        if (config == null) {
            config = cachePrefs.getHelloConfig();
        }
        if (config != null) {
            return config;
        }
        String eventId = EventManager.getInstance().getEventId();
        if (!requested && !Validator.isBlank(eventId)) {
            requested = true;
            jobDispatcher.enqueueHelloConfigGet(eventId);
        }
        return new HelloConfig.Builder().setEventId(eventId)
                .setType(HelloConfig.Type.MESSAGE.getValue()).setEnabled(false).createHelloConfig();
    }

    @Subscribe
    public void onHelloConfig(HelloConfig helloConfig) {
        if (helloConfig == null) {
            requested = false;
            return;
        }
        config = helloConfig;
        cachePrefs.saveHelloConfig(helloConfig);
    }
}
