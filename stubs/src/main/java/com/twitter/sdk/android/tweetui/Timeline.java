// Stand-in for the Twitter kit's Timeline (a source of timeline items).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

/**
 * Has no previous() for older items, unlike the Twitter kit's Timeline.
 */
public interface Timeline<T> {
    void next(Long minPosition, Callback<TimelineResult<T>> cb);
}
