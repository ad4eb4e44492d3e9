/*
 * Forwards each bottom-tab selection on Home to navigation.f, built around the activity's navView,
 * and reports every selection as handled.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.f
import com.valrolin.lingotube.HomeActivity
import com.valrolin.lingotube.R

/** Home's bottom tabs: the routing is in navigation.f; true lets the tab be selected. */
class w(@JvmField val home: HomeActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val nav = home.findViewById<BottomNavigationView>(R.id.navView)
        // A new f is built for each selection, and the cast throws ClassCastException if the
        // view's menu is not a MenuBuilder.
        f(nav).onMenuItemSelected(nav.menu as MenuBuilder, item)
        return true
    }
}
