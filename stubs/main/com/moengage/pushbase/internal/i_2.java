// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): a push payload, read from a notification's extras.
package com.moengage.pushbase.internal;

import android.os.Bundle;

public class i_2 {
    private final String campaignId;

    public i_2(Bundle extras) {
        campaignId = extras.getString("gcm_campaign_id");
    }

    /** The campaign id. */
    public String c() {
        return campaignId;
    }
}
