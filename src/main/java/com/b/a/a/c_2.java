/*
 * Builds the session analytics files manager off the main thread. It combines an event transform,
 * a system-clock timestamp source and a GZIP queue-file event storage placed in the file store's
 * directory, all tied to the stored Context.
 */
package com.b.a.a;

import android.content.Context;
import com.crashlytics.android.answers.SessionAnalyticsFilesManager;
import com.crashlytics.android.answers.SessionEventTransform;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

class c_2 {
    final Context a;
    final io.fabric.sdk.android.services.persistence.FileStore b;

    public c_2(Context context, io.fabric.sdk.android.services.persistence.FileStore fileStore) {
        this.a = context;
        this.b = fileStore;
    }

    public SessionAnalyticsFilesManager a() throws IOException {
        // Calling this from the main looper's thread throws IllegalStateException, so callers must
        // run it on a background thread; the storage set-up below works with the file system.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        } else {
            SessionEventTransform sessionEventTransform = new SessionEventTransform();
            io.fabric.sdk.android.services.common.SystemCurrentTimeProvider timestampStrategy = new io.fabric.sdk.android.services.common.SystemCurrentTimeProvider();
            File eventsDirectory = this.b.getFilesDir();
            io.fabric.sdk.android.services.events.GZIPQueueFileEventStorage eventsFileStore = new io.fabric.sdk.android.services.events.GZIPQueueFileEventStorage(this.a, eventsDirectory, "session_analytics.tap", "session_analytics_to_send");
            return new SessionAnalyticsFilesManager(this.a, sessionEventTransform, timestampStrategy, eventsFileStore);
        }
    }
}
