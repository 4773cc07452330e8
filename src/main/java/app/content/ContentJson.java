/*
 * Reads the content assets' JSON with org.json. labels turns the "l" object into a
 * language-to-text map, and topics turns a topics array into TopicEntry objects whose tutorial
 * lists start empty.
 */
package app.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.TopicEntry;

/**
 * The app's JSON helpers for the content assets. A missing key reads as 0 or "".
 */
public final class ContentJson {
    public static int optInt(String key, JSONObject json) {
        // optInt gives 0 both for a missing key and for a value that can't be read as a number.
        return json.optInt(key);
    }

    public static String optString(String key, JSONObject json) {
        return json.optString(key);
    }

    /** The labels by language from "l". */
    public static LinkedHashMap labels(JSONObject json) {
        final LinkedHashMap<String, String> labels = new LinkedHashMap<>();
        final JSONObject object = json.optJSONObject("l");
        // A JSON object without "l" yields an empty map, not null.
        if (object == null) return labels;
        // The LinkedHashMap keeps the languages in the order in which the object's keys iterate.
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            final String language = keys.next();
            labels.put(language, object.optString(language));
        }
        return labels;
    }

    /** The topics of topics.json: [{"i": id, "p": package}]. */
    public static ArrayList topics(String json) throws JSONException {
        final ArrayList<TopicEntry> topics = new ArrayList<>();
        final JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException if an element isn't an object, so one bad entry
            // fails the whole list.
            final JSONObject object = array.getJSONObject(i);
            topics.add(new TopicEntry(optInt("i", object), optString("p", object), new ArrayList()));
        }
        return topics;
    }
}
