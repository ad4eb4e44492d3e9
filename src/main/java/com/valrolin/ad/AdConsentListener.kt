/*
 * Handles the consent form closing: any form error is recorded to Crashlytics, ad networks are
 * initialised only if consent now allows ad requests, and the final canRequestAds result is
 * logged.
 */
package com.valrolin.ad

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AdConsentListener(val activity: Activity, val adManager: AdManager) : com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {

	override fun onConsentFormDismissed(formError: com.google.android.ump.FormError?) {
		formError?.let {
			FirebaseCrashlytics.getInstance().recordException(AdManagerException("loadAndShowError-${it.errorCode} : ${it.message}"))
		}
		if (adManager.consentInfo.canRequestAds()) {
			adManager.initNetworks(activity)
		}
		FirebaseCrashlytics.getInstance().log("AdManager.requestConsentInfoUpdate() canRequestAds=${adManager.consentInfo.canRequestAds()}")
	}
}
