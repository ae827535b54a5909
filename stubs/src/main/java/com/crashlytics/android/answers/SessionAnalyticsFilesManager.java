// Stand-in for the Crashlytics Answers kit's SessionAnalyticsFilesManager (holds what the Answers event files are made with).
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.services.common.SystemCurrentTimeProvider;
import io.fabric.sdk.android.services.events.GZIPQueueFileEventStorage;

public class SessionAnalyticsFilesManager {
    final Context context;
    final SessionEventTransform transform;
    final SystemCurrentTimeProvider timeProvider;
    final GZIPQueueFileEventStorage eventStorage;

    public SessionAnalyticsFilesManager(Context context, SessionEventTransform transform,
                                        SystemCurrentTimeProvider timeProvider, GZIPQueueFileEventStorage eventStorage) {
        this.context = context;
        this.transform = transform;
        this.timeProvider = timeProvider;
        this.eventStorage = eventStorage;
    }
}
