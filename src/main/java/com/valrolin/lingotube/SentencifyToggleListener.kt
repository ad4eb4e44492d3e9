/*
 * Forwards each checked-state change to the page; checking loads
 * javascript:lingoApp.sentencify(true), and unchecking passes false.
 */
package com.valrolin.lingotube

import android.widget.CompoundButton
import com.valrolin.ui.NestedHTML5WebView

class SentencifyToggleListener(private val activity: PlayerActivity)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val webView = activity.findCachedViewById(R.id.webview) as NestedHTML5WebView
        webView.loadUrl("javascript:lingoApp.sentencify($isChecked)")
    }
}
