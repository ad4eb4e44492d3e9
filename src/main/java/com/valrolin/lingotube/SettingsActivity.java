package com.valrolin.lingotube;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsActivity extends androidx.appcompat.app.l {
    private final Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because it provides the setting_fragment container that
        // the transaction fills.
        setContentView(R.layout.activity_settings);
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(G());
        transaction.e(R.id.setting_fragment, new SettingsFragment(), null, 2);
        transaction.d(false);

        setTitle(R.string.settings);
        androidx.appcompat.app.a actionBar = K();
        if (actionBar != null) {
            actionBar.n(true);
        }
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        // Hands super the wrapped context instead of newBase, so the activity resolves through
        // AppConfig.wrapContext.
        super.attachBaseContext(AppConfig.wrapContext(newBase));
    }
}
