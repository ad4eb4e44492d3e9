/*
 * Logs an ASK_REVIEW analytics event when the review dialog closes. Its "review" value is "true"
 * or "false", taken from the shared flag that RateClickListener sets when OK is chosen.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import android.os.Bundle
import kotlin.jvm.internal.Ref

class ReviewDismissListener(private val activity: HomeActivity, private val rated: Ref.BooleanRef) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val bundle = Bundle().apply { putString("review", rated.element.toString()) }
        activity.tracker.analytics.logEvent("ASK_REVIEW", bundle)
    }
}
