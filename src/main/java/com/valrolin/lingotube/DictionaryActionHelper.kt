/*
 * Adds a dictionary item to a WebView's text-selection action mode. When the "dicview" preference
 * is on, which is the default, it also fetches the selected text through JavaScript. The item's
 * title and its click listener both use that one preference reading. SelectionCallback receives
 * the text and uses this helper's container and main-thread handler.
 */
package com.valrolin.lingotube

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.valrolin.common.Prefs
import com.valrolin.ui.HTML5WebView
import com.valrolin.ui.NestedHTML5WebView

class DictionaryActionHelper(
    webView: NestedHTML5WebView,
    container: LinearLayout,
    val context: Context
) {
    val webView: WebView = webView
    @JvmField val container: ViewGroup = container
    /**
     * Bound to the main looper, so any work posted here runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun addSelectionMenu(mode: ActionMode?, view: HTML5WebView) {
        val preferences = Prefs.getInstance(context)
        val active = preferences.getBoolean("dicview", true)
        if (mode != null) {
            mode.menu?.let { menu ->
                menu.add(
                    /* groupId = */ Menu.NONE,
                    /* itemId = */ 100,
                    /* order = */ Menu.NONE,
                    /* titleRes = */ if (active) R.string.close_button_text else R.string.dictionary
                )?.apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener(
                        SelectionMenuClickListener(active, this@DictionaryActionHelper, view, mode)
                    )
                }
                // Makes the action mode rebuild its menu so the new item appears.
                mode.invalidate()
            }
        }
        if (active) {
            // Runs even without an action mode; the text arrives later in SelectionCallback.
            view.evaluateJavascript(
                "(function(){return window.getSelection().toString()})()",
                SelectionCallback(this)
            )
        }
    }

    fun closePanel() {
        mainHandler.post(com.smaato.sdk.banner.widget.l0(3, this))
    }
}
