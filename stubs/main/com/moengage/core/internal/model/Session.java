// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): one user session, kept as JSON by the repository.
package com.moengage.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Session {
    public final String sessionId;
    public final String startTime;
    public Source source;
    public long lastInteractionTime;

    public Session(String sessionId, String startTime, Source source, long lastInteractionTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.source = source;
        this.lastInteractionTime = lastInteractionTime;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject().put("session_id", sessionId).put("start_time", startTime)
                .put("last_interaction_time", lastInteractionTime);
        if (source != null) {
            json.put("source", source.toJson());
        }
        return json.toString();
    }

    public static Session fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        return new Session(json.getString("session_id"), Source.opt(json, "start_time"),
                json.has("source") ? Source.fromJson(json.getJSONObject("source")) : null,
                json.getLong("last_interaction_time"));
    }

    @Override
    public String toString() {
        return "Session{sessionId=" + sessionId + ", startTime=" + startTime + ", source=" + source
                + ", lastInteractionTime=" + lastInteractionTime + "}";
    }
}
