// Stand-in for Google UMP (not served by any registry here): called members only; no consent is needed.
package com.google.android.ump;
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
