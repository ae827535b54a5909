/*
 * Immutable notice that one session's bookmark state changed; bookmarked is true when the bookmark
 * was added and false when it was removed.
 */
package com.norrilio.gevx2016.events;

/** A session was bookmarked or un-bookmarked. */
public class BookmarkChangedEvent {

    private final String sessionId;
    private final boolean bookmarked;

    public BookmarkChangedEvent(String sessionId, boolean bookmarked) {
        this.sessionId = sessionId;
        this.bookmarked = bookmarked;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }
}
