// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the SDK's stored state, in the instance's shared preferences, so it outlives
// the objects that use it.
package com.moengage.core.internal.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.SdkInstance;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.SdkStatus;
import com.moengage.core.internal.model.Session;

import org.json.JSONArray;
import org.json.JSONException;

public class CoreRepository {
    static final String KEY_SESSION = "user_session";
    static final String KEY_SDK_ENABLED = "sdk_enabled";
    static final String KEY_DATA_POINTS = "data_points";
    static final String KEY_BATCHES = "batches";

    private final SharedPreferences preferences;

    CoreRepository(Context context, SdkInstance sdkInstance) {
        preferences = context.getSharedPreferences("moengage_" + sdkInstance.instanceId, Context.MODE_PRIVATE);
    }

    /** Null when none was saved or it can't be read. */
    public Session getLastSession() {
        String json = preferences.getString(KEY_SESSION, null);
        if (json == null) {
            return null;
        }
        try {
            return Session.fromJson(json);
        } catch (JSONException e) {
            Logger.error("Core_CoreRepository getLastSession() : ", e);
            return null;
        }
    }

    public void saveSession(Session session) {
        try {
            preferences.edit().putString(KEY_SESSION, session.toJson()).apply();
        } catch (JSONException e) {
            Logger.error("Core_CoreRepository saveSession() : ", e);
        }
    }

    public void clearSessionData() {
        preferences.edit().remove(KEY_SESSION).apply();
    }

    /** Enabled unless the stored status says otherwise. */
    public SdkStatus getSdkStatus() {
        return new SdkStatus(preferences.getBoolean(KEY_SDK_ENABLED, true));
    }

    /** Keeps a tracked data point until it is batched. */
    public void addDataPoint(String dataPoint) {
        JSONArray points = read(KEY_DATA_POINTS);
        points.put(dataPoint);
        preferences.edit().putString(KEY_DATA_POINTS, points.toString()).apply();
    }

    /** Moves the pending data points, if any, into a new batch. */
    public void batchDataPoints() {
        JSONArray points = read(KEY_DATA_POINTS);
        if (points.length() == 0) {
            return;
        }
        JSONArray batches = read(KEY_BATCHES);
        batches.put(points);
        preferences.edit().putString(KEY_BATCHES, batches.toString()).remove(KEY_DATA_POINTS).apply();
    }

    /** Each batch is an array of data points. */
    public JSONArray getBatches() {
        return read(KEY_BATCHES);
    }

    private JSONArray read(String key) {
        try {
            return new JSONArray(preferences.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
