/*
 * Runnable whose kind picks one of three UI jobs: kind 0 passes j's listener to an e(0, view)
 * consumer, kind 1 injects the activity's script into the player web view, and any other kind
 * connects the welcome screen's pager and two spinners to the activity and hides its progress bar.
 */
package com.smaato.sdk.banner.widget

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.viewpager.widget.ViewPager

import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.lingotube.WelcomeActivity
import com.valrolin.ui.NestedHTML5WebView


/**
 * Dispatches on kind; target must be the type that branch casts it to, otherwise the cast throws
 * ClassCastException.
 */
class d(@JvmField val target: KeyEvent.Callback, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as j
                val listener = view.listener
                val consumer = e(0, view)
                // The consumer is built even with no listener; accept runs only when listener is
                // non-null.
                if (listener != null) {
                    consumer.accept(listener)
                }
            }
            1 -> {
                val act = target as PlayerActivity
                val webView: WebView = act.findCachedViewById(R.id.webview) as NestedHTML5WebView
                // The window.lingoApp guard makes a page where that global already exists skip
                // mJS.
                webView.loadUrl("javascript:if(!window.lingoApp){" + act.mJS + "}")
            }
            else -> {
                // Every kind other than 0 and 1 ends up here, including negatives.
                val act = target as WelcomeActivity
                val pager = act.findCachedViewById(R.id.pager) as ViewPager
                // Running this again adds act a second time.
                pager.addOnPageChangeListener(act)
                (act.findCachedViewById(R.id.spinnerTargetLang) as Spinner).setOnItemSelectedListener(act)
                (act.findCachedViewById(R.id.spinnerNativeLang) as Spinner).setOnItemSelectedListener(act)

                // Hide progress bar
                (act.findCachedViewById(R.id.progress) as LinearLayout).visibility = View.GONE
            }
        }
    }
}
