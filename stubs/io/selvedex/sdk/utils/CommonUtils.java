package io.selvedex.sdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SelveDex SDK core's helpers that the facade calls.
 */
public class CommonUtils {

    public enum FixType {
        PREFIX
    }

    public static boolean notNull(Object value) {
        return value != null;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static Object replaceWithJSONNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Map<String, Object> getMapFromJSONObject(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }
        }
        return map;
    }

    /** Consecutive chunks of at most n; an empty list gives one empty chunk. */
    public static <T> List<List<T>> split(List<T> list, int n) {
        List<List<T>> chunks = new ArrayList<>();
        for (int i = 0; i == 0 || i < list.size(); i += n) {
            chunks.add(new ArrayList<>(list.subList(i, Math.min(i + n, list.size()))));
        }
        return chunks;
    }

    /** A copy with the values as they are. */
    public static JSONObject parseValueWithDataType(JSONObject json, FixType fixType) {
        return truncate(json, Integer.MAX_VALUE);
    }

    /** A copy with at most max attributes. */
    public static JSONObject truncate(JSONObject json, int max) {
        JSONObject copy = new JSONObject();
        if (json == null) {
            return copy;
        }
        try {
            for (Iterator<String> keys = json.keys(); keys.hasNext() && copy.length() < max; ) {
                String key = keys.next();
                copy.put(key, json.opt(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }
}
