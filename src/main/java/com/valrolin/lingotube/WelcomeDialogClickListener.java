/*
 * Dialog click listener whose onClick reads WelcomeActivity.mode and performs no other action for
 * any button.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {

    public WelcomeDialogClickListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = WelcomeActivity.mode;
    }
}
