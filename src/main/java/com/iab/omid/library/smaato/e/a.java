package com.iab.omid.library.smaato.e;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * <p>Custom WeakReference type class for android View.</p>
 */
public final class a extends WeakReference<View> {

    /**
     * Holds the view weakly, so it can still be garbage collected.
     */
    public a(View view) {
        super(view);
    }
}
