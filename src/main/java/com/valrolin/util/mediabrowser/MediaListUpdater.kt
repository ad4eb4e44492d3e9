package com.valrolin.util.mediabrowser

import android.view.View
import com.valrolin.util.mediabrowser.model.MediaItem
import java.io.File
import java.util.ArrayList

class MediaListUpdater(val fragment: MediaBrowserFragment, val items: ArrayList<MediaItem>) : Runnable {
    override fun run() {
        // Rebuilds the folder index from scratch. folders holds each parent directory once, in
        // first-seen order, and folderItems maps it to its items.
        fragment.adapter!!.apply {
            folders.clear()
            allItems.clear()
            folderItems.clear()
            items.forEach { item ->
                File(item.path).parent?.let { parent ->
                    if (!folders.contains(parent)) {
                        folders.add(parent)
                        folderItems[parent] = ArrayList()
                    }
                    folderItems[parent]!!.add(item)
                }
            }

            // Items whose path has no parent are missing from every folder but are still listed
            // here.
            allItems.addAll(items)
            // An open folder that no longer exists on disk is closed before the list is rebuilt.
            if (currentFolder != null && !File(currentFolder!!).exists()) {
                currentFolder = null
            }

            updateItemList()
        }
        fragment.progressView!!.visibility = View.GONE
    }
}
