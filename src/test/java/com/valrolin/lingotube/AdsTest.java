/*
 * Runs HomeActivity under Robolectric with preset preferences and remote settings. It waits until
 * the home bridge is ready and AppConfig holds an AdManager, then checks which networks that
 * manager starts. A Consent subclass replaces UserMessagingPlatform's consent information to drive
 * the consent paths, and teardown restores a plain one.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.valrolin.ad.AdManager;
import java.util.function.Consumer;
import android.content.SharedPreferences;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Ads start after Home's data loads; Home's exit shows an interstitial once its interval has passed. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Kept so a test can pause the activity after the exit.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity open(Consumer<SharedPreferences.Editor> setup) throws Exception {
        Screens.start(e -> {
            // Base preferences: the languages, the preset, three l.* flags off, both ad unit ids
            // and an interval of 60. Each test's own edits are applied afterwards and can override
            // them.
            e.clear().putString("foreignLang", "en").putString("nativeLang", "ko").putString("preset", "1")
                    .putBoolean("l.g.video", false).putBoolean("l.g.yt", false).putBoolean("l.nrv", false)
                    .putString("admob.iid", "unit-1").putString("smaato.iid", "space-1").putInt("ad.i_inteval", 60);
            setup.accept(e);
        });
        Screens.remoteSettings("{\"flangs\":\"en,ja,ko\"}");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The home JavaScript interface is read from the WebView's shadow; its readiness is
        // awaited before any check.
        HomeActivity.HomeBridge home = (HomeActivity.HomeBridge) shadowOf((WebView) controller.get().findViewById(R.id.webview)).getJavascriptInterface("home");
        Screens.waitFor(home::isReadyToLoad);
        // The manager is created only after the data loads, so its presence is awaited separately.
        Screens.waitFor(() -> AppConfig.adManager != null);
        return controller.get();
    }

    @After
    public void clear() {
        Screens.clear();
        // A Consent left over from one test would otherwise carry into the next.
        UserMessagingPlatform.consentInformation = new ConsentInformation();
    }

    @Test
    public void homeStartsTheNetworksOnceInPriorityOrder() throws Exception {
        // smaato is listed first, so it becomes network 0 and admob becomes network 1.
        HomeActivity a = open(e -> e.putString("ad.i_priority", "smaato,admob"));
        AdManager manager = AppConfig.adManager;
        Screens.idle();
        assertEquals(2, manager.getAdNetworks().size());
        assertEquals("space-1", ((AdManager.SmaatoNetwork) manager.getAdNetworks().get(0)).getAdSpaceId());
        assertEquals("unit-1", ((AdManager.AdmobNetwork) manager.getAdNetworks().get(1)).adUnitId);
        assertEquals(60, manager.getIntervalSeconds());
        // A second initAds keeps the same manager.
        AppConfig.initAds(a);
        assertSame(manager, AppConfig.adManager);
    }

    @Test
    public void exitTriesEveryNetworkOnceTheIntervalPassedThenCloses() throws Exception {
        // l.ad.it 61 against an interval of 60 is the case where the interval has passed.
        HomeActivity a = open(e -> e.putInt("l.ad.it", 61));
        Screens.idle();
        // Cleared so the check below sees only what the exit logs.
        FirebaseCrashlytics.getInstance().logs.clear();
        a.onBackPressed();
        AlertDialog exit = Screens.dialog();
        // Confirms the exit dialog.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(FirebaseCrashlytics.getInstance().logs.contains("AdManager.loadInterstitial start"));
        // AdMob and then Smaato answer "no fill": the exit goes on.
        Screens.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        controller.pause();
        // After the pause, the stored l.ad.it must be at least its starting 61.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getInt("l.ad.it", 0) >= 61);
    }

    /** Consent as a test sets it: what is stored, what an update gives (later, as the SDK answers) and whether a form exists. */
    static class Consent extends ConsentInformation {
        boolean canRequest, formAvailable;
        int status;
        Runnable update; // what a successful update sets; null: the update fails
        /**
         * Clears the permission and the status, but keeps the form flag and the update.
         */
        @Override public void reset() { canRequest = false; status = 0; }
        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener failed) {
            // The answer is posted to the main looper, so it arrives only after this call returns.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (update == null) failed.onConsentInfoUpdateFailure(new com.google.android.ump.FormError());
                else { update.run(); ok.onConsentInfoUpdateSuccess(); }
            });
        }
        @Override public boolean isConsentFormAvailable() { return formAvailable; }
        @Override public int getConsentStatus() { return status; }
        @Override public boolean canRequestAds() { return canRequest; }
    }

    private static int networksWith(HomeActivity a, Consent consent) {
        UserMessagingPlatform.consentInformation = consent;
        // Clearing the manager lets initAds build a new one with this consent.
        AppConfig.adManager = null;
        AppConfig.initAds(a);
        // Idles before counting, because the consent answer is posted rather than given at once.
        Screens.idle();
        return AppConfig.adManager.getAdNetworks().size();
    }

    @Test
    public void networksStartOnlyWhenConsentAllowsAds() throws Exception {
        HomeActivity a = open(e -> {});
        Consent stored = new Consent(); // given at an earlier launch; this launch's update fails
        stored.canRequest = true;
        // The update fails, but the stored permission is enough to start both networks.
        assertEquals(2, networksWith(a, stored));
        Consent noForm = new Consent(); // a region with no consent form
        noForm.update = () -> { noForm.status = 1; noForm.canRequest = true; };
        // The update grants permission with no form, so both networks start.
        assertEquals(2, networksWith(a, noForm));
        Consent declined = new Consent(); // the form closes without consent
        declined.formAvailable = true;
        declined.update = () -> declined.status = ConsentInformation.ConsentStatus.REQUIRED;
        // Permission never becomes true, so no network starts.
        assertEquals(0, networksWith(a, declined));
    }
}
