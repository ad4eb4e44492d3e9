// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.gdpr;

public class GdprData {
    public String consentString;
    public CmpGdprStatus cmpGdprStatus;
    public boolean isPiiAllowed(PiiParam param) { return false; }
}
