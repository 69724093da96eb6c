// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the SDK instance whose data a repository keeps.
package com.moengage.core;

public class SdkInstance {
    private static final SdkInstance DEFAULT = new SdkInstance("default");

    public final String instanceId;

    private SdkInstance(String instanceId) {
        this.instanceId = instanceId;
    }

    public static SdkInstance getDefaultInstance() {
        return DEFAULT;
    }
}
