package com.valrolin.lingotube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import com.valrolin.common.Prefs;
import com.valrolin.data.LingoDatabase;
import com.valrolin.server.LingoServer;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests: a fresh app start with given prefs, the server stand-in, waiting for the main thread. */
final class Screens {
    static LingoServer server;

    /** Clears the process-wide state a former test left, writes the prefs and runs App.onCreate again. */
    static App start(Consumer<SharedPreferences.Editor> setup) {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        setup.accept(editor);
        editor.commit();
        Prefs.instance = null;
        LingoDatabase.instance = null;
        AppConfig.languagesPending = true;
        AppConfig.languageChanged = false;
        AppConfig.catalogFetchTime = null;
        AppConfig.adManager = null;
        System.clearProperty("remoteconfig.url");
        Locale.setDefault(Locale.US);
        androidx.datastore.preferences.protobuf.i1.c(app, "en_US");
        app.onCreate();
        return app;
    }

    /** Leaves no process-wide state to the next test: its App.onCreate builds its own. */
    static void clear() {
        Prefs.instance = null;
        LingoDatabase.instance = null;
        if (server != null) server.stop();
        server = null;
    }

    /** The server stand-in, serving each (path, body) pair ($BASE in a body is its own base URL); returns the base URL. */
    static String serve(String... pathsAndBodies) throws Exception {
        if (server != null) server.stop();
        server = new LingoServer();
        for (int i = 0; i < pathsAndBodies.length; i += 2) server.serve(pathsAndBodies[i], pathsAndBodies[i + 1].replace("$BASE", server.url()));
        return server.url();
    }

    /** Remote settings come from this URL. */
    static void remoteSettings(String json) throws Exception {
        System.setProperty("remoteconfig.url", serve("/rc.json", json) + "/rc.json");
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) { Thread.sleep(10); idle(); }
        idle();
    }

    static <T extends Dialog> T dialog() { idle(); return (T) ShadowDialog.getLatestDialog(); }
}
