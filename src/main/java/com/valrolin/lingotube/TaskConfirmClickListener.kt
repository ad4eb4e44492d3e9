/*
 * On a confirm click, marks the download ready before posting a task built from the activity, code
 * 1 and that download to the handler.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import com.valrolin.data.Download

class TaskConfirmClickListener(private val download: Download, private val activity: PlayerActivity)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        download.ready = true
        activity.handler.post(com.google.firebase.components.i(activity, 1, download))
    }

}
