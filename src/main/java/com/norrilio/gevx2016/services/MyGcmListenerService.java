/*
 * Handles incoming GCM messages once the application component has injected the service's
 * dependencies in onCreate. PushNotificationSourceFactory turns each message bundle into a source.
 * The source calls back with the sender as the hello key and with any notification to post.
 * Posting then runs on the shared AsyncTask thread pool through PushNotificationPoster.
 */
package com.norrilio.gevx2016.services;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.PushNotificationPoster;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.PushNotification;
import com.norrilio.gevx2016.notification.push.PushNotificationSource;
import com.norrilio.gevx2016.notification.push.PushNotificationSourceFactory;
import com.squareup.otto.Bus;

/**
 * Receives GCM pushes and shows a system notification for the hello, chat message, meeting or
 * link the payload carries.
 */
public class MyGcmListenerService extends GcmListenerService {

    /**
     * Package-private so the injector in the same package can assign them; they stay null until
     * onCreate has run the injection.
     */
    NotificationContract notificationContract;

    JobDispatcher jobDispatcher;

    Bus bus;

    EventManager eventManager;

    SessionState sessionState;

    MessageRepository messageRepository;

    HelloPresenter helloPresenter;

    @Override
    public void onCreate() {
        // The base service is set up first and then injected, so the fields are ready before any
        // message callback.
        super.onCreate();
        ((ActigageApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(final String from, Bundle data) {
        // A new factory and source are built for each message from the injected dependencies; the
        // factory decides which source handles the bundle.
        PushNotificationSource source = new PushNotificationSourceFactory(helloPresenter, sessionState,
                messageRepository, notificationContract).createSource(data);
        source.deliver(new PushNotificationSource.PushNotificationCallback() {
            @Override
            public String getHelloKey() {
                return from;
            }

            @Override
            public void send(final PushNotification pushNotification) {
                // the builder loads the large icon while it is built, so it runs off the main thread
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        new PushNotificationPoster(MyGcmListenerService.this, pushNotification).show();
                    }
                });
            }
        });
    }
}
