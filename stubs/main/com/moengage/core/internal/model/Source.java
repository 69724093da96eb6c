// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): where the user came from, as UTM values.
package com.moengage.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Source {
    public final String source;
    public final String medium;
    public final String campaign;
    public final String id;
    public final String content;
    public final String term;
    public final String uri;
    public final HashMap<String, String> extras;

    public Source() {
        this(null, null, null, null, null, null, null, new HashMap<>());
    }

    public Source(String source, String medium, String campaign, String id, String content, String term,
                  String uri, HashMap<String, String> extras) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.id = id;
        this.content = content;
        this.term = term;
        this.uri = uri;
        this.extras = extras == null ? new HashMap<>() : extras;
    }

    /** Null, or no UTM value and no extra. */
    public static boolean isEmpty(Source s) {
        return s == null || (s.source == null && s.medium == null && s.campaign == null && s.id == null
                && s.content == null && s.term == null && s.extras.isEmpty());
    }

    /** Two sources are the same when their UTM values and extras are. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Source)) return false;
        Source s = (Source) o;
        return Objects.equals(source, s.source) && Objects.equals(medium, s.medium)
                && Objects.equals(campaign, s.campaign) && Objects.equals(id, s.id)
                && Objects.equals(content, s.content) && Objects.equals(term, s.term)
                && extras.equals(s.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, medium, campaign, id, content, term, extras);
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("source", source).put("medium", medium).put("campaign", campaign)
                .put("id", id).put("content", content).put("term", term).put("uri", uri)
                .put("extras", new JSONObject(extras));
    }

    static Source fromJson(JSONObject json) throws JSONException {
        HashMap<String, String> extras = new HashMap<>();
        JSONObject e = json.getJSONObject("extras");
        for (java.util.Iterator<String> keys = e.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extras.put(key, e.isNull(key) ? null : e.getString(key));
        }
        return new Source(opt(json, "source"), opt(json, "medium"), opt(json, "campaign"), opt(json, "id"),
                opt(json, "content"), opt(json, "term"), opt(json, "uri"), extras);
    }

    static String opt(JSONObject json, String key) throws JSONException {
        return json.has(key) && !json.isNull(key) ? json.getString(key) : null;
    }

    @Override
    public String toString() {
        return "Source{source=" + source + ", medium=" + medium + ", campaign=" + campaign + ", id=" + id
                + ", content=" + content + ", term=" + term + ", uri=" + uri + ", extras=" + extras + "}";
    }
}
