package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

/** The user's bookmarks of an event, tagged with the request tag. */
public class BookmarksEvent {

    private final List<BookmarkResponse> bookmarks;
    private final String tag;
    private final ResponseStatus status;

    /**
     * Subscribers compare tag with their own request tag to pick out their reply. The list is kept
     * as passed.
     */
    public BookmarksEvent(List<BookmarkResponse> bookmarks, String tag, ResponseStatus status) {
        this.bookmarks = bookmarks;
        this.tag = tag;
        this.status = status;
    }
}
