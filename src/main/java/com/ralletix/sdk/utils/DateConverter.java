package com.ralletix.sdk.utils;

import java.util.Date;

/**
 * Dates in the database are epoch milliseconds.
 */
public class DateConverter {

    /**
     * Null maps to null in both directions, so an empty column stays empty.
     */
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
