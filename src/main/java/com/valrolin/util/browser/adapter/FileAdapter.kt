/*
 * Lists one folder's entries in a RecyclerView and lets the user select files among them.
 * setDirectory rebuilds the entries list from File.listFiles, and FileEntry decides for each entry
 * whether it matches the filter. FileItemClickListener routes taps into navigation or selection,
 * and SelectionCallback turns the selected positions back into files for the listener. The entries
 * list is shared with both helpers, which index it by adapter position.
 */
package com.valrolin.util.browser.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valrolin.lingotube.R
import com.valrolin.ui.list.SelectableAdapter
import java.io.File

class FileAdapter(context: AppCompatActivity, directory: File, filter:  String?, val listener: FileAdapter.FileAdapterListener?): SelectableAdapter<FileAdapter.FileViewHolder>(context, null, null) {
    val entries = ArrayList<FileEntry>()
    lateinit var currentDirectory: File

    private val selectedColor: Int
    /**
     * This is declared above init, so the pattern already exists when init's setDirectory builds
     * the entries; a null filter leaves every file selectable.
     */
    private val filterPattern = filter?.toRegex()

    init {
        actionModeHandler = SelectionCallback(this)
        clickListener = SelectableAdapter.ItemListenerWrapper(FileItemClickListener(this))
        setDirectory(directory)
        selectedColor = context.resources.getColor(R.color.selected_overlay)
    }

    override fun getItemViewType(position: Int): Int {
        // Folders get 1 and files get 0, but both use the same file_item layout.
        return if(entries[position].directory) 1 else 0
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = entries[position]
        holder.titleView.text = item.name
        // Files that fail the filter are shown disabled.
        holder.titleView.isEnabled = item.selectable
        holder.descView.text = item.modifiedTime
        val isDir = item.directory
        val layoutParams = holder.itemView.layoutParams
        // Only a StaggeredGridLayoutManager has these params; there, folders span the full width
        // while files share columns.
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = isDir
            holder.itemView.layoutParams = layoutParams
        }
        val icon = holder.iconView
        if(isDir){
            icon.setBackgroundResource(R.drawable.ic_folder_gray)
            icon.text = ""
        } else {
            icon.setBackgroundResource(if(item.selectable) R.drawable.ic_file_blue else R.drawable.ic_file)
            icon.text = item.extension
        }
        holder.descExtraView.text = item.sizeText

        // Positions recorded in selectedItems get the selected_overlay tint and the others are
        // cleared, since a recycled view may still carry the tint from another row.
        val color = if(selectedItems.get(position, false)) selectedColor else Color.TRANSPARENT
        holder.itemView.setBackgroundColor(color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.file_item, parent, false), this)
    }

    fun setDirectory(directory: File) {
        // A selection is by position, so it ends with its folder (ending the action mode clears it).
        actionMode?.finish()
        entries.clear()
        currentDirectory = directory
        // listFiles returns null for an unreadable or non-folder path, which leaves the list
        // empty.
        val fileList = directory.listFiles()
        fileList?.let { list ->
            for(f in list) {
                entries.add(FileEntry(f, filterPattern))
            }
        }
        notifyDataSetChanged()
        // Without a listener the folder still changes; only the notification is skipped.
        listener ?: return
        listener.onDirectoryChanged(directory)
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    class FileViewHolder(view: View, adapter: SelectableAdapter<*>): SelectableAdapter.ItemViewHolder(view, adapter) {
        val iconView: TextView = view.findViewById(R.id.icon)
        val titleView: TextView = view.findViewById(R.id.title)
        val descView: TextView = view.findViewById(R.id.desc)
        val descExtraView: TextView = view.findViewById(R.id.desc_extra)
    }

    interface FileAdapterListener {
        fun onFileClicked(file: File)
        fun onDirectoryChanged(directory: File)
        fun onSelectionConfirmed(mode: ActionMode, item: MenuItem, selectedFiles: ArrayList<File>)
    }

}
