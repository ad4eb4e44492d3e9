/*
 * Robolectric tests of SettingsActivity and its SettingsFragment. Each test opens the screen over
 * prefs written by Screens.start, changes a setting through its Preference object, then checks
 * prefs, AppConfig, the app locale, the intents started or the activity result. open has to run
 * first. The a and fragment fields keep pointing at the old screen until attach is called again
 * after the native language changes.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity a;
    private SettingsFragment fragment;

    private void open(Intent intent) {
        // Foreign language ja, native language en and preset 1 give every test a known starting
        // point.
        Screens.start(e -> e.clear().putString("foreignLang", "ja").putString("nativeLang", "en").putString("preset", "1")
                .putString("flangs", "en,ja,ko"));
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        attach();
    }

    /** The screen as it is now (a language change recreates it). */
    private void attach() {
        a = controller.get();
        fragment = (SettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.setting_fragment);
    }

    /**
     * Reads the first locale of the current activity through controller, so it follows a recreated
     * activity.
     */
    private String language() { return controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage(); }

    /**
     * Returns null when the key is absent, as the wizard entry is in OTA mode.
     */
    private <T extends Preference> T pref(String key) { return fragment.findPreference(key); }

    /**
     * Depth-first search for the first WebView under a view, used to reach the page inside the
     * credits dialog.
     */
    private static WebView webIn(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = webIn(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    private SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(a); }

    @After
    public void clear() { Screens.clear(); }

    @Test
    public void theScreenShowsTheSettingsWithAnUpButton() {
        open(null);
        assertEquals("Settings", a.getTitle().toString());
        assertTrue((a.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        for (String key : new String[] {"foreignLang", "nativeLang", "preset", "modeOnPlaying", "modeOnPaused", "speakTime", "repeatCountStr",
                "autoLandscape", "useLocalFile", "dicservice", "darkTheme", "dic", "wizard", "contribution", "feedback", "version"})
            assertNotNull(key, pref(key));
    }

    @Test
    public void languagesListEveryLanguageSwapOnConflictAndApplyTheNativeOne() {
        open(null);
        ListPreference foreign = pref("foreignLang");
        // The list has one entry per language in displayNameToLocale.
        assertEquals(AppConfig.displayNameToLocale.size(), foreign.getEntries().length);
        assertTrue(Arrays.asList(foreign.getEntryValues()).contains("pt_BR"));

        // Native is already en, so choosing en as foreign swaps native to the former foreign
        // language ja, stores it and sets languageChanged; a warning dialog follows.
        foreign.setValue("en");
        AlertDialog warning = Screens.dialog();
        assertEquals("en", AppConfig.foreignLang);
        assertEquals("ja", AppConfig.nativeLang);
        assertEquals("ja", prefs().getString("nativeLang", null));
        assertTrue(AppConfig.languageChanged);
        // Confirming the warning applies the native language ja to the app's locale.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("ja", language());

        // After the recreation, setting native to ko applies at once, with no button to press.
        attach();
        ((ListPreference) pref("nativeLang")).setValue("ko");
        Screens.idle();
        assertEquals("ko", AppConfig.nativeLang);
        assertEquals("ko", language());
    }

    @Test
    public void thePresetLocksOrUnlocksTheModesWhichApplyOnPause() {
        open(null);
        // Preset 1 disables the mode lists, and preset 4 enables them.
        assertFalse(pref("modeOnPlaying").isEnabled());
        ((ListPreference) pref("preset")).setValue("4");
        assertTrue(pref("modeOnPlaying").isEnabled());
        ((ListPreference) pref("modeOnPlaying")).setValue("3");
        ((ListPreference) pref("modeOnPaused")).setValue("2");
        // The values reach AppConfig on pause: preset 4, playing mode 3 and paused mode 2, each
        // stored in prefs as a string.
        controller.pause();
        assertEquals(4, AppConfig.preset);
        assertEquals(3, AppConfig.modeOnPlaying);
        assertEquals(2, AppConfig.modeOnPaused);
        assertEquals("3", prefs().getString("modeOnPlaying", null));
        controller.resume();
        ((ListPreference) pref("preset")).setValue("3");
        assertFalse(pref("modeOnPaused").isEnabled());
        assertEquals(String.valueOf(AppConfig.levelTable[3][1]), ((ListPreference) pref("modeOnPaused")).getValue());
    }

    @Test
    public void theOtherSettingsTakeEffect() {
        open(null);
        ((ListPreference) pref("repeatCountStr")).setValue("5");
        assertEquals(5, prefs().getInt("repeatCount", 0));
        ((androidx.preference.SwitchPreferenceCompat) pref("autoLandscape")).setChecked(true);
        assertTrue(AppConfig.autoLandscape);
        ((ListPreference) pref("useLocalFile")).setValue("1");
        assertEquals(1, AppConfig.useLocalFile);
        ((ListPreference) pref("dicservice")).setValue("1");
        assertEquals(1, AppConfig.dictService);
        // Dictionary service 1 shows its entry name as the summary.
        assertEquals("Dictionary B", pref("dicservice").getSummary().toString());
        ((ListPreference) pref("darkTheme")).setValue("2");
        // Value 2 turns night mode always on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ((ListPreference) pref("speakTime")).setValue("2.0");
        assertEquals("Speaking time per word: 2.0", pref("speakTime").getSummary().toString());
    }

    @Test
    public void wizardContributionFeedbackAndVersionOpenTheirPages() {
        open(null);
        pref("wizard").performClick();
        ShadowActivity shadow = shadowOf(a);
        assertEquals(WelcomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pref("contribution").performClick();
        AlertDialog credits = Screens.dialog();
        // The credits dialog's WebView loads the bundled credit.html asset.
        assertEquals("file:///android_asset/credit.html", shadowOf(webIn(credits.getWindow().getDecorView())).getLastLoadedUrl());
        pref("feedback").performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertTrue(mail.getDataString().startsWith("mailto:"));
        // The mail text includes en_US, the default locale that Screens.start sets.
        assertTrue(mail.getDataString().contains("/en_US]"));
        pref("version").performClick();
        assertEquals("https://app.example/release/", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void inOtaModeAnyChangeReturnsItsKey() {
        // In OTA mode the wizard entry is absent. The first change finishes the screen with
        // RESULT_OK and puts the changed key in the extra n.
        open(new Intent("action_ota"));
        assertNull(pref("wizard"));
        ((ListPreference) pref("preset")).setValue("2");
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("preset", shadow.getResultIntent().getStringExtra("n"));
        assertTrue(a.isFinishing());
    }
}
