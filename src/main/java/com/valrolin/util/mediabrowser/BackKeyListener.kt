package com.valrolin.util.mediabrowser

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val fragment: MediaBrowserFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only when a folder is open in mode MODE_FILE. It returns to the folder
        // list; any other case falls through to the default back handling.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                with(fragment.adapter!!) {
                    // leave the opened folder
                    if (mode == MediaBrowserAdapter.MODE_FILE && currentFolder != null) {
                        currentFolder = null
                        listener!!.onFolderOpened(null)
                        updateItemList()
                        return true
                    }
                }
            }
        }
        return false
    }
}
