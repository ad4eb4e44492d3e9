package com.smaato.sdk.image.ad

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.data.Download
import com.valrolin.data.MediaFile
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.PlayerUiRunnable
import java.io.File
import java.net.URL

class d0(@JvmField val first: Any, @JvmField val kind: Int, @JvmField val second: Any) : Runnable {
    override fun run() {
        // Worker thread: the media (unless it is already there) and the chosen subtitles, saved beside each other.
        val task = first as Download
        val act = second as PlayerActivity
        try {
            val file = task.file
            if (!task.ready) {
                file.parentFile?.mkdirs()
                URL(task.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            for (i in task.subtitleLangs.indices) {
                File(task.directory, "${task.fileName}.${task.subtitleLangs[i]}.vtt").writeBytes(URL(task.subtitleUrls[i]).readBytes())
            }
            // Home offers this copy the next time the video is opened.
            act.currentVideo?.id?.let { act.db.save(MediaFile(it, file.path, 0)) }
            act.handler.post(PlayerUiRunnable(act, 1))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
