// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): time and text helpers.
package com.moengage.core.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CoreUtils {
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /** ISO-8601 in UTC. */
    public static String formatTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    /** Null, empty or only blanks. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
