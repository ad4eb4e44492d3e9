/*
 * Checks what App does with stored preferences at start. Screens.start writes them through an
 * editor, and the test reads back the AppConfig fields, the night mode, the language name maps and
 * a device id that App derived from them. A second test checks that AppConfig.wrapContext
 * localises a context to the native language. Screens.clear runs after each test.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatDelegate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void clear() { Screens.clear(); }

    @Test
    public void appStartLoadsTheSettingsIntoAppConfig() {
        // The editor is cleared first, so only these keys are stored. Each key is asserted below
        // against the AppConfig field it lands in; for example, l.ptm 4 becomes playCount and
        // crm.ask_review 3 becomes askReviewAfter.
        App app = Screens.start(e -> e.clear().putString("darkTheme", "2").putString("foreignLang", "ja").putString("preset", "2")
                .putString("useLocalFile", "0").putString("dicservice", "1").putBoolean("l.nrv", true).putInt("l.ptm", 4)
                .putInt("crm.ask_review", 3).putInt("l.g.player", 2).putBoolean("l.g.gt", false).putString("up.uc_url", "http://127.0.0.1/uc"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("ja", AppConfig.foreignLang);
        assertEquals(2, AppConfig.preset);
        // Preset 2 selects row 2 of levelTable: column 0 gives the mode while playing and column 1
        // the mode while paused.
        assertEquals(AppConfig.levelTable[2][0], AppConfig.modeOnPlaying);
        assertEquals(AppConfig.levelTable[2][1], AppConfig.modeOnPaused);
        assertEquals(0, AppConfig.useLocalFile);
        assertEquals(1, AppConfig.dictService);
        assertEquals(4, AppConfig.playCount);
        assertEquals(3, AppConfig.askReviewAfter);
        assertEquals(2, AppConfig.playerGuideStep);
        assertFalse(AppConfig.translationWarning);
        assertEquals("http://127.0.0.1/uc", AppConfig.userCaptionUrl);
        assertEquals("Japanese", AppConfig.localeToDisplayName.get("ja"));
        assertEquals("ja", AppConfig.displayNameToLocale.get("Japanese"));
        assertEquals(10804, AppConfig.vercode);

        // The device id is made once and kept.
        String id = AppConfig._UUID;
        // 36 characters is the usual text form of a UUID, hyphens included.
        assertEquals(36, id.length());
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(app).getString("UUID", null));
        // A start that writes nothing must read the stored id back rather than make a new one.
        Screens.start(e -> {});
        assertEquals(id, AppConfig._UUID);
    }

    @Test
    public void eachScreenIsLocalisedToTheNativeLanguage() {
        App app = Screens.start(e -> e.clear().putString("nativeLang", "ko"));
        assertEquals("ko", AppConfig.nativeLang);
        Context wrapped = AppConfig.wrapContext(app);
        assertEquals("ko", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
