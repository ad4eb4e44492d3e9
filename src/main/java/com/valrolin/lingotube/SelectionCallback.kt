/*
 * Strips all double quotes from the JavaScript result ("\"hi\"" becomes hi) and ignores null or
 * empty text. Otherwise it shows the owner's container and posts the text onward.
 */
package com.valrolin.lingotube

import android.view.View

internal class SelectionCallback(
    private val owner: DictionaryActionHelper
) : android.webkit.ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val selected = value?.replace("\"", "") ?: return
        if (selected.isEmpty()) return
        with(owner) {
            container.visibility = View.VISIBLE
            mainHandler.post(com.google.firebase.concurrent.a(owner, 1, selected))
        }
    }
}
