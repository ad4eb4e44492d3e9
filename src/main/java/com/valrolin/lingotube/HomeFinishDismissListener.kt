/*
 * Finishes the home activity whenever the attached dialog is dismissed, by any means.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

internal class HomeFinishDismissListener(
        private val activity: HomeActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
