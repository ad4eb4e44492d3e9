/*
 * Tests StatTracker with the recording FirebaseAnalytics and a local LingoServer that receives the
 * play log. Before each test it clears the tracker singleton, Prefs.instance and the recorded
 * analytics, then sets AppConfig's languages, key and play-log URL. The singleton must be cleared
 * first so that provider builds a new tracker that reads these values.
 */
package com.valrolin.stat

import com.google.firebase.analytics.FirebaseAnalytics
import com.valrolin.common.Prefs
import com.valrolin.lingotube.AppConfig
import com.valrolin.server.LingoServer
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StatTrackerTest {
    private val server = LingoServer()

    @Before
    fun fresh() {
        // The private static instance field is set to null by reflection, so provider cannot
        // return a tracker from an earlier test.
        StatTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Prefs.instance = null
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).run { events.clear(); userProperties.clear() }
        AppConfig.foreignLang = "en"
        AppConfig.nativeLang = "ko"
        AppConfig.encodedKey = "key-1"
        AppConfig.playLogUrl = server.url() + "/plog"
    }

    @After
    fun stop() = server.stop()

    @Test
    fun trackerSetsUserPropertiesAndLogsTheOpening() {
        val tracker = StatTracker.provider(RuntimeEnvironment.getApplication())
        assertEquals("en", tracker.analytics.userProperties["foreign"])
        assertEquals("ko", tracker.analytics.userProperties["lang"])
        // No mode has been stored, so the mode property falls back to "undefined".
        assertEquals("undefined", tracker.analytics.userProperties["mode"])
        assertEquals("app_open", tracker.analytics.events.first().key)

        tracker.logEvent("SHARE_VIDEO", "yt_abc")
        val last = tracker.analytics.events.last()
        assertEquals("SHARE_VIDEO", last.key)
        // The yt_ prefix is removed from the id and the rest is sent as the YOUTUBE parameter.
        assertEquals("abc", last.value.getString("YOUTUBE"))
    }

    @Test
    fun playLogIsPostedTenMinutesAfterTheLastCount() {
        AppConfig.playLogEnabled = true
        val tracker = StatTracker.provider(RuntimeEnvironment.getApplication())
        // Four selects on two ids give one log entry, for yt_abc only, with views 1 and time 1.
        tracker.logSelect("yt_abc", false)
        tracker.logSelect("yt_abc", true)
        tracker.logSelect("local_x", false)
        tracker.logSelect("local_x", true)
        assertEquals("select_content", tracker.analytics.events.last().key)
        // Nine minutes after the last select nothing has been posted. One more minute sends
        // exactly one POST.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES)
        assertTrue(server.requests("/plog").isEmpty())
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        val post = server.requests("/plog").single()
        // The play-log POST carries AppConfig.encodedKey in the x-lingo header.
        assertEquals("key-1", post.headers["x-lingo"])
        val log = JSONArray(post.body)
        assertEquals(1, log.length())
        assertEquals("en yt_abc ko 1 1", log.getJSONObject(0).run { "${getString("lang")} ${getString("id")} ${getString("nlang")} ${getInt("views")} ${getInt("time")}" })
    }
}
