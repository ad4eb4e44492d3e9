package com.valrolin.lingotube;

import android.view.View;
import android.widget.LinearLayout;

public final class HideOptionMenuRunnable implements Runnable {
    public final PlayerActivity activity;

    public HideOptionMenuRunnable(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The view must be a LinearLayout or this line throws. GONE also removes it from layout.
        LinearLayout optionMenu = activity.viewById(R.id.optionmenu);
        optionMenu.setVisibility(View.GONE);
    }
}
