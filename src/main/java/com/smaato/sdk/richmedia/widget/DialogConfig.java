/*
 * Holds what an expanded dialog needs: the RichMediaView that owns it and the back-button flag
 * passed to expandToDialog.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

public final class DialogConfig implements f.a {

    @NonNull
    public final RichMediaView widget;
    public final boolean enableBackButtonByDefault;

    public DialogConfig(@NonNull final RichMediaView widget, final boolean enableBackButtonByDefault) {
        this.widget = widget;
        this.enableBackButtonByDefault = enableBackButtonByDefault;
    }
}
