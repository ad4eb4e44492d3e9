/*
 * Dialog click listener fixed at construction to one choice: choice 0 makes onClick read
 * HomeActivity.mode, and any other value reads WelcomeActivity.mode. The clicked index plays no
 * part.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class RouteClickListener implements DialogInterface.OnClickListener {
    public final int choice;

    public RouteClickListener(int choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (choice) {
            case 0: {
                int mode = HomeActivity.mode;
                return;
            }
            default: {
                int mode = WelcomeActivity.mode;
                return;
            }
        }
    }
}
