/*
 * Exercises Home's Local tab against Media, a ContentProvider registered under the MediaStore
 * authority. Media answers video, audio and album queries from rows the tests put in its companion
 * lists, and it records every cursor it hands out. Each test writes real files into a temporary
 * folder, adds matching rows, grants or withholds permissions, opens Home through home() and
 * selects the Local tab. Loading is asynchronous, so tests wait for the adapter's folders, then
 * measure and lay out the RecyclerView so that its rows can be found, clicked and read.
 */
package com.valrolin.lingotube

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valrolin.data.LingoDatabase
import com.valrolin.data.VideoRecord
import com.valrolin.util.mediabrowser.MediaLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Home's Local tab: the MediaStore's videos by folder, their subtitles, Back, and a tap that opens the player. */
@RunWith(RobolectricTestRunner::class)
class LocalMediaTest {
    /**
     * Real files on disk are needed, since subtitles are found and album art is decoded from
     * actual paths.
     */
    @get:Rule val tmp = TemporaryFolder()

    /** The MediaStore of the test: the videos, audio and albums it was given. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        // Ignores selection, arguments and order: a query on a known URI returns all its rows, and
        // an unknown URI returns an empty cursor.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // Each cursor is recorded so that tests can check it was closed.
            val cursor = MatrixCursor(projection).also { cursors += it }
            val rows = mapOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI to videos, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to audio,
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI to albums)[uri]
            // Values come out in the requested column order; a column the row lacks is null.
            rows?.forEach { cursor.addRow(projection!!.map { c -> it[c] }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Kept in the companion so that the provider instance Robolectric creates reads the rows
        // the test added. The tests clear cursors before registering the provider.
        companion object { val cursors = ArrayList<Cursor>(); val videos = ArrayList<Map<String, Any?>>(); val audio = ArrayList<Map<String, Any?>>(); val albums = ArrayList<Map<String, Any?>>() }
    }

    private fun home(): HomeActivity {
        // Clears stored preferences and turns the guides and review prompt off, so no dialog
        // covers the tab.
        Screens.start { it.clear().putString("foreignLang", "en").putString("nativeLang", "ko").putString("preset", "1")
            .putBoolean("l.g.video", false).putBoolean("l.g.yt", false).putBoolean("l.nrv", false) }
        Screens.remoteSettings("{\"flangs\":\"en,ja,ko\"}")
        // Drops any loader left in the shared field by an earlier Home.
        MediaLoader.instance = null
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @After fun clear() = Screens.clear()

    @Test
    fun theLocalTabListsFoldersThenItemsAndATapOpensThePlayerWhereItStopped() {
        val dir = tmp.newFolder("Movies")
        // clip.srt and clip.en.srt share the clip's base name and count as its subtitles.
        // other.smi does not, so the item reports srt(2).
        val clip = java.io.File(dir, "clip.mp4").apply { writeText("x") }
        java.io.File(dir, "clip.srt").writeText("1")
        java.io.File(dir, "clip.en.srt").writeText("1")
        java.io.File(dir, "other.smi").writeText("1")
        // A duration of 125400 ms shows as 2:05: 125 whole seconds make two minutes and five
        // seconds.
        Media.videos += mapOf(MediaStore.Video.Media._ID to 7L, MediaStore.Video.Media.DATA to clip.path, MediaStore.Video.Media.SIZE to 1L,
            MediaStore.Video.Media.DURATION to 125400L, MediaStore.Video.Media.DATE_ADDED to 1L, MediaStore.Video.Media.TITLE to "Clip",
            MediaStore.Video.Media.RESOLUTION to "640x360")
        // Cleared just before registering, so the closed-cursor check covers only this test's
        // queries.
        Media.cursors.clear()
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // Granting the storage permissions up front lets the tab load without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppConfig.storagePermissions)
        val a = home()
        // The record id is local_ plus the file path; its position 42 becomes the start time when
        // the item is tapped.
        LingoDatabase.instance!!.save(VideoRecord("en", "local_${clip.path}").apply { title = "clip"; position = 42 })

        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_local
        val fragment = a.mediaFragment
        // The list loads asynchronously, so the test waits for the folders.
        Screens.waitFor { fragment.adapter!!.folders.isNotEmpty() }
        val list = fragment.recyclerView!!
        // A zero measure and an explicit layout make the RecyclerView bind its first rows.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val folderRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Movies", folderRow.findViewById<TextView>(R.id.title).text.toString())
        // Tapping a folder switches the adapter to that folder's items.
        folderRow.performClick()
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val itemRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The app shows file names as titles (App sets MediaLoader.useFilenameAsTitle).
        assertEquals("clip.mp4", itemRow.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2:05", itemRow.findViewById<TextView>(R.id.desc_right).text.toString())
        // Subtitle info is filled in after the row is shown.
        Screens.waitFor { fragment.adapter!!.currentItems!![0].subtitleInfo != null }
        assertEquals("srt(2)", fragment.adapter!!.currentItems!![0].subtitleInfo)

        itemRow.performClick()
        val player = shadowOf(a).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // A local file carries only t=42s, without the oid that a saved copy gets.
        assertEquals("file://${clip.path}?t=42s", player.dataString)

        // Back leaves the folder before anything else.
        a.onBackPressed()
        // No current folder means the tab is back at the folder list.
        assertNull(fragment.adapter!!.currentFolder)

        // The loader's cursors are closed, and a new view of the tab loads its list again at once.
        assertTrue(Media.cursors.isNotEmpty() && Media.cursors.all { it.isClosed })
        // Detaching and attaching rebuilds the fragment's view, which must then list the folders
        // again.
        a.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        a.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        Screens.waitFor { fragment.adapter!!.folders.isNotEmpty() }
        // Folders are held as full paths.
        assertEquals("Movies", fragment.adapter!!.folders[0].substringAfterLast('/'))
    }

    /**
     * Native graphics gives bitmaps real pixels, so the art's colour can be read back.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAudioFileShowsItsAlbumArt() {
        val dir = tmp.newFolder("Music")
        val song = java.io.File(dir, "song.mp3").apply { writeText("x") }
        val art = java.io.File(dir, "art.png")
        // An 8 by 8 solid red PNG, written as the album art file.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, art.outputStream())
        Media.audio += mapOf(MediaStore.Audio.Media._ID to 9L, MediaStore.Audio.Media.DATA to song.path, MediaStore.Audio.Media.SIZE to 1L,
            MediaStore.Audio.Media.DURATION to 1000L, MediaStore.Audio.Media.DATE_ADDED to 1L, MediaStore.Audio.Media.TITLE to "Song",
            MediaStore.Audio.AudioColumns.ALBUM_ID to 3L)
        // The album row holds only the art path. Media ignores the selection, so the lookup for
        // album 3 gets this row.
        Media.albums += mapOf(MediaStore.Audio.AlbumColumns.ALBUM_ART to art.path)
        Media.cursors.clear()
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // READ_MEDIA_AUDIO is granted along with the storage permissions for the audio query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppConfig.storagePermissions, Manifest.permission.READ_MEDIA_AUDIO)
        val a = home()
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_local
        val fragment = a.mediaFragment
        Screens.waitFor { fragment.adapter!!.folders.isNotEmpty() }
        val list = fragment.recyclerView!!
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val thumbnail = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.thumbnail)
        // A red centre pixel shows that the thumbnail was decoded from the art file.
        assertEquals(Color.RED, (thumbnail.drawable as BitmapDrawable).bitmap.getPixel(4, 4))
        // The album art lookup closes its cursors too.
        assertTrue(Media.cursors.size > 2 && Media.cursors.all { it.isClosed })
    }

    @Test
    fun aDeniedPermissionLeadsToTheAppsSettings() {
        // No permissions are granted here, so selecting the tab requests them.
        val a = home()
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_local
        // Answers Home's own request code with every permission denied.
        a.onRequestPermissionsResult(shadowOf(a).lastRequestedPermission.requestCode, AppConfig.storagePermissions,
            IntArray(AppConfig.storagePermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = Screens.dialog<AlertDialog>()
        // The neutral button leads to the app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Screens.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
    }
}
