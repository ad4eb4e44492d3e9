/*
 * Produces thumbnails for media files. Video paths go through ThumbnailUtils, while audio paths
 * are matched against the MediaStore to find album art on disk. saveThumbnail builds on
 * loadThumbnail and writes the result as JPEG.
 */
package com.valrolin.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileOutputStream

object MediaUtils {
    @JvmField
    val AUDIO_EXTENSIONS = arrayOf(".mp3", ".m4a", ".ogg", ".aac", ".flac", ".wav")

    object ThumbnailLoader {
        @JvmStatic fun loadThumbnail(context: Context, path: String?): Bitmap? {
            var bm: Bitmap? = null
			try {
                // The extension match is case-sensitive, so a path ending in .MP3 takes the video
                // route. A null path throws here, and the method then returns null.
                val isAudio = AUDIO_EXTENSIONS.any { path!!.endsWith(it) }
				if (!isAudio) {
                    bm = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND)
				} else {
					val resolver = context.contentResolver
                    // The first lookup finds the album of the file whose stored DATA path equals
                    // path, and the second reads that album's art path. Any empty result leaves bm
                    // null.
                    resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.AudioColumns.ALBUM_ID), MediaStore.Audio.AudioColumns.DATA + " = ?", arrayOf(path), null).use { cursor ->
						if (cursor != null && cursor.count > 0) {
							cursor.moveToFirst()
							val albumId = cursor.getLong(0)
							resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.AlbumColumns.ALBUM_ART), MediaStore.Audio.Albums._ID + " = " + albumId, null, null).use { albumCursor ->
								if (albumCursor != null && albumCursor.count > 0) {
									albumCursor.moveToFirst()
									val albumArtPath = albumCursor.getString(0)
									if (albumArtPath != null) {
										bm = BitmapFactory.decodeFile(albumArtPath)
									}
								}
							}
						}
					}
				}
			} catch (e: Exception) {
				// Every failure is recorded rather than thrown, so callers only ever see null.
				FirebaseCrashlytics.getInstance().recordException(e)
			}
			return bm
		}
		@JvmStatic fun saveThumbnail(context: Context, path: String?, imagePath: String) {
            val bm = loadThumbnail(context, path)
			if (bm != null) {
                // Writes only when a bitmap was found, at quality 90; errors opening or writing
                // the file are not caught here.
                FileOutputStream(imagePath).use { bm.compress(Bitmap.CompressFormat.JPEG, 90, it) }
			}
		}
	}
}
