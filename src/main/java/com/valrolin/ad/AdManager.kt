/*
 * Shows interstitial ads only after UMP consent allows ad requests and only once enough time has
 * passed since the last show. A list of ad networks is driven through a shared load state. The
 * constructor sets up Prefs, asks for a consent update and calls initNetworks when ads may be
 * requested. Both the consent callback and a direct check can make that call, and the
 * AtomicBoolean lets it start the networks just once. showInterstitial adds wall-clock time to
 * elapsedSeconds; once that passes intervalSeconds, it keeps the callback in onResult and works
 * the first network. saveElapsed stores the counter so initNetworks can read it back.
 */
package com.valrolin.ad

import android.app.Activity
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import com.valrolin.common.Prefs
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(activity: AppCompatActivity) {

    val eventListener: AdQueueListener
    val adNetworks = ArrayList<AdNetwork>()
    val initialized = AtomicBoolean(false)
    val consentInfo: ConsentInformation
    val prefs: Prefs

    var intervalSeconds = 20 * 60 // 20 minutes
    var elapsedSeconds = 0
    var lastTimeMillis = System.currentTimeMillis()

    init {
        // Prefs.instance is shared and is created here from the default SharedPreferences only
        // when it is still null, so later managers reuse the same instance.
        if (Prefs.instance == null) {
            val sp = PreferenceManager.getDefaultSharedPreferences(activity)
            Prefs.instance = Prefs(sp)
        }
        prefs = Prefs.instance!!

        // eventListener must exist before any network is built, since each network constructor
        // takes it.
        eventListener = AdQueueListener(this)

        val params = ConsentRequestParameters
            .Builder().setTagForUnderAgeOfConsent(false).build()

        consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        // When consent is required, networks start after the form closes only if the consent
        // given allows ad requests. When no form is available, they start if ads may be requested.
        consentInfo.requestConsentInfoUpdate(activity, params, ConsentInformation.OnConsentInfoUpdateSuccessListener {
            if (consentInfo.isConsentFormAvailable) {
                if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, AdConsentListener(activity, this))
                }
                else {
                    initNetworks(activity)
                }
            }
            else if (consentInfo.canRequestAds()) {
                initNetworks(activity)
            }
        }, ConsentInformation.OnConsentInfoUpdateFailureListener {
            FirebaseCrashlytics.getInstance().recordException(Exception(it.message))
        })

        // If stored consent already allows requests, networks start now without waiting for the
        // update callback; a second call from that callback is dropped by initNetworks.
        if (consentInfo.canRequestAds()) {
            initNetworks(activity)
        }

        FirebaseCrashlytics.getInstance().log("AdManager.init() canRequestAds=${consentInfo.canRequestAds()}")
    }

    fun initNetworks(activity: Activity) {
        // getAndSet returns the previous value, so only the first caller goes on and every later
        // call returns at once.
        if (initialized.getAndSet(true)) return //multithread

        // The order of names sets the order of adNetworks, and showInterstitial only uses index 0,
        // so the first listed network serves ads; with "smaato,admob" Smaato is used, and unknown
        // names are skipped.
        val priority = prefs.getString("ad.i_priority", "admob,smaato")!!

        for (net in priority.split(",")) {
            try {
                if (net == "admob") {
                    val adNet = AdmobNetwork(eventListener)
                    adNet.adUnitId = prefs.getString("admob.iid", adNet.adUnitId)!!
                    adNet.loadAd(activity)
                    adNetworks.add(adNet)
                }
                if (net == "smaato") {
                    val adNet = SmaatoNetwork(eventListener)
                    adNet.publisherId = prefs.getString("smaato.pid", adNet.publisherId)!!
                    adNet.adSpaceId = prefs.getString("smaato.iid", adNet.adSpaceId)!!
                    adNet.initAndLoad(activity)
                    adNetworks.add(adNet)
                }
            } catch (ex: Exception) {
                // A network that throws while starting is logged and left out of adNetworks, so
                // the others in the list still start.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        // Both counters are read after the networks start, falling back to the current
        // intervalSeconds (1200 by default) and to 0; elapsedSeconds resumes from what saveElapsed
        // stored.
        intervalSeconds =
            prefs.getInt(intervalSeconds, "ad.i_inteval")
        elapsedSeconds =
            prefs.getInt(0, "l.ad.it")
    }

    /**
     * onResult(0) means no ad was tried. Otherwise the callback is kept in onResult and the
     * answer comes later.
     */
    fun showInterstitial(onResult: (Int) -> Unit) {
        val timeMillis = System.currentTimeMillis()
        // Whole seconds since lastTimeMillis are added and the remainder is dropped, e.g. 90500 ms
        // adds 90.
        elapsedSeconds += (timeMillis - lastTimeMillis).toInt() / 1000
        lastTimeMillis = timeMillis

        // With the default 1200, a total of exactly 1200 still answers 0 and 1201 goes on;
        // elapsedSeconds is not reset here.
        if (elapsedSeconds <= intervalSeconds || adNetworks.size == 0) {
            onResult(0)
            if (adNetworks.size == 0) {
                FirebaseCrashlytics.getInstance().recordException(AdManagerException("adlist is empty.check GDPR."))
            }
            return
        }

        // The callback waits for a listener to answer; a later call replaces one still unanswered.
        this.onResult = onResult
        val adNet = adNetworks[0]

        // STATE_NONE starts a load, STATE_LOADED replays onAdLoaded without loading again, and
        // STATE_LOADING does nothing because a load is already running.
        if (adNet.state == AdNetwork.STATE_NONE) {
            adNet.state = AdNetwork.STATE_LOADING
            adNet.interstitial.load()
        }
        else if (adNet.state == AdNetwork.STATE_LOADED) {
            adNet.listener.onAdLoaded(adNet)
        }

        FirebaseCrashlytics.getInstance().log("AdManager.loadInterstitial start")
    }

    var onResult: ((Int) -> Unit)? = null

    /**
     * Uses the same time accounting as showInterstitial, then persists elapsedSeconds under
     * "l.ad.it" for initNetworks to restore.
     */
    fun saveElapsed() {
        val timeMillis = System.currentTimeMillis()
        elapsedSeconds += (timeMillis - lastTimeMillis).toInt() / 1000
        lastTimeMillis = timeMillis

        prefs.putInt(elapsedSeconds, "l.ad.it")
        prefs.apply()
    }

    interface AdListener {
        fun onAdFailedToLoad(adNetwork: AdNetwork)

        fun onAdLoaded(adNetwork: AdNetwork)

        fun onAdShown(adNetwork: AdNetwork)

        fun onAdReload(adNetwork: AdNetwork)

        fun onAdDismissed(adNetwork: AdNetwork)
    }

    /**
     * In SmaatoInterstitial, state moves STATE_NONE to STATE_LOADED when an ad arrives and back to
     * STATE_NONE when it closes or fails; showInterstitial sets STATE_LOADING.
     */
    abstract class AdNetwork(listener: AdListener) {
        /**
         * Set by loadAd or initAndLoad; using show, load or isLoaded before that throws because it
         * is lateinit.
         */
        lateinit var interstitial: Interstitial
        @JvmField val listener: AdListener = listener
        @JvmField var state: Int = STATE_NONE

        fun show() {
            if (interstitial.isLoaded()) {
                interstitial.show()
            } else {
                // no ad is ready: drop a stale loaded state and ask for another load
                if (state == STATE_LOADED) {
                    state = STATE_NONE
                }
                listener.onAdReload(this)
            }
        }

        interface Interstitial {
            fun show()

            fun isLoaded(): Boolean

            fun load()
        }

        companion object {
            const val STATE_NONE = 0
            const val STATE_LOADING = 1
            const val STATE_LOADED = 2
        }
    }

    class AdmobNetwork(listener: AdListener) : AdNetwork(listener) {
        @JvmField var adUnitId = "ca-app-pub-0000000000000000/0000000000"

        @Throws(Exception::class)
        fun loadAd(context: Activity) {
            // MobileAds is initialized before the AdController for this network is built.
            MobileAds.initialize(context)
            interstitial = AdController(context, this)
        }
    }

    class SmaatoNetwork(listener: AdListener) : AdNetwork(listener) {
        lateinit var activity: Activity
        var publisherId = "0000000000"
        var adSpaceId = "000000000"

        fun initAndLoad(activity: Activity) {
            // The activity is kept because SmaatoInterstitial.show passes it on.
            this.activity = activity
            val application = activity.application
            val config = Config.builder()
                .enableLogging(true)
                .setLogLevel(LogLevel.INFO)
                .setHttpsOnly(false)
                .build()
            // publisherId is read here, so initNetworks must assign it from prefs before this
            // call.
            SmaatoSdk.init(application, config, publisherId)
            interstitial = SmaatoInterstitial(this)
        }
    }
}
