package com.valrolin.lingotube

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.adapter.WelcomePagerAdapter
import com.valrolin.common.Prefs

/**
 * @brief application intro.
 * @see HomeActivity next
 */
class WelcomeActivity : CachedViewActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener, ViewPager.OnPageChangeListener, WelcomePagerAdapter.PageListener, RadioGroup.OnCheckedChangeListener {
    private var handler: Handler? = null
    
    /// shared preferences.
    private lateinit var prefs: Prefs
    
    /// a target or foreign language. Defaults to English.
    var foreignLang = "en"
    private val targetLangItems = ArrayList<String>()
    /// selected preset index.
    var presetIndex = 0
    
    /// customizable modes while playing and while paused.
    var onPlayingMode = 0
    var onPausedMode = 0
    lateinit var presetButtons: Array<RadioButton>
    
    var langAdapter: ArrayAdapter<String>? = null
    /// true once the other-languages warning has been shown.
    private var languageDialogShown = false
    
    /**
     * @brief set up the pages, the buttons and the preferences.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_welcome)
        
        // build sliding pages.
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = WelcomePagerAdapter(this, this)
        
        // set pagination listener.
        findViewById<Button>(R.id.prev).setOnClickListener(this)
        // Prev stays disabled on the first page and is re-enabled when page 1 is selected.
        findViewById<Button>(R.id.prev).isEnabled = false
        findViewById<Button>(R.id.next).setOnClickListener(this)
        
        handler = Handler()
        // The shared Prefs instance is created only if no earlier screen set it.
        if (Prefs.instance == null) {
            Prefs.instance = Prefs(PreferenceManager.getDefaultSharedPreferences(this))
        }
        prefs = Prefs.instance!!
        
        // An empty configured language falls back to English.
        foreignLang = if (AppConfig.foreignLang.isNotEmpty()) AppConfig.foreignLang else "en"

        // customizable modes.
        onPlayingMode = prefs.getString("modeOnPlaying", "0")!!.toInt()
        onPausedMode = prefs.getString("modeOnPaused", "0")!!.toInt()
        
        // consume the touch events on the progress overlay.
        findViewById<LinearLayout>(R.id.progress).setOnTouchListener(ConsumeTouchListener())
        
        FirebaseCrashlytics.getInstance().log("WelcomeActivity.onCreate")
    }
    
    public override fun onDestroy() {
        super.onDestroy()
    }
    
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
    
    /**
     * @brief attach base context for localization.
     * @param newBase original
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppConfig.wrapContext(newBase))
    }
    
    /**
     * @brief apply the selected target language, or let the user pick one of all languages.
     */
    private fun selectTargetLang(selected: String) {
        // Strip the "* " marker so an unlisted entry maps back to its locale. The other-languages
        // entry has no mapping, so it takes the else branch.
        val locale = AppConfig.displayNameToLocale[selected.replace("* ", "")]
        if (locale != null) {
            // Picking the native language as the target only shows a warning. foreignLang and the
            // prefs stay unchanged.
            if (locale == AppConfig.nativeLang) {
                // should select the other language.
                val builder = AlertDialog.Builder(this@WelcomeActivity)
                builder.setTitle(R.string.warning)
                builder.setMessage(R.string.lang_conflict_native)
                builder.setPositiveButton(android.R.string.ok, WelcomeDialogClickListener())
                builder.setOnDismissListener(SpinnerSyncDismissListener(this@WelcomeActivity))
                builder.show()
            } else if (locale != foreignLang) {
                foreignLang = locale
                prefs.putString("foreignLang", foreignLang)
                prefs.apply()
                
                AppConfig.languageChanged = true
            }
        } else {
            // Sorted here, unlike the native spinner, which keeps the map's key order.
            val list = AppConfig.displayNameToLocale.keys.toTypedArray().sortedArray()
            val showLanguages = {
                // make a user choose between massive languages.
                val builder = AlertDialog.Builder(this@WelcomeActivity)
                
                builder.setTitle(R.string.languages)
                builder.setItems(list, DialogChoiceListener(list, this@WelcomeActivity, 1))
                builder.setOnCancelListener(SpinnerSyncCancelListener(this@WelcomeActivity))
                builder.show()
            }
            // warn once before showing the full language list.
            if (languageDialogShown) {
                showLanguages()
            } else {
                // Set before the warning is built, so only the first pick of other languages shows
                // it. Later picks open the list directly. The list opener is handed to the dismiss
                // listener.
                languageDialogShown = true
                val builder = AlertDialog.Builder(this@WelcomeActivity)
                builder.setTitle(R.string.warning)
                builder.setMessage(R.string.other_langs_warn)
                builder.setPositiveButton(android.R.string.ok, RouteClickListener(1))
                builder.setOnDismissListener(DismissTaskListener(showLanguages))
                builder.show()
            }
        }
    }
    
    /**
     * @brief a language picked from the list of all languages becomes the target and shows in the spinner.
     */
    fun pickOtherLanguage(name: String) {
        selectTargetLang(name)
        val adapter = langAdapter ?: return
        if (foreignLang != AppConfig.displayNameToLocale[name]) return
        if (adapter.getPosition(name) == -1 && adapter.getPosition("* $name") == -1) adapter.insert("* $name", adapter.count - 1)
        findViewById<Spinner>(R.id.spinnerTargetLang).setSelection(maxOf(adapter.getPosition(name), adapter.getPosition("* $name")))
    }

    /**
     * @brief set a preset mode.
     * @param radioId preset id
     */
    override fun onCheckedChanged(group: RadioGroup, radioId: Int) {
        // Defaults to the first preset when no button id matches. Index 4 is presetCustom, the
        // fifth button collected on the preset page.
        var checkedIndex = 0
        for (i in presetButtons.indices) {
            if (presetButtons[i].id == radioId) {
                checkedIndex = i
                break
            }
        }
        // Only the custom preset makes the two mode spinners editable.
        if (checkedIndex != 4) {
            findViewById<AppCompatSpinner>(R.id.customOnPlaying).isEnabled = false
            findViewById<AppCompatSpinner>(R.id.customOnPaused).isEnabled = false
        } else {
            findViewById<AppCompatSpinner>(R.id.customOnPlaying).isEnabled = true
            findViewById<AppCompatSpinner>(R.id.customOnPaused).isEnabled = true
        }
        if (presetIndex != checkedIndex) {
            presetIndex = checkedIndex
        }
    }
    
    /**
     * @brief stepper up/down.
     * @see WelcomePagerAdapter
     */
    override fun onClick(view: View) {
        when {
            view === findViewById<Button>(R.id.prev) -> {
                // There are only two pages, so prev always returns to page 0.
                findViewById<ViewPager>(R.id.pager).currentItem = 0
            }
            view === findViewById<Button>(R.id.next) -> {
                // On the first page next only advances. On the second page it commits the settings
                // and leaves.
                if (findViewById<ViewPager>(R.id.pager).currentItem == 0) {
                    findViewById<ViewPager>(R.id.pager).currentItem = 1
                } else {
                    // set globals
                    AppConfig.foreignLang = foreignLang
                    // The preset index is stored in AppConfig.preset, and the preset page reads -1
                    // there as "use preset 0".
                    AppConfig.preset = presetIndex
                    // Presets 0 to 3 take their two modes from their levelTable row. The
                    // custom preset uses the two spinner positions instead.
                    if (presetIndex != 4) {
                        AppConfig.modeOnPlaying = AppConfig.levelTable[presetIndex][0]
                        AppConfig.modeOnPaused = AppConfig.levelTable[presetIndex][1]
                    } else {
                        AppConfig.modeOnPlaying = onPlayingMode
                        AppConfig.modeOnPaused = onPausedMode
                    }
                    
                    // save globals.
                    prefs.putString("foreignLang", AppConfig.foreignLang)
                    prefs.putString("nativeLang", AppConfig.nativeLang)
                    prefs.putString("preset", AppConfig.preset.toString())
                    prefs.putString("modeOnPlaying", onPlayingMode.toString())
                    prefs.putString("modeOnPaused", onPausedMode.toString())
                    prefs.apply()
                    
                    // go to the next screen.
                    val source = intent.getIntExtra("source", 0)
                    FirebaseCrashlytics.getInstance().setCustomKey("nativeLang", AppConfig.nativeLang)
                    FirebaseCrashlytics.getInstance().setCustomKey("foreignLang", AppConfig.foreignLang)

                    /** @details Routing
                     *  1. source == 1 - go to the player with the received intent.
                     *  2. HomeActivity - when the catalog is enabled.
                     *  3. otherwise    - the player on the mobile YouTube page.
                     */
                    // turn an external_files content path into a file:// path.
                    AppConfig.externalFileUri(intent.data)?.let { intent.setDataAndType(it, intent.type) }
                    when {
                        source == 1 -> {
                            intent.setClass(this, PlayerActivity::class.java)
                        }
                        // The catalog counts as enabled when the preference was never written.
                        prefs.getBoolean("catalog_enable", true) -> {
                            intent.setClass(this, HomeActivity::class.java)
                        }
                        else -> {
                            intent.setClass(this, PlayerActivity::class.java)
                            intent.action = Intent.ACTION_VIEW
                            intent.setDataAndType(Uri.parse("https://m.youtube.com"), "text/plain")
                            intent.putExtra(Intent.EXTRA_TEXT, "https://m.youtube.com")
                            intent.putExtra(Intent.EXTRA_REFERRER, "LINGO")
                        }
                    }
                    // The incoming intent is reused, so its data and extras reach the next screen.
                    // finish() keeps the welcome screen out of the back stack.
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
    
    /**
     * @brief item selection callback.
     * @see parent used class
     * @see view selected view
     * @see position index in the list
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val tv = (view ?: return) as TextView
        if (parent === findViewById<Spinner>(R.id.spinnerTargetLang)) {
            selectTargetLang(tv.text.toString())
        } else if (parent === findViewById<Spinner>(R.id.spinnerNativeLang)) {
            val nativeLang = AppConfig.displayNameToLocale[tv.text]
            // Act only on a real change. The choice is saved before the language map is rebuilt.
            if (nativeLang != null && nativeLang != AppConfig.nativeLang) {
                AppConfig.nativeLang = nativeLang
                AppConfig.languageChanged = true
                prefs.putString("nativeLang", nativeLang)
                prefs.apply()
                androidx.datastore.preferences.protobuf.i1.c(this, nativeLang)
                AppConfig.buildLanguageMap(this)
                
                handler!!.post(com.smaato.sdk.core.appbgdetection.AppBgDetectionRunnable(4, this))
            }
        } else if (parent === findViewById<AppCompatSpinner>(R.id.customOnPlaying)) {
            onPlayingMode = position
        } else if (parent === findViewById<AppCompatSpinner>(R.id.customOnPaused)) {
            onPausedMode = position
        }
    }
    
    /**
     * @brief nothing to do when no item is selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * @brief fill the language page or the preset page when it is instantiated.
     * @see pageIndex refer to the layout of welcome_pager_item.xml
     */
    override fun onPageShown(pageIndex: Int) {
        FirebaseCrashlytics.getInstance().log("WelcomeActivity.onInstanciate $pageIndex")
        if (pageIndex == 0) {
            val list = AppConfig.displayNameToLocale.keys.toList()
            val nativeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list.toTypedArray())
            nativeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinnerNativeLang).adapter = nativeAdapter
            
            // search for the position in the enumerator.
            val curNative = prefs.getString("nativeLang", AppConfig.nativeLang)
            if (curNative != null) {
                val displayName = AppConfig.localeToDisplayName[curNative]
                if (displayName != null) {
                    val position = nativeAdapter.getPosition(displayName)
                    findViewById<Spinner>(R.id.spinnerNativeLang).setSelection(position)
                }
            }
            
            // the target language list is built once the remote config is ready.
            AppConfig.initRemoteConfig(this) {
                // "flangs" is a comma-separated list of locale codes, such as "en,ja,ko". Codes
                // without a display name are dropped from the spinner but stay in langCodes for the
                // index step below.
                val langList = prefs.getString("flangs", AppConfig.defaultLangList)
                val langCodes = ArrayList(langList!!.split(","))
                for (item in langCodes) {
                    val displayName = AppConfig.localeToDisplayName[item]
                    if (displayName != null) {
                        targetLangItems.add(displayName)
                    }
                }
                
                // keep the current foreign language selectable even when it is not in the list.
                if (AppConfig.foreignLang.isNotEmpty() && !langCodes.contains(AppConfig.foreignLang)) {
                    // The "* " prefix marks a language outside the configured list.
                    // selectTargetLang strips it again.
                    targetLangItems.add("* " + AppConfig.localeToDisplayName[AppConfig.foreignLang])
                }
                
                // entry that opens the list of all languages.
                targetLangItems.add(getString(R.string.other_langs))
                
                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, targetLangItems)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                findViewById<Spinner>(R.id.spinnerTargetLang).adapter = adapter
                
                // select the current foreign language, skipping the native one.
                if (AppConfig.nativeLang.startsWith(foreignLang)) foreignLang = langCodes[(langCodes.indexOf(foreignLang) + 1) % langCodes.size]
                val selected = AppConfig.localeToDisplayName[foreignLang]
                if (selected != null) {
                    // Try the plain display name first, then the "* " entry added for an unlisted
                    // language. If neither exists, fall back to the last item, which is always the
                    // other-languages entry.
                    var idx = adapter.getPosition(selected)
                    if (idx == -1) idx = adapter.getPosition("* $selected")
                    if (idx == -1) idx = adapter.count - 1
                    findViewById<Spinner>(R.id.spinnerTargetLang).setSelection(idx)
                }
                langAdapter = adapter
                handler!!.post(com.smaato.sdk.banner.widget.d(this, 2))
            }
        } else {
            findViewById<AppCompatRadioButton>(R.id.presetManual).text = getString(R.string.manual) + " (" + getString(R.string._default) + ")"
            // -1 means no preset saved yet.
            presetIndex = if (AppConfig.preset == -1) 0 else AppConfig.preset
            
            // collect the preset buttons
            presetButtons = arrayOf<RadioButton>(findViewById(R.id.presetManual)
                    , findViewById(R.id.presetBeginner)
                    , findViewById(R.id.presetIntermediate)
                    , findViewById(R.id.presetAdvanced)
                    , findViewById(R.id.presetCustom))
            
            // intialize strings
            findViewById<TextView>(R.id.presetBeginnerOnPlaying).text = getString(R.string.when_playing) + ": " + getString(R.string.all_languages)
            findViewById<TextView>(R.id.presetBeginnerOnPaused).text = getString(R.string.when_paused) + ": " + getString(R.string.all_languages)
            findViewById<TextView>(R.id.presetIntermediateOnPlaying).text = getString(R.string.when_playing) + ": " + getString(R.string.foreign_language)
            findViewById<TextView>(R.id.presetIntermediateOnPaused).text = getString(R.string.when_paused) + ": " + getString(R.string.all_languages)
            findViewById<TextView>(R.id.presetAdvancedOnPlaying).text = getString(R.string.when_playing) + ": " + getString(R.string.hidden)
            findViewById<TextView>(R.id.presetAdvancedOnPaused).text = getString(R.string.when_paused) + ": " + getString(R.string.foreign_language)
            findViewById<RadioGroup>(R.id.presets).setOnCheckedChangeListener(this)
            
            // the custom modes are editable only with the custom preset.
            if (presetIndex == 4) {
                findViewById<AppCompatSpinner>(R.id.customOnPlaying).isEnabled = true
                findViewById<AppCompatSpinner>(R.id.customOnPaused).isEnabled = true
            }
        }
    }
    
    /**
     * @brief switch the bottommost two buttons.
     * @param pageIndex applied index
     */
    override fun onPageSelected(pageIndex: Int) {
        FirebaseCrashlytics.getInstance().log("WelcomeAcitivity.onPageSelected $pageIndex")
        when (pageIndex) {
            0 -> {
                findViewById<Button>(R.id.next).setText(R.string.next)
                findViewById<Button>(R.id.prev).isEnabled = false
            }
            else -> {
                handler!!.post(com.smaato.sdk.core.appbgdetection.d(1, this))
                // On the second page next commits the settings, so it reads OK.
                findViewById<Button>(R.id.next).setText(android.R.string.ok)
                findViewById<Button>(R.id.prev).isEnabled = true
            }
        }
    }
    
    public override fun onPageScrollStateChanged(state: Int) {}
    public override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    companion object {
        @JvmField val mode = 0
    }
}
