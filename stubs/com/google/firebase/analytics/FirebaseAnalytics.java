// Stand-in for Firebase Analytics (not served by any registry here): keeps what it is given.
package com.google.firebase.analytics;
import android.content.Context;
import android.os.Bundle;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
/**
 * Stores a null property value as an entry, whereas Firebase removes that property on null.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public final Map<String, String> userProperties = new HashMap<>();
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
    public void logEvent(String name, Bundle params) {
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, params));
    }
}
