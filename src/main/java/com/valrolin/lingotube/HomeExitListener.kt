package com.valrolin.lingotube

import android.content.DialogInterface

/** Exit OK: an interstitial may show first; FinishOnResultFunction then closes Home. */
class HomeExitListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppConfig.adManager?.showInterstitial(FinishOnResultFunction(activity)) ?: activity.finish()
    }
}
