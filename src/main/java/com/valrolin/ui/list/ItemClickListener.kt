/*
 * Tap and long-press callbacks for a row at its adapter position.
 */
package com.valrolin.ui.list

import android.view.View

interface ItemClickListener {
    fun onItemClick(v: View, position: Int)

    fun onItemLongClick(v: View, position: Int): Boolean
}
