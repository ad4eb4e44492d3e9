package com.valrolin.util.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrolin.lingotube.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileBrowserTest {
    /**
     * Each test gets a new temporary folder, which is deleted afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun selectsMatchingFilesAndReturnsTheirPaths() {
        val top = tmp.newFolder("top")
        File(top, "old.srt").writeText("1")
        val dir = File(top, "subs").apply { mkdir() }
        val srt = File(dir, "a.srt").apply { writeText("1") }
        File(dir, "b.txt").writeText("1")
        File(dir, "c.txt").writeText("1")
        // FILTER is a regex on file names; here only .srt files can be selected.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(top)).putExtra("FILTER", ".*\\.srt")
        val activity = Robolectric.buildActivity(FileBrowser::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = activity.adapter
        // The list is laid out again before each lookup, so that rows exist for the current
        // adapter entries.
        val rowOf = { name: String ->
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(adapter.entries.indexOfFirst { it.name == name })!!.itemView
        }
        // A file picked in one folder is no longer picked once another folder opens.
        rowOf("old.srt").performClick()
        // Opening subs drops the earlier selection of old.srt, as the comment above says.
        rowOf("subs").performClick()
        assertEquals(dir.absolutePath, activity.findViewById<TextView>(R.id.dirText).text.toString())
        rowOf("b.txt").performClick()   // not matching the filter: not selected
        rowOf("a.srt").performClick()
        val mode = adapter.actionMode
        assertNotNull(mode)
        // Invokes the OK menu item directly through the adapter's action-mode callback.
        adapter.onActionItemClicked(mode!!, mode.menu.findItem(R.id.menu_ok))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only a.srt is returned, because old.srt was dropped when the folder changed.
        assertArrayEquals(arrayOf("file://" + srt.absolutePath), shadowOf(activity).resultIntent.getStringArrayExtra("DATA"))
    }

    @Test
    fun backGoesUpToTheParent() {
        val top = tmp.newFolder("top")
        val dir = File(top, "subs").apply { mkdir() }
        // Starts inside subs, so back has a parent folder to go to.
        val activity = Robolectric.buildActivity(FileBrowser::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(dir))).setup().get()
        activity.onBackPressed()
        assertEquals(top.absolutePath, activity.adapter.currentDirectory.absolutePath)
        assertEquals(top.absolutePath, activity.findViewById<TextView>(R.id.dirText).text.toString())
    }
}
