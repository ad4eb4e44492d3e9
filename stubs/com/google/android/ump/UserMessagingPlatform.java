// Stand-in for Google UMP (not served by any registry here): called members only; no consent is needed.
package com.google.android.ump;
import android.app.Activity;
import android.content.Context;
public class UserMessagingPlatform {
    /** The app's one consent state; a test may put its own in. */
    public static ConsentInformation consentInformation = new ConsentInformation();
    public static ConsentInformation getConsentInformation(Context context) { return consentInformation; }
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) { onDismissed.onConsentFormDismissed(null); }
}
