package com.google.android.gms.common.wrappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Log-line prefix: the time of day. */
public final class b {
    public static String e() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
