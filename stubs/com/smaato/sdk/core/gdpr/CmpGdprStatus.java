// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.gdpr;

public enum CmpGdprStatus {
    CMP_GDPR_ENABLED, CMP_GDPR_UNKNOWN;
}
