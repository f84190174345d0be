/*
 * Wraps the system clock and SimpleDateFormat for timestamps in epoch milliseconds.
 */
package com.torsavel.online.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    // Now, in milliseconds.
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    public static String formatDateTime(long time) {
        // A new formatter is made per call, since SimpleDateFormat keeps state and is not
        // thread-safe; the time is shown in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
