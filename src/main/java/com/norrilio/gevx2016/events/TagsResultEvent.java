package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Tag;

import java.util.List;

/** Tags fetched for a tag id; the id is set so listeners can match the reply. */
public class TagsResultEvent {

    private final List<Tag> tags;
    private final ResponseStatus status;
    private String tagId;

    public TagsResultEvent(List<Tag> tags, ResponseStatus status) {
        this.tags = tags;
        this.status = status;
    }

    /**
     * Must be called after construction for the tag id to be set; otherwise it stays null.
     */
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
