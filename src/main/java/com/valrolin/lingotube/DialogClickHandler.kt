/*
 * Handles a dialog button press by mode: mode 0 opens the tutorial video in the player, and any
 * other mode closes the player.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class DialogClickHandler(val host: AppCompatActivity, val mode: Int) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, id: Int) {
        when (mode) {
            // Mode 0 needs host to be a HomeActivity and other modes a PlayerActivity, or the cast
            // throws.
            0 -> with (host as HomeActivity) {
                // A stored "tutorial" preference wins, and the built-in URL is used only when none
                // is stored.
                val url = pref.getString("tutorial", "https://youtu.be/aSKRsE3qb4Y?lingoparams=fs|af|xg")!!
                openPlayer(0, url)
            }
            else -> {
                (host as PlayerActivity).finish()
            }
        }
    }
}
