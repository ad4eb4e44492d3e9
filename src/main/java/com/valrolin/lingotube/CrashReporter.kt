/*
 * Acts as a (Throwable) -> Unit handler and records each exception it receives with Crashlytics.
 */
package com.valrolin.lingotube

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports exceptions to Firebase Crashlytics. */
object CrashReporter : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
