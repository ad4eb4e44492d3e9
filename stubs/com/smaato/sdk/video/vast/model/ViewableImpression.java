// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class ViewableImpression {
    public ViewableImpression(Object... a) {}
    public Object viewable, notViewable, viewUndetermined, id;
    public static class Builder {
        public List viewable, notViewable, viewUndetermined;
        public Object id;
    }
}
