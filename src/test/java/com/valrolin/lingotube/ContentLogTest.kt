package com.valrolin.lingotube

import com.valrolin.server.LingoServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentLogTest {
    @Test
    fun contentJsonIsPostedToTheContentLogUrl() {
        val server = LingoServer()
        try {
            AppConfig.contentLogUrl = server.url() + "/clog"
            AppConfig.encodedKey = "key-2"
            JsonPoster(JSONObject().put("id", "yt_abc").put("lang", "en")).run()
            val post = server.requests("/clog").single()
            assertEquals("key-2", post.headers["x-lingo"])
            assertEquals("yt_abc", JSONObject(post.body).getString("id"))
        } finally {
            server.stop()
        }
    }
}
