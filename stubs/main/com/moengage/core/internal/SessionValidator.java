// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the rules that decide when a session ends or changes.
package com.moengage.core.internal;

import com.moengage.core.internal.model.Session;
import com.moengage.core.internal.model.Source;

public class SessionValidator {
    /** A session with no source may still take one this long after its last interaction. */
    static final long SOURCE_UPDATE_WINDOW = 5_000;

    /** Expired once the timeout has passed since the last interaction. */
    public boolean hasSessionExpired(long lastInteractionTime, long sessionTimeout, long currentTime) {
        return lastInteractionTime + sessionTimeout < currentTime;
    }

    /** A session that has no source yet, and was touched only just now, can take the source. */
    public boolean canUpdateSession(Session session, long currentTime) {
        return Source.isEmpty(session.source)
                && currentTime - session.lastInteractionTime <= SOURCE_UPDATE_WINDOW;
    }

    /** A new, non-empty source that differs from the current one changes the source. */
    public boolean hasSourceChanged(Source currentSource, Source newSource) {
        if (Source.isEmpty(newSource)) {
            return false;
        }
        return !newSource.equals(currentSource);
    }
}
