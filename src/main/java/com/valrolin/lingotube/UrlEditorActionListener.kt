/*
 * Handles the URL bar's keyboard action: on Go it loads the typed address in the WebView.
 */
package com.valrolin.lingotube

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_player.*

class UrlEditorActionListener(val activity: PlayerActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions load nothing but still clear focus and hide the keyboard; returning true
        // marks every action handled.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            var url = v.text.toString()
            if (!url.startsWith("http")) url = "http://" + url
            activity.webview.loadUrl(url)
        }
        v.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}
