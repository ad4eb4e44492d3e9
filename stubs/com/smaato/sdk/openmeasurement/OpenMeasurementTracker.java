// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.openmeasurement;
public class OpenMeasurementTracker {
    public void start() {}
    public void stop() {}
}
