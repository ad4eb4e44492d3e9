/*
 * Lets the user pick files and returns their paths to the calling activity. The start folder comes
 * from the intent's data path, falling back to the external storage root, and an optional FILTER
 * extra is passed on as a regex. FileAdapter lists the folder and calls back into the listener
 * here to show the path and to deliver confirmed selections. Back climbs to the parent folder
 * while it is readable.
 */
package com.valrolin.util.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrolin.lingotube.R
import com.valrolin.util.browser.adapter.FileAdapter
import java.io.File

class FileBrowser : AppCompatActivity() {

    lateinit var adapter: FileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_browser)
        val dirPath = intent.data?.path
        val filter = intent.getStringExtra("FILTER")

        val dir = if(dirPath != null) {
            File(dirPath)
        } else {
            Environment.getExternalStorageDirectory()
        }

        val listener = object: FileAdapter.FileAdapterListener {
            override fun onSelectionConfirmed(mode: ActionMode, item: MenuItem, selectedFiles: ArrayList<File>) {
                if(item.itemId == R.id.menu_ok) {
                    val data = Array(selectedFiles.size) {"file://" + selectedFiles[it].absolutePath}
                    this@FileBrowser.setResult(Activity.RESULT_OK, Intent().putExtra("DATA", data))
                    finish()
                }
            }

            override fun onDirectoryChanged(directory: File) {
                findViewById<TextView>(R.id.dirText).text = directory.absolutePath
            }

            override fun onFileClicked(file: File) {

            }
        }

        // setContentView must come first, because the adapter's constructor loads the folder and
        // calls onDirectoryChanged, which looks up dirText.
        adapter = FileAdapter(this, dir, filter, listener)

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
    }

    // Leaving the screen cancels the selection.
    override fun onPause() {
        super.onPause()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        val parent = adapter.currentDirectory.parentFile
        // At the top of the tree, or when the parent is unreadable, the default back handling
        // closes the screen.
        if(parent != null && parent.canRead()){
            adapter.setDirectory(parent)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val RESULT_FLAGS = 0
    }
}
