package androidx.collection;

import org.json.JSONObject;

public final class c {
    /** The value of a typed remote setting for a country or language code, or null when it has none. */
    public static String e(String key, JSONObject obj) {
        return obj.optString(key, null);
    }
}
