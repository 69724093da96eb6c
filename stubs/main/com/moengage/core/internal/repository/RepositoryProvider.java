// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): one repository per SDK instance.
package com.moengage.core.internal.repository;

import android.content.Context;

import com.moengage.core.SdkInstance;

public class RepositoryProvider {
    public static final RepositoryProvider provider = new RepositoryProvider();

    public CoreRepository getRepository(Context context, SdkInstance sdkInstance) {
        return new CoreRepository(context.getApplicationContext(), sdkInstance);
    }
}
