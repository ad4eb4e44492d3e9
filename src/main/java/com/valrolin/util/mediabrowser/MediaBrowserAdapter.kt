/*
 * Backs a selectable list that browses media on two levels: first the folder paths in folders,
 * then the items of the folder the user taps. currentFolder picks the level. When it is null the
 * folder list is shown; otherwise currentItems is shown, looked up in folderItems by the folder's
 * full path. A folder row keeps that path in its desc view, and the holder's click reads it back
 * to open the folder, tell the listener and redraw. Item rows show cached subtitle info or start a
 * SubtitleScanner to fill it in.
 */
package com.valrolin.util.mediabrowser

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.view.ViewGroup
import com.valrolin.common.MediaUtils.ThumbnailLoader
import com.valrolin.lingotube.R
import com.valrolin.ui.list.ActionModeHandler
import com.valrolin.ui.list.ItemClickListener
import com.valrolin.ui.list.SelectableAdapter
import com.valrolin.util.mediabrowser.model.MediaItem
import com.valrolin.util.mediabrowser.model.SubtitleScanner

class MediaBrowserAdapter(
        activity: AppCompatActivity,
        actionModeHandler: ActionModeHandler,
        itemClickListener: ItemClickListener,
        val listener: Listener?)
    : SelectableAdapter<MediaBrowserAdapter.MediaViewHolder>(activity, actionModeHandler, itemClickListener) {

    /**
     * Null shows the folder list and a full folder path shows that folder's items; setting it back
     * to null and calling updateItemList returns to the folder list.
     */
    var currentFolder: String? = null
    /**
     * Null when no folder is open or when folderItems has no entry for the path; getItemCount then
     * reports zero rows.
     */
    var currentItems: List<MediaItem>? = null

    /**
     * Fixed to MODE_FILE, and also returned as the view type for every row.
     */
    val mode = MODE_FILE

    val folders = ArrayList<String>()
    /**
     * Keys are the full folder paths held in folders, because a click looks up a folder's items by
     * the path shown in desc.
     */
    val folderItems = HashMap<String, ArrayList<MediaItem>>()
    val allItems = ArrayList<MediaItem>()

    /**
     * Used for folder rows only; item rows with no thumbnail get noimage_desc instead.
     */
    var placeholderRes = R.drawable.noimage
    var itemLayoutRes = R.layout.fragment_mediaitem

    override fun getItemCount(): Int {
        return when (mode) {
            MODE_FILE -> {
                if (this.currentFolder == null) this.folders.size
                else (this.currentItems?.size ?: 0)
            }
            MODE_ITEM -> this.allItems.size
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        if (this.mode == MODE_FILE && this.currentFolder == null) {
            /* folder list */
            holder.thumbnail.setImageDrawable(activity.resources.getDrawable(this.placeholderRes))
            val folder = folders[position]
            // Shows the last path segment, so "/sdcard/Movies" gives "Movies"; a path without "/"
            // gives lastIndexOf -1, and the whole string is kept.
            val name = folder.substring(folder.lastIndexOf("/") + 1)
            holder.title.text = name
            // The full path must stay in desc because onClick reads it back as the folderItems
            // key.
            holder.desc.text = folder
            holder.desc.visibility = View.VISIBLE
            holder.desc.isEnabled = false
            // Cleared because a reused holder may still show an item's info text.
            holder.descRight.text = ""
        } else {
            val items: List<MediaItem>? = if (this.mode == MODE_FILE) this.currentItems else this.allItems
            val item = items!![position]
            holder.title.text = item.name
            // Re-enabled because a holder that last showed a folder row, where desc is disabled,
            // may be reused here.
            holder.desc.isEnabled = true
            val subtitleInfo = item.subtitleInfo
            // Null means not yet scanned; an empty string means scanned with no subtitles found,
            // so desc is hidden.
            if (subtitleInfo != null) {
                holder.desc.text = subtitleInfo
                holder.desc.visibility = if (subtitleInfo.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                holder.desc.text = ""
                // The scanner writes subtitleInfo into the item, so later binds of the same item
                // take the cached branch above.
                SubtitleScanner(holder.desc, item).start()
            }
            holder.descRight.text = item.info

            val path = item.path
            if (path != null) {
                // Falls back to noimage_desc when the item has no path or the loader returns null.
                val bm = ThumbnailLoader.loadThumbnail(activity, path)
                if (bm != null) {
                    holder.thumbnail.setImageBitmap(bm)
                } else {
                    holder.thumbnail.setImageResource(R.drawable.noimage_desc)
                }
            } else {
                holder.thumbnail.setImageResource(R.drawable.noimage_desc)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
        return MediaViewHolder(itemView, this)
    }

    /**
     * Call after changing folderItems or currentFolder; it re-reads the open folder's items and
     * redraws every row.
     */
    fun updateItemList() {
        currentItems = currentFolder?.let { folderItems[it] }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return mode
    }

    inner class MediaViewHolder(itemView: View, adapter: SelectableAdapter<*>)
        : SelectableAdapter.ItemViewHolder(itemView, adapter) {
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val descRight: TextView = itemView.findViewById(R.id.desc_right)
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)

        override fun onClick(view: View) {
            val mode = this@MediaBrowserAdapter.mode
            val listener = this@MediaBrowserAdapter.listener
            if (mode == MODE_FILE) {
                if (this@MediaBrowserAdapter.currentFolder == null) {
                    // a folder row: its desc holds the folder path
                    val folder = desc.text.toString()
                    // Setting currentFolder switches getItemCount and onBindViewHolder to item
                    // rows before notifyDataSetChanged redraws them.
                    this@MediaBrowserAdapter.currentFolder = folder
                    this@MediaBrowserAdapter.currentItems = this@MediaBrowserAdapter.folderItems[folder]
                    // Passes the short name shown in title, not the path.
                    listener!!.onFolderOpened(title.text.toString())
                    notifyDataSetChanged()
                } else {
                    val pos = layoutPosition
                    // Skips the click when the layout position is negative.
                    if (pos >= 0) {
                        listener!!.onItemsSelected(arrayListOf(this@MediaBrowserAdapter.currentItems!![pos]))
                    }
                }
            } else {
                listener!!.onItemsSelected(arrayListOf(this@MediaBrowserAdapter.allItems[layoutPosition]))
            }
        }

        override fun toString(): String {
            return super.toString() + " '" + title.text + "'"
        }
    }

    /**
     * onItemsSelected receives a one-element list on every click shown here, and onFolderOpened
     * receives the folder's display name.
     */
    interface Listener {
        fun onItemsSelected(result: ArrayList<MediaItem>)

        fun onFolderOpened(title: String?)
    }

    companion object {
        const val MODE_FILE = 0
        private const val MODE_ITEM = 2
    }
}
