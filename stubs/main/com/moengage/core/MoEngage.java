// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): whether this app's process is in the foreground.
package com.moengage.core;

import android.app.ActivityManager;

public class MoEngage {
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
