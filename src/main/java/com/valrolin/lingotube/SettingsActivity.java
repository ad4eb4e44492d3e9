/*
 * Screen that hosts SettingsFragment in R.id.setting_fragment, titles itself with the settings
 * string and shows an up arrow. attachBaseContext passes the base context through
 * AppConfig.wrapContext before the activity uses it.
 */
package com.valrolin.lingotube;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsActivity extends androidx.appcompat.app.AppCompatActivity {
    private final Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_fragment, new SettingsFragment()).commit();

        setTitle(R.string.settings);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(AppConfig.wrapContext(newBase));
    }
}
