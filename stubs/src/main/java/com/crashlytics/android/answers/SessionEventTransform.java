// Stand-in for the Crashlytics Answers kit's SessionEventTransform (turns session events into file records; no events are kept here).
package com.crashlytics.android.answers;

public class SessionEventTransform {
}
