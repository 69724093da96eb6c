/*
 * Handles a notification click carried by an Intent: when the extras hold a non-empty
 * gcm_campaign_id, it builds an i_2 from them, passes its c() value to
 * com.moengage.core.j.j.a.e(a_4).k, hands the intent to e_2.j, then calls b_3.a(true). Every path,
 * including a caught exception, returns b_3.
 */
package com.moengage.pushbase.internal.o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.j.m.d_2;
import com.moengage.core.j.m.f_2;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.CoreUtils;
import com.moengage.pushbase.internal.e_2;
import com.moengage.pushbase.internal.i_2;

/**
 * Logs a notification click as a task.
 */
public class LogNotificationClickTask extends d_2 {

    private Intent intent;

    public LogNotificationClickTask(Context context, Intent intent) {
        super(context);
        this.intent = intent;
    }

    @Override
    public f_2 b() {
        try {
            Logger.debug("PushBase_5.4.1_LogNotificationClickTask execute() : Started Execution.");

            // A null intent, missing extras or an empty campaign id each return b_3 before
            // b_3.a(true) is reached.
            if (intent == null) {
                return b_3;
            }

            Bundle extras = intent.getExtras();

            if (extras == null) {
                return b_3;
            }

            // The "" default makes an absent key count as empty, so it takes the same early return
            // as a blank id.
            if (CoreUtils.isNullOrEmpty(extras.getString("gcm_campaign_id", ""))) {
                return b_3;
            }

            i_2 pushPayload = new i_2(extras);

            com.moengage.core.j.j.a.e(a_4).k(a_4, pushPayload.c());

            e_2.j(a_4, intent);

            b_3.a(true);

            Logger.debug("PushBase_5.4.1_LogNotificationClickTask execute() : Completed Execution.");

        } catch (Exception e) {
            Logger.error("PushBase_5.4.1_LogNotificationClickTask execute() : Exception ", e);
        }

        return b_3;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public String c() {
        return "LOG_NOTIFICATION_CLICK";
    }
}
