// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.datacollector;

public class f {
    public com.smaato.sdk.core.log.g a;
    public android.content.Context b;
    public b g;
    public Object h;
}
