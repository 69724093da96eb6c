// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the session timeout and the extra source keys to read.
package com.moengage.core.internal.config;

import java.util.HashSet;
import java.util.Set;

public class CoreConfig {
    public static final CoreConfig instance = new CoreConfig();

    private final long sessionTimeout = 30 * 60 * 1000L;
    private final Set<String> sourceParamKeys = new HashSet<>();

    public CoreConfig getConfig() {
        return this;
    }

    /** In milliseconds. */
    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public Set<String> getSourceParamKeys() {
        return sourceParamKeys;
    }
}
