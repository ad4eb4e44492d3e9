/*
 * Bridges the selection action mode to FileAdapter's listener, supplying the menu and converting
 * selected positions into File objects.
 */
package com.valrolin.util.browser.adapter

import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.valrolin.lingotube.R
import com.valrolin.ui.list.ActionModeHandler
import java.io.File

class SelectionCallback(private val adapter: FileAdapter): ActionModeHandler {
    override fun getMenuResId(): Int = R.menu.selected_menu

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem, selections: ArrayList<Int>): Boolean {
        val selectedFiles = ArrayList<File>().apply {
            // Positions index the current entries, and they stay valid because setDirectory ends
            // the action mode before replacing them.
            for(selection in selections) {
                add(adapter.entries[selection].file)
            }
        }

        adapter.listener ?: return false
        adapter.listener.onSelectionConfirmed(mode, item, selectedFiles)
        return true
    }

    override fun onItemCheckedChanged(position: Int, checked: Boolean) {
        adapter.listener ?: return
        // This is called for both checking and unchecking.
        adapter.listener.onFileClicked(adapter.entries[position].file)
    }
}
