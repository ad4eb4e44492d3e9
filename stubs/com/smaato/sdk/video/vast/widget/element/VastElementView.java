// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.widget.element;
public class VastElementView extends android.view.View {
    public Object t;
    public VastElementView(android.content.Context context) { super(context); }
    public interface Listener { void onAction(); }
}
