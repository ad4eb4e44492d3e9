// Stand-in for Google UMP (not served by any registry here): called members only; no consent is needed.
package com.google.android.ump;
import android.app.Activity;
public class ConsentInformation {
    public interface ConsentStatus { int REQUIRED = 2; }
    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError formError); }
    public void reset() {}
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
    public boolean isConsentFormAvailable() { return false; }
    public int getConsentStatus() { return 0; }
    public boolean canRequestAds() { return true; }
}
