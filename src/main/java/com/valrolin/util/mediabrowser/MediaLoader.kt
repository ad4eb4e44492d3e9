/*
 * Reads video or audio rows from MediaStore's external content into MediaItem objects and appends
 * them to a caller's list. Each call builds the projection and a NOT LIKE filter on the file path,
 * orders rows newest first and walks the cursor. Video rows become MediaFileItem, with the
 * resolution as tag. The companion holds the shared instance and the flag that chooses between
 * file name and title.
 */
package com.valrolin.util.mediabrowser

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.res.f
import androidx.fragment.app.FragmentActivity
import com.valrolin.util.mediabrowser.model.MediaFileItem
import com.valrolin.util.mediabrowser.model.MediaItem
import java.util.ArrayList

class MediaLoader (activity: FragmentActivity) {
    private val context: Context

    init {
        context = activity
    }

    /**
     * Appends without clearing, so one list can gather both video and audio.
     */
    fun queryMedia(audio: Boolean, list: ArrayList<MediaItem>) {
        val columns = if (audio) {
            arrayOf(
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.TITLE,
            )
        } else {
            arrayOf(
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.RESOLUTION
            )
        }
        // query may return null, which is checked before the rows are read.
        val cursor =
            if (audio) {
                // skip notification, alarm and ringtone sounds
                val selection = String.format(
                    "%s NOT LIKE ? and %s NOT LIKE ? and %s NOT LIKE ?",
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATA
                )
                // The "%%" in each format becomes "%", so a pattern such as %/Notifications/%
                // excludes any path containing that directory, for example
                // /storage/emulated/0/Notifications/ping.ogg.
                val selectionArgs = arrayOf(
                    String.format("%%/%s/%%", Environment.DIRECTORY_NOTIFICATIONS),
                    String.format("%%/%s/%%", Environment.DIRECTORY_ALARMS),
                    String.format("%%/%s/%%", Environment.DIRECTORY_RINGTONES)
                )
                // DATE_ADDED DESC puts the newest items first.
                val orderBy = String.format("%s DESC", MediaStore.Audio.Media.DATE_ADDED)
                context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    columns, selection, selectionArgs, orderBy
                )
            }
            else {
                // skip videos in the camera folder
                val selection = String.format("%s NOT LIKE ?", MediaStore.MediaColumns.DATA)
                // Excludes any path containing /DCIM/, for example
                // /storage/emulated/0/DCIM/Camera/v.mp4.
                val selectionArgs = arrayOf(
                    String.format(
                        "%%/%s/%%",
                        Environment.DIRECTORY_DCIM
                    )
                )
                val orderBy = String.format(
                    "%s DESC",
                    MediaStore.Video.Media.DATE_ADDED
                )
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, selection, selectionArgs, orderBy
                )
            }
        if (null != cursor) {
            // An empty cursor skips the loop but is still closed below.
            if (cursor.count > 0 && cursor.moveToFirst()) {
                val idIndex: Int = cursor.getColumnIndex(if (audio) MediaStore.Audio.Media._ID else MediaStore.Video.Media._ID)
                val sizeIndex: Int = cursor.getColumnIndex(if (audio) MediaStore.Audio.Media.SIZE else MediaStore.Video.Media.SIZE)
                val dataIndex: Int = cursor.getColumnIndex(if (audio) MediaStore.Audio.Media.DATA else MediaStore.Video.Media.DATA)
                val durationIndex: Int = cursor.getColumnIndex(if (audio) MediaStore.Audio.Media.DURATION else MediaStore.Video.Media.DURATION)
                // For audio this column is not in the projection, so the index is -1, but it is
                // only read for MediaFileItem rows.
                val resolutionIndex: Int = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION)
                val titleIndex: Int = cursor.getColumnIndex(if (audio) MediaStore.Audio.Media.TITLE else MediaStore.Video.Media.TITLE)

                while (!cursor.isAfterLast()) {
                    val item = if (audio) MediaItem() else MediaFileItem()
                    item.id = cursor.getLong(idIndex)
                    item.path = cursor.getString(dataIndex)
                    // For example, /sdcard/Movies/clip.mp4 gives the name clip.mp4.
                    item.name = if (useFilenameAsTitle) item.path!!.substring(item.path!!.lastIndexOf('/') + 1)
                    else cursor.getString(titleIndex)
                    item.size = cursor.getLong(sizeIndex)
                    // The duration in milliseconds is divided down to whole seconds before being
                    // passed on, so 95500 becomes 95.
                    item.info = f.c(cursor.getLong(durationIndex).toInt() / 1000)

                    if (item is MediaFileItem) {
                        item.tag = cursor.getString(resolutionIndex)
                    }

                    list.add(item)
                    // The loop ends when moveToNext steps past the last row.
                    cursor.moveToNext()
                }
            }
            cursor.close()
        }
    }

    companion object {
        /**
         * Created lazily by MediaBrowserFragment.loadMedia and then shared.
         */
        var instance : MediaLoader? = null

        var useFilenameAsTitle = false
    }
}
