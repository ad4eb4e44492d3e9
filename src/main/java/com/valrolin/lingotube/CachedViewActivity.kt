package com.valrolin.lingotube

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The activities' view cache in front of findViewById (what Kotlin's synthetic views kept per activity). */
open class CachedViewActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View>()

    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun setContentView(layoutResID: Int) {
        viewCache.clear()
        super.setContentView(layoutResID)
    }
}
