/*
 * On any dialog button, opens the system app-details settings screen for this app's package, then
 * calls the callback with -1. Which button was pressed and the callback's return value are both
 * ignored.
 */
package com.valrolin.lingotube

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class OpenSettingsListener(
    private val activity: Activity,
    private val callback: (Int) -> Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
        callback(-1)
    }
}
