// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): records a notification click as an interactive event.
package com.moengage.core.j.j;

import android.content.Context;

import com.moengage.core.SdkInstance;
import com.moengage.core.internal.analytics.AnalyticsHelper;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.repository.RepositoryProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    static final String NOTIFICATION_CLICKED = "NOTIFICATION_CLICKED_MOE";

    private static a instance;

    public static synchronized a e(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Keeps the click, with its campaign id, for the next batch, and tells the session about it. */
    public void k(Context context, String campaignId) throws JSONException {
        Event event = new Event(NOTIFICATION_CLICKED, "EVENT_ACTION_ACTIVITY", true);
        RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance())
                .addDataPoint(new JSONObject().put("event", event.name).put("gcm_campaign_id", campaignId).toString());
        AnalyticsHelper.getInstance(context).onEventTracked(event, context);
    }
}
