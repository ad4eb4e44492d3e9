package com.valrolin.stat

import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import com.valrolin.common.Prefs
import com.valrolin.lingotube.AppConfig
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StatTrackerTest {
    private val posts = ArrayList<Pair<String?, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/plog") { ex ->
            posts += ex.requestHeaders.getFirst("X-LINGO") to ex.requestBody.readBytes().decodeToString()
            ex.sendResponseHeaders(200, -1); ex.close()
        }
        start()
    }

    @Before
    fun fresh() {
        StatTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Prefs.instance = null
        AppConfig.foreignLang = "en"
        AppConfig.nativeLang = "ko"
        AppConfig.encodedKey = "key-1"
        AppConfig.playLogUrl = "http://127.0.0.1:${server.address.port}/plog"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun trackerSetsUserPropertiesAndLogsTheOpening() {
        val tracker = StatTracker.provider(RuntimeEnvironment.getApplication())
        assertEquals("en", tracker.analytics.userProperties["foreign"])
        assertEquals("ko", tracker.analytics.userProperties["lang"])
        assertEquals("undefined", tracker.analytics.userProperties["mode"])
        assertEquals("app_open", tracker.analytics.events.first().first)

        tracker.logEvent("SHARE_VIDEO", "yt_abc")
        val last = tracker.analytics.events.last()
        assertEquals("SHARE_VIDEO", last.first)
        assertEquals("abc", last.second!!.getString("YOUTUBE"))
    }

    @Test
    fun playLogIsPostedTenMinutesAfterTheLastCount() {
        AppConfig.contentLogEnabled = true
        val tracker = StatTracker.provider(RuntimeEnvironment.getApplication())
        tracker.logSelect("yt_abc", false)
        tracker.logSelect("yt_abc", true)
        tracker.logSelect("local_x", false)
        assertEquals("select_content", tracker.analytics.events.last().first)
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES)
        assertTrue(posts.isEmpty())
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        assertEquals("key-1", posts.single().first)
        val log = JSONArray(posts.single().second)
        assertEquals(1, log.length())
        assertEquals("en yt_abc ko 1 1", log.getJSONObject(0).run { "${getString("lang")} ${getString("id")} ${getString("nlang")} ${getInt("views")} ${getInt("time")}" })
    }
}
