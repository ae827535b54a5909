// Stand-in for the Twitter kit's TimelineResult (one page of timeline items).
package com.twitter.sdk.android.tweetui;

import java.util.List;

/**
 * Has no timelineCursor, unlike the Twitter kit's TimelineResult.
 */
public class TimelineResult<T> {
    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
