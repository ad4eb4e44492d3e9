/*
 * Whenever any button of the attached dialog is clicked, passes the app's own package name to
 * AppConfig.openPlayStore.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

internal class OpenPlayStoreClickListener(
        private val activity: HomeActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppConfig.openPlayStore(activity, activity.packageName)
    }
}
