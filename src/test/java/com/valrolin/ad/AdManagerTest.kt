package com.valrolin.ad

import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.valrolin.common.Prefs
import com.valrolin.lingotube.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun prefs() {
        Prefs.instance = null
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ad.i_priority", "admob,smaato").putString("admob.iid", "unit-1").putString("smaato.iid", "space-1")
            .putInt("ad.i_inteval", 60).putInt("l.ad.it", 0).commit()
    }

    @Test
    fun consentThenNetworksStartOnceInPriorityOrder() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ad.i_priority", "smaato,admob").commit()
        val manager = AdManager(activity)
        ShadowLooper.idleMainLooper()
        manager.initNetworks(activity)
        assertEquals(listOf(AdManager.SmaatoNetwork::class.java, AdManager.AdmobNetwork::class.java), manager.adNetworks.map { it.javaClass })
        assertEquals("unit-1", (manager.adNetworks[1] as AdManager.AdmobNetwork).adUnitId)
        assertEquals("space-1", (manager.adNetworks[0] as AdManager.SmaatoNetwork).adSpaceId)
        assertEquals(60, manager.intervalSeconds)
    }

    @Test
    fun interstitialWaitsForItsIntervalThenFallsThroughEveryNetwork() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val manager = AdManager(activity)
        ShadowLooper.idleMainLooper()
        val results = ArrayList<Int>()
        manager.showInterstitial { results += it }
        assertEquals(listOf(0), results)

        // 61 s of app time later: AdMob answers no fill (posted), then Smaato does, so the ads are over
        manager.lastTimeMillis -= 61_000
        manager.showInterstitial { results += it }
        assertEquals(listOf(0), results)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(0, 3), results)

        manager.saveElapsed()
        assertEquals(61, PreferenceManager.getDefaultSharedPreferences(activity).getInt("l.ad.it", 0))
    }
}
