// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class RichMediaWebView {
    public static class Flags { public static int value; }
    public interface Callback {
        void onWebViewLoaded();
        void handleWebViewEvent(String type, String value);
    }
}
