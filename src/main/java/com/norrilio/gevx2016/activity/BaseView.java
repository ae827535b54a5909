package com.norrilio.gevx2016.activity;

import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;

/**
 * What a rating screen asks of its presenter: the rating settings in force and the comment the
 * user is typing.
 */
public interface BaseView {
    RateSettingsResponse getSettings();

    /**
     * Receives the full comment after every edit, empty once cleared.
     */
    void setComment(String comment);
}
