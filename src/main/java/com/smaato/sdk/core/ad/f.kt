/*
 * Runnable with four jobs chosen by kind: cancel a pending handler callback on a util.k timer,
 * fetch the advertising id and limit-ad-tracking flag and store them on a data collector, gate an
 * MRAID visibility-params callback on the state machine, or advance a TourGuideController. The
 * advertising-id lookup goes through MethodAccessor by class and method name, so a missing class
 * surfaces as ClassNotFoundException and is logged together with access failures.
 */
package com.smaato.sdk.core.ad

import android.content.Context
import android.os.Handler

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.smaato.sdk.core.util.reflection.MethodAccessor
import com.valrolin.util.guide.TourGuideController

class f(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    /**
     * Calls callback.c only when the current state has a transition registered for
     * VISIBILITY_PARAMS_CHECK; a null callback makes it a no-op.
     */
    private fun checkVisibilityParams() {
        val interactor = target as com.smaato.sdk.richmedia.mraid.interactor.m
        val stateMachine = interactor.stateMachine
        val event = com.smaato.sdk.richmedia.mraid.dataprovider.h.a.VISIBILITY_PARAMS_CHECK
        // The state and the transition table are read under the machine's lock, so both come from
        // the same moment. callback.c() runs outside the lock.
        val allowed = synchronized(stateMachine) {
            val state = stateMachine.state
            val key = com.smaato.sdk.core.util.n(event, state)
            stateMachine.transitions.get(key) != null
        }
        if (allowed) {
            interactor.callback?.c()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val timer = target as com.smaato.sdk.core.util.k
                // The same handler that posted timer.runnable must be the one asked to remove it.
                val handler: Handler = timer.handler
                com.smaato.sdk.core.util.w.b(handler)
                // Callbacks are removed only while timer.scheduled is set. Clearing the flag makes a second
                // run a no-op.
                if (timer.scheduled) {
                    handler.removeCallbacks(timer.runnable)
                    timer.scheduled = false
                }
            }
            1 -> {
                val collector = target as com.smaato.sdk.core.datacollector.f
                val domain = com.smaato.sdk.core.log.d.DATA_COLLECTOR
                val logger = collector.logger
                val advertisingIdInfo = try {
                    val getInfo = MethodAccessor.a()
                    getInfo.targetClass = AdvertisingIdClient::class.java
                    getInfo.methodName = "getAdvertisingIdInfo"
                    getInfo.b(com.smaato.sdk.core.util.n(Context::class.java, collector.context))
                    // A null result from the reflective call falls to the elvis branch below.
                    getInfo.a().a()?.let { gmsObj ->
                        val id = MethodAccessor(gmsObj::class.java, gmsObj, "getId", null, null).a() as String
                        val lat = MethodAccessor(gmsObj::class.java, gmsObj, "isLimitAdTrackingEnabled", null, null).a() as Boolean
                        com.smaato.sdk.core.datacollector.b(id, lat)
                    } ?: null.also {
                        logger.a(domain, "Cannot fetch AdvertisingIdClient.Info: null received")
                    }
                } catch (e: MethodAccessor.MethodAccessingException) {
                    logger.e(domain, e, "Cannot fetch AdvertisingIdClient.Info")
                    null
                } catch (e: ClassNotFoundException) {
                    logger.e(domain, e, "Cannot fetch AdvertisingIdClient.Info")
                    null
                }
                // advertisingIdInfo is always assigned, null on any failure. h is cleared afterwards,
                // under the collector's monitor.
                collector.advertisingIdInfo = advertisingIdInfo
                synchronized(collector) { collector.h = null }
            }
            2 -> checkVisibilityParams()
            else -> {
                // Every kind above 2, and any negative kind, lands here.
                val guide = target as TourGuideController
                guide.advance()
            }
        }
    }
}
