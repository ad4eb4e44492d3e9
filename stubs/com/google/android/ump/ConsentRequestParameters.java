// Stand-in for Google UMP (not served by any registry here): called members only; no consent is needed.
package com.google.android.ump;
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
