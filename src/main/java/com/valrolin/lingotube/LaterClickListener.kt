/*
 * Handles the review prompt's cancel button: resets playCount to zero and stores zero under l.ptm,
 * holding the prompt back until playCount again exceeds askReviewAfter.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

class LaterClickListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppConfig.playCount = 0
        activity.pref.putInt(0, "l.ptm")
        activity.pref.apply()
    }
}
