package com.valrolin.ui.list

import android.view.MenuItem
import androidx.appcompat.view.ActionMode

/**
 * What a SelectableAdapter's action mode shows and does; selections are adapter positions.
 */
interface ActionModeHandler {
    fun getMenuResId(): Int

    fun onActionItemClicked(mode: ActionMode, item: MenuItem, selections: ArrayList<Int>): Boolean

    fun onItemCheckedChanged(position: Int, checked: Boolean)
}
