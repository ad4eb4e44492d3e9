/*
 * When run, starts a background JsonPoster only if the JSON's "id" still matches the player's
 * current video.
 */
package com.valrolin.lingotube

import org.json.JSONObject

internal class JsonDispatcher(
    private val activity: PlayerActivity,
    private val json: JSONObject,
) : Runnable {

    override fun run() {
        // getString throws JSONException on the calling thread if "id" is missing.
        activity.currentVideo?.let { video ->
            if (video.id == json.getString("id")) Thread(JsonPoster(json)).start()
        }
    }
}
