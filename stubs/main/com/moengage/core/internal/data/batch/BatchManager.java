// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): puts the data points the repository holds into one batch.
package com.moengage.core.internal.data.batch;

import android.content.Context;

import com.moengage.core.SdkInstance;
import com.moengage.core.internal.repository.RepositoryProvider;

public class BatchManager {
    private static final BatchManager instance = new BatchManager();

    public static BatchManager getInstance() {
        return instance;
    }

    public void batchData(Context context) {
        RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).batchDataPoints();
    }
}
