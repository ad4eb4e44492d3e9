/*
 * Robolectric tests for WelcomeActivity: the native and target language spinners, the "Other
 * languages…" list, the preset page with its mode lists, and the final button that saves the
 * choices and moves on. open resets stored settings, serves the remote language list en, ja and
 * ko, and waits until the progress view is gone. pick selects a spinner item and then runs pending
 * main-thread work so the activity's reaction has finished before the checks. Screens.clear runs
 * after each test.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * A null intent gives a plain start. An intent with extras shows how the screen behaves when
     * it is opened from elsewhere.
     */
    private WelcomeActivity open(Intent intent) throws Exception {
        Screens.start(e -> e.clear());
        Screens.remoteSettings("{\"flangs\":\"en,ja,ko\"}");
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Each test uses a GONE progress view as its signal that the screen is ready to use.
        Screens.waitFor(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
        return a;
    }

    private static void pick(Spinner spinner, String item) {
        // getPosition returns -1 for an item that is not in the adapter, so a misspelled item
        // selects nothing useful. Passing false turns off the selection animation.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item), false);
        Screens.idle();
    }

    private static String selected(WelcomeActivity a) {
        return ((Spinner) a.findViewById(R.id.spinnerTargetLang)).getSelectedItem().toString();
    }

    private static SharedPreferences prefs(WelcomeActivity a) { return PreferenceManager.getDefaultSharedPreferences(a); }

    @After
    public void clear() { Screens.clear(); }

    @Test
    public void pickingTheNativeLanguageSavesAndAppliesIt() throws Exception {
        WelcomeActivity a = open(null);
        // Picking Korean stores ko, sets AppConfig.nativeLang and the default Locale, and rebuilds
        // the display names in Korean.
        pick(a.findViewById(R.id.spinnerNativeLang), "Korean");
        assertEquals("ko", prefs(a).getString("nativeLang", null));
        assertEquals("ko", AppConfig.nativeLang);
        assertEquals("ko", Locale.getDefault().getLanguage());
        assertEquals("일본어", AppConfig.localeToDisplayName.get("ja"));
    }

    @Test
    public void theTargetListOffersTheRemoteLanguagesAndRefusesTheNativeOne() throws Exception {
        WelcomeActivity a = open(null);
        Spinner target = a.findViewById(R.id.spinnerTargetLang);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < target.getCount(); i++) items.add(target.getItemAtPosition(i).toString());
        // The remote languages come first, in their served order, and the last entry opens the
        // full list.
        assertEquals(List.of("English", "Japanese", "Korean", "Other languages…"), items);
        assertEquals("Japanese", selected(a));

        // English is the native language here, so choosing it as the target shows a warning. After
        // OK, the selection goes back to Japanese.
        pick(target, "English");
        AlertDialog warning = Screens.dialog();
        assertEquals(a.getString(R.string.lang_conflict_native), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("Japanese", selected(a));

        pick(target, "Korean");
        assertEquals("ko", prefs(a).getString("foreignLang", null));
    }

    @Test
    public void otherLanguagesWarnOnceThenListEveryLanguage() throws Exception {
        WelcomeActivity a = open(null);
        Spinner target = a.findViewById(R.id.spinnerTargetLang);
        // The first pick shows a warning before the full list. The list is a separate dialog,
        // which the test checks.
        pick(target, "Other languages…");
        AlertDialog warning = Screens.dialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog list = Screens.dialog();
        assertFalse(list == warning);
        // Cancelling the list puts the spinner back on the previous target.
        list.cancel();
        Screens.idle();
        assertEquals("Japanese", selected(a));

        // On the second pick no warning comes first, so the next dialog is already the list.
        pick(target, "Other languages…");
        list = Screens.dialog();
        ListView view = list.getListView();
        int french = 0;
        while (!view.getItemAtPosition(french).equals("French")) french++;
        // The first matching row of the list is clicked through its adapter view, the same as a
        // user tap.
        view.performItemClick(view.getAdapter().getView(french, null, view), french, french);
        Screens.idle();
        assertEquals("fr", prefs(a).getString("foreignLang", null));
        // A language from outside the remote list is shown in the spinner with a "* " prefix.
        assertEquals("* French", selected(a));
    }

    @Test
    public void presetsUnlockTheModeListsOnlyForCustom() throws Exception {
        WelcomeActivity a = open(null);
        a.findViewById(R.id.next).performClick();
        Screens.idle();
        // Next moves the pager to the preset page, at index 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertFalse(a.findViewById(R.id.customOnPlaying).isEnabled());
        // The mode lists are enabled only while the custom preset is chosen. Changing to the
        // advanced preset disables them again.
        a.findViewById(R.id.presetCustom).performClick();
        assertTrue(a.findViewById(R.id.customOnPlaying).isEnabled());
        assertTrue(a.findViewById(R.id.customOnPaused).isEnabled());
        a.findViewById(R.id.presetAdvanced).performClick();
        assertFalse(a.findViewById(R.id.customOnPaused).isEnabled());
    }

    @Test
    public void okSavesTheChoicesAndOpensHomeOrThePlayer() throws Exception {
        WelcomeActivity a = open(null);
        a.findViewById(R.id.next).performClick();
        Screens.idle();
        a.findViewById(R.id.prev).performClick();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        a.findViewById(R.id.next).performClick();
        Screens.idle();
        a.findViewById(R.id.presetCustom).performClick();
        // The custom preset is stored as "4" and the "Hidden" mode as "3", both as strings.
        pick(a.findViewById(R.id.customOnPlaying), "Hidden");
        a.findViewById(R.id.next).performClick();
        SharedPreferences p = prefs(a);
        assertEquals("ja", p.getString("foreignLang", null));
        assertEquals("en", p.getString("nativeLang", null));
        assertEquals("4", p.getString("preset", null));
        assertEquals("3", p.getString("modeOnPlaying", null));
        // Started without extras, the screen opens Home and finishes.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A source extra of 1 makes the final button open the player instead of Home.
        WelcomeActivity fromPlayer = open(new Intent().putExtra("source", 1));
        fromPlayer.findViewById(R.id.next).performClick();
        Screens.idle();
        fromPlayer.findViewById(R.id.next).performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(fromPlayer).getNextStartedActivity().getComponent().getClassName());
    }
}
