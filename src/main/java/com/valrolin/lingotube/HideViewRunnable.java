/*
 * Runnable that sets the host's container to GONE, hiding it and freeing its space in the layout.
 */
package com.valrolin.lingotube;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final DictionaryActionHelper host;

    public HideViewRunnable(DictionaryActionHelper host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.container.setVisibility(View.GONE);
    }
}
