/*
 * Dialog click listener whose onClick reads AppConfig.names and uses neither the dialog nor the
 * chosen position.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class StringArrayClickListener implements DialogInterface.OnClickListener {

    public StringArrayClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int choice) {
        String[] names = AppConfig.names;
    }
}
