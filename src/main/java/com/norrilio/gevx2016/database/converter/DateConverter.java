package com.norrilio.gevx2016.database.converter;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates as epoch milliseconds; null stays null both ways.
 */
public class DateConverter {

    @TypeConverter
    public Date fromTimestamp(Long value) {
        // The parameter is a Long, not a long, so a null column becomes a null Date rather than
        // epoch 0.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
