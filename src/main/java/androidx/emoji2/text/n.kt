/*
 * Reloads each record cached on Home from the database in the current foreign language, writes the
 * changed ones back to the cache and into updated, then calls the page's refresh() script.
 */
package androidx.emoji2.text

import com.valrolin.data.VideoRecord
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.HomeActivity
import com.valrolin.lingotube.R
import com.valrolin.ui.HTML5WebView
import org.json.JSONObject

/** Kind 3: back on Home, the records the player changed go to `updated` and the page fetches them. */
class n(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        val act = target as HomeActivity
        val contents = JSONObject()
        // The keys are copied because the loop writes into videoCache.
        for (key in act.videoCache.keys.toList()) {
            val rec = VideoRecord(AppConfig.foreignLang, key).also { act.db.load(it) }
            // Records with a null title, and records whose JSON text matches the cached copy, are
            // left out.
            if (rec.title != null && rec.toJson().toString() != act.videoCache[key]?.toJson().toString()) {
                act.videoCache[key] = rec
                contents.put(key, rec.toJson())
            }
        }
        act.updated = JSONObject().put("contents", contents)
        act.findViewById<HTML5WebView>(R.id.webview).loadUrl("javascript:refresh()")
    }
}
