/*
 * Runs one of two tasks chosen by kind. Kind 0 gives the current thread the priority of a
 * CustomThreadFactory, and its StrictMode policy if it has one, before running a task. Any other
 * kind opens a dictionary lookup. It animates the helper's container to wrap its content and fills
 * in a URL template chosen by AppConfig.dictService. The resulting URL is then loaded into the
 * helper's web view.
 */
package com.google.firebase.concurrent

import android.os.Process
import android.os.StrictMode
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ViewGroup

import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.DictionaryActionHelper
import com.valrolin.lingotube.R

import java.net.URLEncoder

class a(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val factory = target as CustomThreadFactory
                val task = arg as Runnable
                // These settings are applied to the thread running this method, before the task
                // runs, and remain on that thread after the task returns.
                Process.setThreadPriority(factory.priority)
                // A null policy leaves the thread's current StrictMode policy in place.
                factory.policy?.let { StrictMode.setThreadPolicy(it) }
                task.run()
            }
            else -> {
                val helper = target as DictionaryActionHelper
                val selected = arg as String
                val transition: ChangeBounds = ChangeBounds()
                transition.duration = 300

                val currentContainer: ViewGroup = helper.container
                // beginDelayedTransition must come before the layout change. It records the
                // starting bounds so ChangeBounds can animate the new height over 300 ms.
                TransitionManager.beginDelayedTransition(currentContainer, transition)
                val layoutParams = currentContainer.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning layoutParams back makes the view request a new layout, which mutating
                // the object alone does not do.
                currentContainer.layoutParams = layoutParams

                // Both language codes are cut to their first two characters, so "en_US" becomes
                // "en". Codes of two characters or fewer are kept as they are.
                val nativeLang: String = if (AppConfig.nativeLang.length > 2) AppConfig.nativeLang.substring(0, 2) else AppConfig.nativeLang
                var foreignLang: String = AppConfig.foreignLang
                if (foreignLang.length > 2)
                {
                    foreignLang = foreignLang.substring(0, 2)
                }

                // The word is URL-encoded as UTF-8, so "ice cream" becomes "ice+cream" and
                // non-ASCII characters become %XX escapes.
                val word: String = URLEncoder.encode(selected, "utf-8")
                // An AppConfig.dictService outside the array's bounds throws
                // ArrayIndexOutOfBoundsException.
                var dict = helper.context.resources.getStringArray(R.array.dict_urls)[AppConfig.dictService]
                // replace with a String argument is literal, not a regex. A template "…/$1/$2/$3"
                // with foreign "de", native "en" and word "Haus" becomes "…/de/en/Haus".
                dict = dict.replace("$1", foreignLang)
                dict = dict.replace("$2", nativeLang)
                val url: String = dict.replace("$3", word)

                helper.webView.loadUrl(url)
            }
        }
    }
}
