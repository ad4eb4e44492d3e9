package com.valrolin.lingotube

import android.content.DialogInterface

class LocalPlayDialogListener(val activity: HomeActivity, val path: String, val id: String) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        val url = "file://" + path
        activity.openVideo(url, id)
    }
}
