// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.openmeasurement;
public class VerificationMapper {
    public java.util.ArrayList apply(java.util.List<?> resources) { return null; }
}
