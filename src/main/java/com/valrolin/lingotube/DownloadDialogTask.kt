/*
 * Shows a download dialog that lists the given items; DownloadLocationClickListener handles a tap
 * on one of them.
 */
package com.valrolin.lingotube

import androidx.appcompat.app.AlertDialog

internal class DownloadDialogTask(
    private val activity: PlayerActivity,
    private val items: Array<String>
) : Runnable {
    override fun run() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.download)
            .setItems(items, DownloadLocationClickListener(activity)).create().show()
    }
}
