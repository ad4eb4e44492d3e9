/*
 * When the dialog is dismissed, passes pkg to AppConfig.openPlayStore and only after that finishes
 * the activity.
 */
package com.valrolin.lingotube

import android.app.Activity
import android.content.DialogInterface

class ExitAfterDismissListener(private val context: Activity, private val pkg: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        AppConfig.openPlayStore(context, pkg)
        context.finish()
    }
}
