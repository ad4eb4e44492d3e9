package com.google.android.gms.internal.ads;

import android.app.UiModeManager;
import androidx.appcompat.app.AppCompatDelegate;

/** API 31+: lets the system know the app's own night mode (the darkTheme setting). */
public final class ob {
    public static void c(UiModeManager manager) {
        int mode = AppCompatDelegate.getDefaultNightMode();
        manager.setApplicationNightMode(mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO ? mode : UiModeManager.MODE_NIGHT_AUTO);
    }
}
