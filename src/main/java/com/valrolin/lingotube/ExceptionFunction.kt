/*
 * A function object that forwards any Throwable it receives to Crashlytics as a non-fatal report.
 */
package com.valrolin.lingotube

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
