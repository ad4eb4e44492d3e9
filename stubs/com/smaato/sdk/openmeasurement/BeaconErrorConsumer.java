// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.openmeasurement;
@SuppressWarnings("rawtypes")
public class BeaconErrorConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public BeaconErrorConsumer(Object parser, int k, java.util.List errors) {}
    public void accept(Object o) {}
}
