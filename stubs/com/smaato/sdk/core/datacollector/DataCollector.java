// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.datacollector;

public class DataCollector {
    public LocationProvider locationProvider;
    public SystemInfo getSystemInfo() { return null; }
    public static class LocationProvider {
        public Object getLocationData() { return null; }
    }
}
