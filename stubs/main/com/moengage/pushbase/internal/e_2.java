// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): processes a clicked notification's intent by attributing its source to the
// session.
package com.moengage.pushbase.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.analytics.AnalyticsHelper;
import com.moengage.core.internal.analytics.UtmParser;
import com.moengage.core.internal.config.CoreConfig;

public class e_2 {
    public static void j(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        AnalyticsHelper.getInstance(context).onNotificationClicked(context,
                new UtmParser().parseBundle(extras, CoreConfig.instance.getConfig().getSourceParamKeys()));
    }
}
