// Stand-in for a part of the analytics/push SDK that is not served anywhere (called members only): what
// a rich-notification module implements. No module is part of this project.
package com.moengage.pushbase.internal.n;

import android.content.Context;

public interface a {
    /** Handles a push payload; true when handled. */
    boolean b(Context context, com.moengage.pushbase.internal.l.b pushPayload);

    /** Builds and shows a notification; true when handled. */
    boolean a(Context context, com.moengage.pushbase.b.a metaData);
}
