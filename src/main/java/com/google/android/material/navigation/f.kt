/*
 * Handles taps on the bottom navigation bar by switching the home activity between its web view
 * and its fragment container. Each tap reads the bar's listener field through reflection, casts it
 * to w and takes the activity from its home property. The Home and My tabs show the web view, run
 * a JavaScript show() call with 'catalog' or 'my', and set a title. The local tab shows the
 * fragment container, restores the activity's current title and asks for storage permissions. A
 * null listener or an unmatched item id leaves everything unchanged, and onMenuModeChange does
 * nothing.
 */
package com.google.android.material.navigation

import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder

import com.google.android.datatransport.runtime.scheduling.persistence.w
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.HomeActivity
import com.valrolin.lingotube.MediaFragmentCallback
import com.valrolin.lingotube.R
import com.valrolin.ui.HTML5WebView

/**
 * Keeps only the view. The listener is looked up again on every selection, so a listener set after
 * construction is still found.
 */
class f(view: BottomNavigationView) : MenuBuilder.Callback {

    @JvmField
    val navigationBarView: NavigationBarView = view

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // getDeclaredField searches only fields declared on NavigationBarView itself, not on its
        // superclasses, and throws NoSuchFieldException if none matches. isAccessible = true
        // allows a non-public field to be read.
        val listener = NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }.get(navigationBarView)
        if (listener != null) {
            // The selection listener holds the home activity
            val ctx = (listener as w).home
            when (item.itemId) {
                R.id.navigation_home -> {
                    // The two views are toggled as a pair so only one is visible at a time. The !!
                    // throws if either id is not found.
                    ctx.findCachedViewById(R.id.webview)!!.visibility = View.VISIBLE
                    ctx.findCachedViewById(R.id.fragmentContainer)!!.visibility = View.GONE
                    (ctx.findCachedViewById(R.id.webview) as HTML5WebView).apply {
                        // A javascript: URL runs the script in the page already loaded instead of
                        // navigating, so the section changes without a reload.
                        loadUrl("javascript:show('catalog')")
                    }

                    ctx.setTitle(ctx.getString(R.string.accessibility_system_action_home_label))
                }
                R.id.navigation_local -> {
                    ctx.findCachedViewById(R.id.webview)!!.visibility = View.GONE
                    ctx.findCachedViewById(R.id.fragmentContainer)!!.visibility = View.VISIBLE
                    ctx.setTitle(ctx.currentTitle)
                    // Permissions are requested on every selection of this tab, with a
                    // MediaFragmentCallback built on the same activity.
                    AppConfig.requestStoragePermissions(ctx, MediaFragmentCallback(ctx))
                }
                R.id.navigation_my -> {
                    ctx.findCachedViewById(R.id.webview)!!.visibility = View.VISIBLE
                    ctx.findCachedViewById(R.id.fragmentContainer)!!.visibility = View.GONE
                    (ctx.findCachedViewById(R.id.webview) as HTML5WebView).apply {
                        loadUrl("javascript:show('my')")
                    }
                    ctx.setTitle(ctx.getString(R.string.library))
                }
            }
        }
        // Always returns false, even after a tab was handled (w, the listener Home sets, returns true).
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {

    }
}
