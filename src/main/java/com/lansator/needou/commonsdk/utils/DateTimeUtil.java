/*
 * Formats an epoch millisecond time as a yyyy-MM-dd date in the device's default time zone and
 * locale.
 */
package com.lansator.needou.commonsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds.
 */
public class DateTimeUtil {
    public static String getDateYMd(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
