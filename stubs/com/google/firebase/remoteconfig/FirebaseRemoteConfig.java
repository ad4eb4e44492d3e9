// Stand-in for Firebase Remote Config (not served): fetches its key/values as a JSON object from the URL
// in system property "remoteconfig.url" and completes its task on the main thread, failure included.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

/**
 * Merges each fetched JSON object into one map, so keys absent from a later fetch keep older
 * values, whereas Firebase replaces its active set; each call fetches, without Firebase's minimum
 * fetch interval.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new TreeMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> fetchAndActivate() {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        new Thread(() -> {
            Exception error = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("remoteconfig.url")).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                    synchronized (values) {
                        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                            String key = it.next();
                            values.put(key, String.valueOf(json.get(key)));
                        }
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            Exception result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) task.setResult(null); else task.setException(result);
            });
        }).start();
        return task.getTask();
    }

    public Map<String, String> getAll() {
        synchronized (values) { return new TreeMap<>(values); }
    }

    public String getString(String key) {
        synchronized (values) { String v = values.get(key); return v == null ? "" : v; }
    }
}
