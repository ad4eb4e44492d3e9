// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
@SuppressWarnings("rawtypes")
public class RichMediaWidgetConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public RichMediaWidgetConsumer(Object parser, int k, java.util.List errors) {}
    public void accept(Object o) {}
}
