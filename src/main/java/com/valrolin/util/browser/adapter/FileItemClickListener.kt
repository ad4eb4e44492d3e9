/*
 * Maps a tap on a row to navigation or selection: folders open, files that pass the filter toggle
 * their selection, and other files are ignored.
 */
package com.valrolin.util.browser.adapter

import android.view.View

class FileItemClickListener(private val adapter: FileAdapter): com.valrolin.ui.list.ItemClickListener {

    override fun onItemClick(v: View, position: Int) {
        val item = adapter.entries[position]
        if(item.directory) {
            adapter.setDirectory(item.file)
        } else if(item.selectable) {
            adapter.toggleSelection(position)
        }
    }

    override fun onItemLongClick(v: View, position: Int): Boolean {
        // Returning false leaves long presses unhandled.
        return false
    }
}
