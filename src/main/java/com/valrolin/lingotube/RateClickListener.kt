package com.valrolin.lingotube

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class RateClickListener(private val activity: HomeActivity, private val rated: Ref.BooleanRef) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Also turns off the prompt through askReview and stores l.nrv as false. rated tells the
        // dismiss listener OK was chosen.
        AppConfig.openPlayStore(activity, activity.packageName)
        AppConfig.askReview = false
        activity.pref.putBoolean("l.nrv", false)
        activity.pref.apply()
        rated.element = true
    }
}
