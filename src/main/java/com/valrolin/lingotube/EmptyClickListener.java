/*
 * Dialog click listener whose onClick has no body, so clicks run no code here.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
