/*
 * Fills in the download at position pos in the activity's downloadList with a file name, a public
 * directory and a target File, then posts a task for it to the activity's handler; currentVideo
 * must not be null.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import android.os.Environment
import java.io.File

class DownloadLocationClickListener(private val activity: PlayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, pos: Int) {
        val download = activity.downloadList[pos]
        download.fileName = androidx.datastore.preferences.b.c(activity.currentVideo!!.title)!!
        // Type "mp4" goes to the public Movies directory and any other type to Music, so an "mp3"
        // entry ends as Music/<fileName>.mp3.
        download.directory = (if (download.type == "mp4") Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        ) else Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MUSIC
        )).path
        download.file = File(download.directory + '/' + download.fileName + '.' + download.type)
        activity.handler.post(com.smaato.sdk.core.util.UtilTaskRunnable(download, 1, activity))
    }
}
