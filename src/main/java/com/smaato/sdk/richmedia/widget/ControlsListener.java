/*
 * Forwards the h controls' callbacks to the owning RichMediaView. Each one calls a presenter
 * method first, then the two button callbacks notify the view's listener with the tapped button.
 */
package com.smaato.sdk.richmedia.widget;

import android.widget.ImageButton;

public final class ControlsListener implements h.a {
    public final RichMediaView richMediaView;

    @Override
    public final void a(ImageButton imageButton) {
        // The order is presenter.k(), then onReady, then onCloseClicked with the same button.
        richMediaView.presenter.k();
        richMediaView.listener.onReady();
        richMediaView.listener.onCloseClicked(imageButton);
    }

    @Override
    public final void b(ImageButton imageButton) {
        richMediaView.presenter.h();
        richMediaView.listener.onButtonClicked(imageButton);
    }

    @Override
    public final void c(String uri) {
        richMediaView.presenter.t(uri);
    }

    public ControlsListener(RichMediaView richMediaView) {
        this.richMediaView = richMediaView;
    }
}
