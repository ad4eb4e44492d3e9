/*
 * Sends the tracker's pending play logs as one JSON array POST and empties the map. StatTracker
 * posts it on its Handler ten minutes after the last counted selection. Nothing is sent when the
 * map is empty, and any exception while building or sending is caught and dropped.
 */
package com.valrolin.stat

import com.valrolin.lingotube.AppConfig
import com.valrolin.net.HttpFetcher

import org.json.JSONArray

class LogFlusher(val tracker : StatTracker) : Runnable {

    override fun run() {
        val logs = tracker.playLogs

        try {
            if (logs.size > 0) {
                val array = JSONArray()
                for (playLog in logs.values) {
                    array.put(playLog.toJson())
                }
                logs.clear()

                HttpFetcher().also {
                    it.addHeader("X-LINGO", AppConfig.encodedKey)
                    it.addHeader("Content-Type", "application/json")
                    // We will ignore response (as it is for sending play logs)
                    it.request(AppConfig.playLogUrl, array.toString())
                }
            }
        } catch (e : Exception) {}
    }

}
