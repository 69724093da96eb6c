package com.moengage.core.internal.analytics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.model.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * UTM Parser to parse the required query parameters
 */
public class UtmParser {

    private static final List<String> sourceKeys;
    private static final List<String> campaignKeys;
    private static final List<String> mediumKeys;
    private static final List<String> idKeys;
    private static final List<String> contentKeys;
    private static final List<String> termKeys;

    static {
        // In each list the utm_ prefixed key comes first, so it wins when both forms are present.
        sourceKeys = new ArrayList<>(2);
        sourceKeys.add("utm_source");
        sourceKeys.add("source");

        campaignKeys = new ArrayList<>(2);
        campaignKeys.add("utm_campaign");
        campaignKeys.add("campaign");

        mediumKeys = new ArrayList<>(2);
        mediumKeys.add("utm_medium");
        mediumKeys.add("medium");

        idKeys = new ArrayList<>(2);
        idKeys.add("utm_id");
        idKeys.add("id");

        contentKeys = new ArrayList<>(2);
        contentKeys.add("utm_content");
        contentKeys.add("content");

        termKeys = new ArrayList<>(2);
        termKeys.add("utm_term");
        termKeys.add("term");
    }

    /**
     * Extracts the uri extras into a hash map
     */
    private HashMap<String, String> extractUriParams(Uri uri, Set<String> availableKeys, Set<String> requiredKeys) {
        // Keys are copied only when present in both sets; values may still be null for a key with
        // no value.
        HashMap<String, String> extras = new HashMap<>();
        if (availableKeys == null || requiredKeys == null) {
            return extras;
        }
        for (String key : requiredKeys) {
            if (availableKeys.contains(key)) {
                extras.put(key, uri.getQueryParameter(key));
            }
        }
        return extras;
    }

    private HashMap<String, String> extractBundleParams(Bundle bundle, Set<String> availableKeys, Set<String> requiredKeys) {
        HashMap<String, String> extras = new HashMap<>();
        if (availableKeys == null || requiredKeys == null) {
            return extras;
        }
        for (String key : requiredKeys) {
            if (availableKeys.contains(key)) {
                extras.put(key, bundle.getString(key));
            }
        }
        return extras;
    }

    /**
     * Computes a query parameter value from a uri.
     * Returns the value of the first possible tag present in the uri or null if no matching
     * entry is found
     *
     * @param uri           Uri of the intent associated with activity
     * @param possibleTags  keys which can be used to extract value of a field
     * @param availableKeys a set of keys to ensure the intent does have the extracted values
     * @return String representing the value of query parameter present in a URI.
     */
    private String findUriValue(Uri uri, List<String> possibleTags, Set<String> availableKeys) {
        // Returns on the first listed tag present, even if its value is null or empty, without
        // trying later tags.
        for (String key : possibleTags) {
            if (availableKeys.contains(key)) {
                return uri.getQueryParameter(key);
            }
        }
        return null;
    }

    /**
     * Same precedence as findUriValue but over bundle extras; getString yields null for non-string
     * values.
     */
    private String findBundleValue(Bundle bundle, Set<String> availableKeys, List<String> possibleKeys) {
        for (String tag : possibleKeys) {
            if (availableKeys.contains(tag)) {
                return bundle.getString(tag);
            }
        }
        return null;
    }

    /**
     * This method inspects the Activity for URI and bundles. Then delegates the task of finding
     * query parameter value to appropriate method. Returns a source object which is composed of all
     * the values from UTM query parameter. Returns null only if the activity has no intent,
     * otherwise the source object may have all null values for every field, based upon the
     * availability of the fields.
     *
     * @param activity      Activity from which the source is being determined
     * @param availableKeys keys to be extracted from the uri and extras
     * @return source object containing query parameter data
     */
    Source parseActivityData(Activity activity, Set<String> availableKeys) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        // A URI source takes precedence; extras are parsed only when the URI is absent or gives an
        // empty Source.
        Uri uri = intent.getData();
        Bundle extras = intent.getExtras();
        Source uriSource = null, bundleSource = null;
        if (uri != null) {
            uriSource = parseUri(uri, availableKeys);
            if (Source.isEmpty(uriSource)) {
                uriSource = null;
            }
        }
        if (uriSource == null && extras != null) {
            bundleSource = parseBundle(extras, availableKeys);
            if (Source.isEmpty(bundleSource)) {
                bundleSource = null;
            }
        }
        // Never null once an intent exists: an empty Source is returned when neither URI nor
        // extras give data.
        return uriSource != null ? uriSource : (bundleSource != null ? bundleSource : new Source());
    }

    /**
     * Extracts UTM data from a bundle object. the returned source object cannot be null but all of
     * the values of the object may be null
     */
    public Source parseBundle(Bundle bundle, Set<String> availableKeys) {
        // Only string extras can be read; other types under a UTM key give null.
        Set<String> bundleKeys = bundle.keySet();
        String source = findBundleValue(bundle, bundleKeys, sourceKeys);
        String medium = findBundleValue(bundle, bundleKeys, mediumKeys);
        String campaign = findBundleValue(bundle, bundleKeys, campaignKeys);
        String id = findBundleValue(bundle, bundleKeys, idKeys);
        String content = findBundleValue(bundle, bundleKeys, contentKeys);
        String term = findBundleValue(bundle, bundleKeys, termKeys);
        // Extra keys are the configured ones also present in the bundle, mapped to their string
        // values.
        HashMap<String, String> extras = extractBundleParams(bundle, bundleKeys, availableKeys);
        return new Source(source, medium, campaign, id, content, term, null, extras);
    }

    /**
     * Extracts UTM data from uri object. The returned object cannot be null but all the values
     * can be null
     */
    public Source parseUri(Uri uri, Set<String> queryKeys) {
        // An opaque URI, such as a mail link, has no query, so it gives no parameters.
        Set<String> availableQueryParams = uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.<String>emptySet();
        String source = findUriValue(uri, sourceKeys, availableQueryParams);
        String medium = findUriValue(uri, mediumKeys, availableQueryParams);
        String campaign = findUriValue(uri, campaignKeys, availableQueryParams);
        String id = findUriValue(uri, idKeys, availableQueryParams);
        String content = findUriValue(uri, contentKeys, availableQueryParams);
        String term = findUriValue(uri, termKeys, availableQueryParams);
        // The full URI string is kept with the source, unlike the bundle path which stores null
        // there.
        HashMap<String, String> extras = extractUriParams(uri, availableQueryParams, queryKeys);
        return new Source(source, medium, campaign, id, content, term, uri.toString(), extras);
    }


}
