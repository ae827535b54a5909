/*
 * Keeps at most one pending poll task. onStartCommand begins the loop only when no handler exists.
 * An empty or failed reply clears the handler so the next start command begins again, and
 * onDestroy drops any pending post.
 */
package com.norrilio.gevx2016.privacy;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;

import javax.inject.Inject;

/**
 * Started service that refreshes the private app settings from the server every poll interval
 * (seconds) the server gives; it stops polling when the interval is not positive.
 */
public class PrivateAppService extends Service {

    @Inject
    PrivateAppRepository privateAppRepository;
    @Inject
    PrivateAppStateMachine stateMachine;

    private Handler handler;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            privateAppRepository.fetchPrivateApp(false, EventManager.getInstance().getEventId(),
                    new PrivateAppRepository.DataCallback<PrivateAppResponse>() {
                        @Override
                        public void onSuccess(PrivateAppResponse response) {
                            // A reply with a positive interval keeps the loop going. A
                            // non-positive one ends it but leaves the handler set, so later start
                            // commands do not restart it.
                            if (handler != null && response != null && response.getPollInterval() > 0) {
                                // The long literal keeps the product in long arithmetic: an
                                // interval of 30 posts the next poll 30000 ms later.
                                handler.postDelayed(pollTask, response.getPollInterval() * 1000L);
                            }
                        }

                        @Override
                        public void onEmpty() {
                            handler = null;
                        }

                        @Override
                        public void onError(Exception e) {
                            handler = null;
                        }
                    });
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Injection happens in onCreate, which precedes onStartCommand, so pollTask always finds
        // the repository set.
        super.onCreate();
        ((ActigageApplication) getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (handler == null) {
            // new Handler() binds to the calling thread's looper, the main thread for service
            // callbacks, so pollTask runs there.
            handler = new Handler();
            handler.post(pollTask);
        }
        // The intent is never read, so a sticky restart with a null intent takes the same path.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
