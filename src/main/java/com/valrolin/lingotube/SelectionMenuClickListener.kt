/*
 * Handles a click on a text-selection menu item: unless skipCopy is set, it reads the web view's
 * current selection through JavaScript and hands the result to SelectionCallback for the owner,
 * then closes the action mode.
 */
package com.valrolin.lingotube

import android.view.ActionMode
import android.view.MenuItem
import com.valrolin.ui.HTML5WebView

class SelectionMenuClickListener(private val skipCopy: Boolean, private val owner: DictionaryActionHelper, private val webview: HTML5WebView, private val actionMode: ActionMode?) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (!skipCopy) {
            val script = "(function(){return window.getSelection().toString()})()"
            webview.evaluateJavascript(script, SelectionCallback(owner))
        }
        // The action mode is closed whether or not the selection was read, and actionMode must be
        // non-null by the time of the click.
        actionMode!!.finish()
        return true
    }
    
}
