package com.google.android.gms.internal.ads;

import android.content.Intent;

/** API 26+ step applied to a screen intent before it starts; its body is not recoverable from the callers, so the intent goes on unchanged. */
public final class ob0 {
    public static void c(Intent intent) {
    }
}
