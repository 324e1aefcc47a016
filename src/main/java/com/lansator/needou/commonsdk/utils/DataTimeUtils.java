package com.lansator.needou.commonsdk.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Date helpers.
 */
public class DataTimeUtils {

    /**
     * Whether two instants fall on the same calendar day in the given time zone.
     */
    public static boolean isSameDay(long first, long second, TimeZone timeZone) {
        Calendar a = Calendar.getInstance(timeZone);
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance(timeZone);
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
