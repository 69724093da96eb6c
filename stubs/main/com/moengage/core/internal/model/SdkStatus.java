// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): whether the SDK may work.
package com.moengage.core.internal.model;

public class SdkStatus {
    private final boolean enabled;

    public SdkStatus(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
