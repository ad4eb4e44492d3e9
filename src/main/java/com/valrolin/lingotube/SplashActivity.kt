/*
 * Splash screen that shows the app version and a growing row of dots on the wait text, then either
 * shows release notes or opens the next screen. onCreate schedules ProgressDotsTask, which adds
 * one dot per run and calls showReleaseNotesIfNew on its seventh run. If the stored release code
 * is older, that call overlays a WebView page and waits for the close button or Back. Otherwise it
 * calls proceedToNextScreen at once. releaseNotesView is the shared state: when it is set,
 * proceedToNextScreen saves the current release code before routing to Welcome, Home or Player.
 */
package com.valrolin.lingotube

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.ads.ob0
import com.google.firebase.concurrent.d
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.common.Prefs

class SplashActivity : CachedViewActivity() {
    /**
     * Non-null only while release notes are on screen. It is assigned after the page loads without
     * error, so a failed inflation leaves it null.
     */
    var releaseNotesView: View? = null


    /**
     * Every resource lookup in this activity goes through the context returned by
     * AppConfig.wrapContext.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppConfig.wrapContext(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wrapped so that a Crashlytics failure cannot stop the splash from starting.
        try { FirebaseCrashlytics.getInstance().log("SplashActivity.onCreate") } catch (e: Exception) {}
        setContentView(R.layout.activity_splash)
        // For example, versionName 2.0 and versionCode 7 give the label "ver. 2.0-7".
        val version = packageManager.run{getPackageInfo(packageName,0)}.run{
            "$versionName-$versionCode"
        }
        findViewById<TextView>(R.id.version).text = "ver. $version"
        val task = ProgressDotsTask(this, findViewById(R.id.desc), getString(R.string.wait))
        findViewById<TextView>(R.id.desc).apply {
            // The first dot appears after 3000 ms. Each later run schedules itself again.
            postDelayed(task, 3000)
            post(d(this@SplashActivity, 2, task))
        }
    }


    /**
     * Appends one dot per run to the given message. Runs one to six reschedule the task 1000 ms
     * later, and the seventh run hands control to showReleaseNotesIfNew.
     */
    class ProgressDotsTask(val activity: SplashActivity, val descView: TextView, var message: String) : Runnable {
        private var tickCount = 0
        override fun run() {
            message += "."
            descView.text = message
            if (++tickCount > 6) {
                // Reaching this point with no stored "flangs" value is recorded as a non-fatal
                // error, but startup still continues.
                if (Prefs.getInstance(activity).getString("flangs", null) == null) {
                    // RemoteConfig is not completed until showing release notes.
                    // Log potential problem of no Internet connection.
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Fail to load initial RemoteConfig"))
                }
                showReleaseNotesIfNew(activity)
            } else
                descView.postDelayed(this, 1000)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /*
         * Displays the release notes while the stored release code is older than the current one.
         * Release notes are localized through 'l' query parameter.
         */
        fun showReleaseNotesIfNew(activity: SplashActivity) {
            // Must equal the code saved in proceedToNextScreen. If the saved code is lower, the
            // notes reappear on every launch.
            val releaseCode = 10804
            val appPrefs = Prefs.getInstance(activity)
            // DEFAULT_FLAG (0) is passed with the key. A stored 10803 shows the notes, while a
            // stored 10804 skips them.
            val newRelease = appPrefs.getInt(DEFAULT_FLAG, "l.relnotex") < releaseCode
            if (newRelease) {
                try {
                    // Show release notes.
                    val view = activity.layoutInflater
                            .inflate(R.layout.page_webview, activity.findViewById<RelativeLayout>(R.id.layout))
                    val webView = view.findViewById<WebView>(R.id.webview)
                    webView.settings.javaScriptEnabled = true
                    // The notes page is chosen by the native language passed in the query string.
                    webView.loadUrl("file:///android_asset/rel/index.html?l=" + AppConfig.nativeLang)
                    val btnClose = view.findViewById<Button>(R.id.closeButton)
                    btnClose.setOnClickListener(SplashSkipClickListener(activity))

                    activity.releaseNotesView = view
                    // Skipping will set latest release code.
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Move to the next screen immediately if there are any problem.
                    activity.proceedToNextScreen()
                }
            }
            else
                activity.proceedToNextScreen()
        }
    }

    fun proceedToNextScreen() {
        // Update release code.
        if (releaseNotesView != null) {
            // Saved only when the notes were actually shown. If inflation failed, the notes are
            // tried again on the next launch.
            val releaseCode = 10804
            val appPrefs = Prefs.getInstance(this)
            appPrefs.putInt(releaseCode, "l.relnotex")
            appPrefs.apply()
        }
        // With no foreign language set, or a preset of -1, the Welcome screen opens instead
        // of home.
        if (AppConfig.foreignLang.isEmpty() || AppConfig.preset == -1) {
            // Show Welcome screen.
            intent.setClass(this, WelcomeActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ob0.c(intent)
            startActivity(intent)
        }
        else {
            FirebaseCrashlytics.getInstance().setCustomKey("nativeLang", AppConfig.nativeLang)
            FirebaseCrashlytics.getInstance().setCustomKey("foreignLang", AppConfig.foreignLang)
            // Show home screen.
            val appPrefs = Prefs.getInstance(this)
            // The catalog is on unless the preference is stored as false.
            if (appPrefs.getBoolean("catalog_enable", true))
                intent.setClass(this, HomeActivity::class.java)
            else {
                // Catalog feature disabled; redirect to player activity
                intent.setClass(this, PlayerActivity::class.java)
                // Set default destination
                intent.action = Intent.ACTION_VIEW
                // The player receives the mobile YouTube address both as the data URI and as
                // EXTRA_TEXT.
                intent.setDataAndType(Uri.parse("https://m.youtube.com"), "text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, "https://m.youtube.com")
                intent.putExtra(Intent.EXTRA_REFERRER, "LINGO")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ob0.c(intent)
            startActivity(intent)
        }
        // Removes the splash so that Back from the next screen does not return here.
        finish()
    }

    /**
     * While the notes are showing, Back acts like the close button: it saves the release code and
     * moves on.
     */
    override fun onBackPressed() {
        if (releaseNotesView != null) {
            // Update release code to not be shown at next time.
            proceedToNextScreen()
        }
        else
            super.onBackPressed()
    }
}
