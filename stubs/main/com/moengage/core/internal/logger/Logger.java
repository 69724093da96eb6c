// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the SDK's log, written to logcat.
package com.moengage.core.internal.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "MoEngage";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
