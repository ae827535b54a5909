// Stand-in for GCM's GcmListenerService (play-services-gcm): a started service that hands each received push
// (action com.google.android.c2dm.intent.RECEIVE, extras = data, extra "from" = sender) to onMessageReceived on a worker thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmListenerService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every RECEIVE push goes to onMessageReceived in this stub, unlike GCM, which
                    // sends deleted-message, sent and send-error notices to their own callbacks.
                    if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                        Bundle data = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
                        String from = data.getString("from");
                        data.remove("from");
                        onMessageReceived(from, data);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
