/*
 * Lists the device's videos, and audio when that is allowed, in a RecyclerView through
 * MediaBrowserAdapter. The fragment is also the adapter's click, selection and action-mode
 * handler, and it forwards picks and folder changes to the host activity, which must implement
 * MediaFragmentListener. onCreateView builds the adapter and calls loadMedia. loadMedia queries
 * MediaLoader on a background thread and posts MediaListUpdater to the main handler to refill the
 * adapter. lastLoadTime limits reloads to one every two minutes.
 */
package com.valrolin.util.mediabrowser

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.lingotube.R
import com.valrolin.ui.list.ActionModeHandler
import com.valrolin.ui.list.ItemClickListener
import com.valrolin.util.mediabrowser.model.MediaItem
import java.util.ArrayList

/**
 * itemLayoutRes and placeholderRes, when not -1, replace the adapter's own item layout and
 * placeholder.
 */
class MediaBrowserFragment @JvmOverloads constructor(val itemLayoutRes: Int = -1, val placeholderRes: Int = -1) : Fragment(), ActionModeHandler, ItemClickListener, MediaBrowserAdapter.Listener {

    /**
     * A value of 1 or less gives a linear list, and more gives a grid with that many spans.
     */
    private var columnCount = 1

    var adapter: MediaBrowserAdapter? = null
    var listener: MediaFragmentListener? = null
    var recyclerView: RecyclerView? = null
    var progressView: View? = null
    var lastLoadTime: Long = 0L
    /**
     * Chosen in init by SDK level: READ_EXTERNAL_STORAGE below API 33, READ_MEDIA_VIDEO from 33
     * on. Audio access is checked separately in loadMedia.
     */
    val storagePermission: String
    val selectedItems = mutableMapOf<Any, Any>()
    val mainHandler = Handler()

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            storagePermission = android.Manifest.permission.READ_MEDIA_VIDEO
        }
    }

    interface MediaFragmentListener {
        fun onMediaSelected(items: ArrayList<MediaItem>)
        fun onFolderSelected(title: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching throws.
        if (context is MediaFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so columnCount becomes 0 and the list is
            // linear.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mediaitem_list, container, false)
        with (view) { // Set the adapter
            recyclerView = findViewById(R.id.list)
            progressView = findViewById(R.id.progress)
            // For example, a columnCount of 3 gives a GridLayoutManager with 3 spans.
            recyclerView!!.layoutManager = when {
                columnCount <= 1 -> LinearLayoutManager(context)
                else -> GridLayoutManager(context, columnCount)
            }

            // The host must be an AppCompatActivity for this cast to succeed, and the fragment
            // supplies itself for three of the constructor's roles.
            adapter = MediaBrowserAdapter(activity as AppCompatActivity, this@MediaBrowserFragment, this@MediaBrowserFragment, this@MediaBrowserFragment)
            when {
                // -1 means the adapter keeps its own layout; the same holds for the placeholder
                // below.
                itemLayoutRes != -1 -> adapter!!.itemLayoutRes = itemLayoutRes
            }
            when {
                placeholderRes != -1 -> adapter!!.placeholderRes = placeholderRes
            }
            recyclerView!!.adapter = adapter
            // Called after progressView is assigned, because loadMedia does nothing while
            // progressView is null.
            loadMedia()
        }
        return view
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectedItems.clear()
        // The next view has a new, empty adapter, so it loads again.
        lastLoadTime = 0L
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view is made focusable in touch mode and requests focus so that key events
        // reach BackKeyListener.
        this.view?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(BackKeyListener(this@MediaBrowserFragment))
        }
    }

    /** Back leaves an open folder, as the back key does on the list. */
    fun onBackPressed() = BackKeyListener(this).onKey(view, KeyEvent.KEYCODE_BACK, null)

    /**
     * Example: after a load at time t, a call at t+90000 returns at once because t+120000 is still
     * later. Without permission or a progress view, nothing happens and lastLoadTime is left
     * alone, so the next call tries again.
     */
    fun loadMedia() {
        val time = System.currentTimeMillis()
        if (lastLoadTime + 2 * 60 * 1000 > time) {
            return
        }
        progressView?.let { progressView ->
            if (ContextCompat.checkSelfPermission(requireActivity(), storagePermission)
                == PackageManager.PERMISSION_GRANTED) {
                progressView.visibility = View.VISIBLE

                // Stamped before the thread starts, so calls made during a running load are
                // skipped, including for two minutes after a failed load.
                lastLoadTime = time
                Thread {
                    try {
                        // requireActivity throws if the fragment has been detached in the
                        // meantime; the catch below records that.
                        val fragmentActivity = requireActivity()
                        // The shared loader is created on first use from the current activity and
                        // then reused.
                        if (MediaLoader.instance == null) {
                            MediaLoader.instance = MediaLoader(fragmentActivity)
                        }
                        val loader = MediaLoader.instance!!
                        val items = ArrayList<MediaItem>()
                        // Videos are added first, then audio is appended to the same list, but
                        // only below API 33 or when READ_MEDIA_AUDIO is granted.
                        loader.queryMedia(false, items)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            loader.queryMedia(true, items)
                        }
                        // The adapter and the progress view are changed on the main thread through
                        // this post. If an exception occurs, nothing is posted and the progress
                        // view stays visible.
                        mainHandler.post(MediaListUpdater(this@MediaBrowserFragment, items))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }.start()
            }
        }
    }

    override fun onItemClick(v: View, position: Int) {
        // A tap selects the single item at that position in allItems, wrapped in a
        // one-element list.
        listener!!.onMediaSelected(arrayOf(adapter!!.allItems[position]).toCollection(arrayListOf()))
    }

    /**
     * Returning true consumes the long click without any further action.
     */
    override fun onItemLongClick(v: View, position: Int): Boolean {
        return true
    }

    override fun getMenuResId() = NO_MENU

    override fun onItemCheckedChanged(position: Int, checked: Boolean) {
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem, selections: ArrayList<Int>): Boolean {
        return false
    }

    override fun onItemsSelected(selectedItems: ArrayList<MediaItem>) {
        listener!!.onMediaSelected(selectedItems)
    }

    /**
     * The title is null when a folder is left, as BackKeyListener passes.
     */
    override fun onFolderOpened(title: String?) {
        listener!!.onFolderSelected(title)
    }

    companion object {
        const val ARG_COLUMN_COUNT = "column-count"

        const val NO_MENU = 0
    }
}
