package com.norrilio.gevx2016.model;

import java.util.Date;

/** A model that records when it was last updated. */
public interface Updatable {
    Date getLastUpdate();
}
