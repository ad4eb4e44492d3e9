package com.valrolin.lingotube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
    private ActivityController<HomeActivity> controller;

    private HomeActivity open(Consumer<SharedPreferences.Editor> setup) throws Exception {
        Screens.start(e -> {
            e.clear().putString("foreignLang", "en").putString("nativeLang", "ko").putString("preset", "1")
                    .putBoolean("l.g.video", false).putBoolean("l.g.yt", false).putBoolean("l.nrv", false)
                    .putString("admob.iid", "unit-1").putString("smaato.iid", "space-1").putInt("ad.i_inteval", 60);
            setup.accept(e);
        });
        Screens.remoteSettings("{\"flangs\":\"en,ja,ko\"}");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity.HomeBridge home = (HomeActivity.HomeBridge) shadowOf((WebView) controller.get().findViewById(R.id.webview)).getJavascriptInterface("home");
        Screens.waitFor(home::isReadyToLoad);
        Screens.waitFor(() -> AppConfig.adManager != null);
        return controller.get();
    }

    @After
    public void clear() { Screens.clear(); }

    @Test
    public void homeStartsTheNetworksOnceInPriorityOrder() throws Exception {
        HomeActivity a = open(e -> e.putString("ad.i_priority", "smaato,admob"));
        AdManager manager = AppConfig.adManager;
        Screens.idle();
        assertEquals(2, manager.getAdNetworks().size());
        assertEquals("space-1", ((AdManager.SmaatoNetwork) manager.getAdNetworks().get(0)).getAdSpaceId());
        assertEquals("unit-1", ((AdManager.AdmobNetwork) manager.getAdNetworks().get(1)).adUnitId);
        assertEquals(60, manager.getIntervalSeconds());
        AppConfig.initAds(a);
        assertSame(manager, AppConfig.adManager);
    }

    @Test
    public void exitTriesEveryNetworkOnceTheIntervalPassedThenCloses() throws Exception {
        HomeActivity a = open(e -> e.putInt("l.ad.it", 61));
        Screens.idle();
        FirebaseCrashlytics.getInstance().logs.clear();
        a.onBackPressed();
        AlertDialog exit = Screens.dialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(FirebaseCrashlytics.getInstance().logs.contains("AdManager.loadInterstitial start"));
        // AdMob and then Smaato answer "no fill": the exit goes on.
        Screens.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        controller.pause();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getInt("l.ad.it", 0) >= 61);
    }
}
