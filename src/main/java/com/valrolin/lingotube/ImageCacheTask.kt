/*
 * Saves the video record to the activity's database, then stores its thumbnail under imageFolder.
 * A title of "Intro" gives imageFolder/Intro.jpg. The thumbnail is skipped when that file already
 * exists.
 */
package com.valrolin.lingotube

import com.valrolin.common.MediaUtils.ThumbnailLoader
import com.valrolin.data.VideoRecord
import java.io.File

internal class ImageCacheTask(
    private val activity: PlayerActivity,
    private val item: VideoRecord,
    private val path: String
) : Runnable {
    override fun run() {
        activity.db.save(item)
        val target = AppConfig.imageFolder + "/" + item.title + ".jpg"
        if (!File(target).exists()) {
            ThumbnailLoader.saveThumbnail(activity, path, target)
        }
    }
}
