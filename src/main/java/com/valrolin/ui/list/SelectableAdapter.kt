/*
 * Keeps the selected adapter positions in a SparseBooleanArray and acts as the callback of its own
 * support action mode. toggleSelection flips a position. It starts the mode when a handler exists
 * and no mode is active, and it finishes the mode once the set is empty. onDestroyActionMode then
 * drops the selection and redraws every row. View holders route taps and long presses to the click
 * listener.
 */
package com.valrolin.ui.list

import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be selected. The first selection starts an action mode with the handler's
 * menu and the last one finishes it; ending the action mode clears the selection.
 */
abstract class SelectableAdapter<VH : SelectableAdapter.ItemViewHolder>(
    val activity: AppCompatActivity,
    var actionModeHandler: ActionModeHandler?,
    var clickListener: ItemClickListener?
) : RecyclerView.Adapter<VH>(), ActionMode.Callback {

    val selectedItems = SparseBooleanArray()
    var actionMode: ActionMode? = null

    fun toggleSelection(position: Int) {
        val checked = !selectedItems.get(position, false)
        // Unselected positions are deleted rather than stored as false, so size() is the selected
        // count.
        if (checked) selectedItems.put(position, true) else selectedItems.delete(position)
        notifyItemChanged(position)
        actionModeHandler?.onItemCheckedChanged(position, checked)
        if (selectedItems.size() == 0) {
            actionMode?.finish()
        } else if (actionMode == null && actionModeHandler != null) {
            actionMode = activity.startSupportActionMode(this)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The mode is started only while a handler is set, hence the !!.
        mode.menuInflater.inflate(actionModeHandler!!.getMenuResId(), menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val selections = ArrayList<Int>()
        // Keys come out in ascending order: selecting 5 then 2 gives [2, 5].
        for (i in 0 until selectedItems.size()) selections.add(selectedItems.keyAt(i))
        return actionModeHandler?.onActionItemClicked(mode, item, selections) ?: false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        selectedItems.clear()
        notifyDataSetChanged()
    }

    open class ItemViewHolder(view: View, val adapter: SelectableAdapter<*>) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener(this)
        }

        override fun onClick(view: View) {
            // A holder with no current position reports NO_POSITION, which is -1; its taps are
            // ignored.
            if (adapterPosition >= 0) adapter.clickListener?.onItemClick(view, adapterPosition)
        }

        /**
         * Consumes the long press only when a listener exists and returns true.
         */
        override fun onLongClick(view: View) = adapterPosition >= 0 && adapter.clickListener?.onItemLongClick(view, adapterPosition) == true
    }

    class ItemListenerWrapper(l: ItemClickListener) : ItemClickListener by l
}
