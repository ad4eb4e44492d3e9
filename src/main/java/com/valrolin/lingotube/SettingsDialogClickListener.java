/*
 * Dialog click listener whose onClick reads SettingsFragment.mode and nothing else, ignoring which
 * button was pressed.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public SettingsDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = SettingsFragment.mode;
    }
}
