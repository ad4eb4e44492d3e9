// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.datacollector;

public class SystemInfo {
    public Object carrierName;
    public Object carrierCode;
    public Object limitAdTracking;
    public Object connectionType;
    public Object packageName;
    public Object deviceModel;
    public Object googleAdvertisingId;
}
