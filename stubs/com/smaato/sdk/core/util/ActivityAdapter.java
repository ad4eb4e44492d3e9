// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

import android.app.Activity;

public abstract class ActivityAdapter {
    public abstract void onActivityResumed(Activity activity);
    public abstract void onActivityPaused(Activity activity);
    public abstract void onActivityStarted(Activity activity);
    public abstract void onActivityStopped(Activity activity);
}
