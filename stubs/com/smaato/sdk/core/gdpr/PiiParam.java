// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.gdpr;

public enum PiiParam {
    AGE, DEVICE_MODEL, GENDER, GOOGLE_AD_ID, ZIP;
}
