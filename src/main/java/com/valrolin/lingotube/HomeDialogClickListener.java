/*
 * Dialog click listener whose onClick reads HomeActivity.mode and takes no other step, whatever
 * button was clicked.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    public HomeDialogClickListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = HomeActivity.mode;
    }
}
