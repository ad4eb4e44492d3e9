/*
 * Shows a dialog saying a local copy was found, so the user can play the file at path or open url
 * online.
 */
package com.valrolin.lingotube

import androidx.appcompat.app.AlertDialog.Builder

class LocalFoundDialogRunnable(val activity: HomeActivity, val path: String, val id: String, val url: String) : Runnable {
    public override fun run() {
        val builder = Builder(activity).apply {
            setMessage(R.string.local_found)
            setPositiveButton(R.string.local, LocalPlayDialogListener(activity, path, id))
            setNegativeButton(R.string.online, OpenUrlClickListener(activity, url))
        }
        builder.create().show()
    }
}
