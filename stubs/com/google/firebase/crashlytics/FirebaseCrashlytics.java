// Stand-in for Firebase Crashlytics (not served by any registry reachable here): keeps what it is given.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final List<Throwable> exceptions = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    public final java.util.Map<String, Object> keys = new java.util.HashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        exceptions.add(t);
    }

    public void log(String message) {
        logs.add(message);
    }

    public void setCustomKey(String key, Object value) {
        keys.put(key, value);
    }
}
