/*
 * Consumer that executes one action on the argument of accept, selected by its construction tag.
 * The actions are analytics finish or completion events, an ad click, releasing a VAST element
 * presenter, or registering factory sets in a DiRegistry. Tag 1 wires the in-app browser pieces
 * and tag 4 the companion ad pieces, and both require a DiRegistry argument. A mismatched argument
 * throws ClassCastException at the cast.
 */
package com.smaato.sdk.core.analytics;

import android.content.ClipboardManager;
import android.webkit.CookieManager;

import com.smaato.sdk.core.SdkModuleFactories;
import com.smaato.sdk.core.ad.AdDependencyFactory;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.ComponentFactory;
import com.smaato.sdk.core.ad.DependencyFactory;
import com.smaato.sdk.core.ad.DependencyFactory2;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.BrowserPresenter;
import com.smaato.sdk.core.browser.BrowserPresenterFactory;
import com.smaato.sdk.core.browser.BrowserWebChromeClient;
import com.smaato.sdk.core.browser.BrowserWebChromeClientFactory;
import com.smaato.sdk.core.browser.BrowserWebViewClient;
import com.smaato.sdk.core.browser.BrowserWebViewClientFactory;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenter;
import com.smaato.sdk.video.vast.widget.companion.CompanionViewFactory;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ViewActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object target) {
        switch (type) {
            // Tags outside 0 to 4, for example 7 or -1, release a VastElementPresenter.
            default:
                ((VastElementPresenter) target).release();
                return;
            case 0:
                ((AnalyticsListener) target).onFinished();
                return;
            case 1:
                // Registers six factories, all with null names: the browser model, the clipboard
                // manager and the cookie manager, then the browser presenter, the web view client
                // and the chrome client.
                DiRegistry browserRegistry = (DiRegistry) target;
                browserRegistry.registerFactory(null, BrowserModel.class, new SdkModuleFactories(2));
                browserRegistry.registerFactory(null, ClipboardManager.class, new ComponentFactory(1));
                browserRegistry.registerFactory(null, CookieManager.class, new DependencyFactory2(1));
                browserRegistry.registerFactory(null, BrowserPresenter.class, new BrowserPresenterFactory(0));
                browserRegistry.registerFactory(null, BrowserWebViewClient.class, new BrowserWebViewClientFactory(0));
                browserRegistry.registerFactory(null, BrowserWebChromeClient.class, new BrowserWebChromeClientFactory(0));
                return;
            // Tag 2 reports onCompleted, the same call ConfirmActionConsumer makes for its tag 0.
            case 2:
                ((AnalyticsListener) target).onCompleted();
                return;
            case 3:
                ((AdPresenter.Listener) target).onClicked();
                return;
            case 4:
                // Two registrations for companion ads, the presenter first and then the view
                // factory, each built with its own int tag.
                DiRegistry companionRegistry = (DiRegistry) target;
                companionRegistry.registerFactory(null, CompanionPresenter.class, new DependencyFactory(5));
                companionRegistry.registerFactory(null, CompanionViewFactory.class, new AdDependencyFactory(6));
                return;
        }
    }

    public ViewActionConsumer(int type) {
        this.type = type;
    }
}
