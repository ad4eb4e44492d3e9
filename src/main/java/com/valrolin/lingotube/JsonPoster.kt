/*
 * Sends the JSON as the request body to AppConfig.contentLogUrl, with the encoded key and a JSON
 * content type as headers, on whichever thread runs it.
 */
package com.valrolin.lingotube

import com.valrolin.net.HttpFetcher
import org.json.JSONObject

internal class JsonPoster(
    private val json: JSONObject,
) : Runnable {

    override fun run() {
        try {
            val fetcher = HttpFetcher(0)
            fetcher.addHeader("X-LINGO", AppConfig.encodedKey)
            fetcher.addHeader("Content-Type", "application/json")
            // Any exception from the request is swallowed, so a failed send is silent.
            fetcher.request(AppConfig.contentLogUrl, json.toString())
        } catch (e: Exception) {
            // ignore
        }
    }
}
