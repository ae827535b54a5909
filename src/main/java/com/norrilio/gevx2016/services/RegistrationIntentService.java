/*
 * Queues a post of this device's push token for the current event id, on IntentService's worker
 * thread; the intent's contents are not read.
 */
package com.norrilio.gevx2016.services;

import android.app.IntentService;
import android.content.Intent;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

/**
 * Registers this device's push token for the current event.
 */
public class RegistrationIntentService extends IntentService {

    JobDispatcher jobDispatcher;

    Bus bus;

    EventManager eventManager;

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onCreate() {
        // Injection must follow super.onCreate and come before onHandleIntent, which uses
        // jobDispatcher and eventManager.
        super.onCreate();
        ((ActigageApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        jobDispatcher.enqueueDeviceTokenPost(eventManager.getEventId());
    }
}
