package com.valrolin.util.mediabrowser

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valrolin.lingotube.R
import com.valrolin.util.mediabrowser.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MediaBrowserFragmentTest {
    @get:Rule val tmp = TemporaryFolder()

    /** The MediaStore of the test: the videos it was given, no audio. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) videos.forEach { cursor.addRow(projection!!.map { c -> it[c] }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { val videos = ArrayList<Map<String, Any?>>() }
    }

    class Host : AppCompatActivity(), MediaBrowserFragment.MediaFragmentListener {
        val opened = ArrayList<MediaItem>()
        lateinit var fragment: MediaBrowserFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.list })
            fragment = MediaBrowserFragment(R.layout.list_media_item, R.drawable.ic_folder)
            supportFragmentManager.beginTransaction().add(R.id.list, fragment).commitNow()
        }
        override fun onMediaSelected(items: ArrayList<MediaItem>) { opened.addAll(items) }
        override fun onFolderSelected(path: String?) {}
    }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(50) }
    }

    @Test
    fun scansFoldersThenOpensAnItemWithItsSubtitles() {
        val dir = tmp.newFolder("Movies")
        val clip = java.io.File(dir, "clip.mp4").apply { writeText("x") }
        java.io.File(dir, "clip.srt").writeText("1")
        java.io.File(dir, "clip.en.srt").writeText("1")
        java.io.File(dir, "other.smi").writeText("1")
        Media.videos += mapOf(MediaStore.Video.Media._ID to 7L, MediaStore.Video.Media.DATA to clip.path, MediaStore.Video.Media.SIZE to 1L,
            MediaStore.Video.Media.DURATION to 125400L, MediaStore.Video.Media.DATE_ADDED to 1L, MediaStore.Video.Media.TITLE to "Clip",
            MediaStore.Video.Media.RESOLUTION to "640x360")
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        MediaLoader.instance = null

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = host.fragment
        waitFor { fragment.adapter!!.files.isNotEmpty() }
        val list = fragment.recyclerView!!
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // the folder list, then the folder's items
        val folderRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Movies", folderRow.findViewById<TextView>(R.id.title).text.toString())
        folderRow.performClick()
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val itemRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The app shows file names as titles (App sets MediaLoader.useFilenameAsTitle).
        assertEquals("clip.mp4", itemRow.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2:05", itemRow.findViewById<TextView>(R.id.desc_right).text.toString())
        waitFor { fragment.adapter!!.currentItems!![0].subtitleInfo != null }
        assertEquals("srt(2)", fragment.adapter!!.currentItems!![0].subtitleInfo)

        itemRow.performClick()
        assertEquals(clip.path, host.opened.single().path)

        assertTrue(fragment.onBackPressed())
        assertEquals(null, fragment.adapter!!.currentFolder)
        assertFalse(fragment.onBackPressed())
    }
}
