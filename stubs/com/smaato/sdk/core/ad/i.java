// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class i {
    public i(Object logger, u request, l source, Object apiConnector, Object util, k store, Object component) {}
    public enum d {
        BAD_REQUEST, CANCELLED, CONFIGURATION_ERROR
    }
    public interface e {
        void a(i loader, AdLoaderException error);
    }
    public static class f {
        public com.smaato.sdk.core.Cancellable a;
    }
}
