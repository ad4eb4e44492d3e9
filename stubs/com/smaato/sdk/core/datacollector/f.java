// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.datacollector;

public class f {
    public com.smaato.sdk.core.log.g logger;
    public android.content.Context context;
    public b advertisingIdInfo;
    public Object h;
}
