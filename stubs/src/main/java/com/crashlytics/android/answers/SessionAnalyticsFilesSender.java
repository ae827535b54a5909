// Stand-in for the Crashlytics Answers kit's SessionAnalyticsFilesSender (the upload of event files; no sender is built here).
package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.events.FilesSender;

public interface SessionAnalyticsFilesSender extends FilesSender {
}
