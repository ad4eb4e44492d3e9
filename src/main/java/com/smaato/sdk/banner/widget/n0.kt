/*
 * Runnable that dispatches on kind: kinds 0 to 3 make small calls on ad view and player objects,
 * and any other kind uploads user captions from PlayerActivity. The upload collects every caption
 * whose modified time is newer than uploaded into one JSON array, posts it together with the app's
 * uid, then stamps each sent caption and saves it through act.db. Any exception along that path is
 * recorded with Crashlytics instead of propagating out of run.
 */
package com.smaato.sdk.banner.widget

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.valrolin.data.UserCaption
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.net.HttpFetcher

import org.json.JSONArray
import org.json.JSONObject

/**
 * kind selects the branch, and target must match the type that branch casts to.
 */
class n0(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A cleared weak reference means the q0 consumer is never invoked.
                val view = (target as f0.b).outer().viewRef.get()
                val consumer = q0(0)
                if (view != null) {
                    consumer.accept(view)
                }
            }
            1 -> {
                val controls = target as com.smaato.sdk.richmedia.widget.h
                com.smaato.sdk.core.util.y.b(controls.d)
            }
            2 -> {
                val player = target as com.smaato.sdk.video.vast.player.q
                player.f.c(com.smaato.sdk.video.vast.player.j.CLICKED, null)
            }
            3 -> {
                val view = target as VastElementView
                view.t = null
            }
            else -> {
                // Upload locally edited user captions that have not been synced yet
                val act = target as PlayerActivity
                try {
                    // now is read before the request, so a caption edited while the post is in
                    // flight gets modified > now and is sent again next pass.
                    val arr = JSONArray(); val now = System.currentTimeMillis(); val sent = ArrayList<UserCaption>()
                    for ((_, m) in act.mUserCaptions) {
                        // Example: modified 500, uploaded 400 is sent; modified 400, uploaded 400
                        // is skipped.
                        if (m.modified > m.uploaded) {
                            // A null captions value is omitted from the object rather than written
                            // as JSON null.
                            val o = JSONObject().apply { put("id", m.id); put("lang", m.lang); val captions = m.captions; if (captions != null) put("captions", captions) }
                            arr.put(o); sent.add(m)
                        }
                    }
                    // With nothing pending, no request is made and no caption is saved.
                    if (arr.length() > 0) {
                        val req = JSONObject().apply { put("uid", AppConfig._UUID); put("uc", arr) }
                        val client = HttpFetcher(0)
                        client.addHeader("X-LINGO", AppConfig.encodedKey)
                        client.addHeader("Content-Type", "application/json")
                        client.request(AppConfig.userCaptionUrl, req.toString())
                        // uploaded is saved only once the post succeeded, so a failed one is sent
                        // again on the next pass.
                        for (m in sent) { m.uploaded = now; act.db.save(m) }
                    }
                } catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
            }
        }
    }
}
