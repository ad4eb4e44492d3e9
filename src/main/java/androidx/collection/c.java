package androidx.collection;

import org.json.JSONObject;

/** Picks the value a typed remote setting gives for one country or language code, or null. */
public final class c {
    public static String e(String key, JSONObject json) {
        return json.has(key) ? json.optString(key) : null;
    }
}
