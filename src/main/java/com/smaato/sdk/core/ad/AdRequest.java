/*
 * Immutable value holding one ad request's settings, user info and optional key-value pairs. The
 * constructor rejects missing required parts, and toString prints all three fields.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.KeyValuePairs;

public final class AdRequest {
    public final AdSettings adSettings;
    public final UserInfo userInfo;
    public final KeyValuePairs keyValuePairs;

    /**
     * adSettings and userInfo are required and are checked in that order. keyValuePairs may be
     * null, and buildApiRequest then skips key-value pairs.
     */
    public AdRequest(AdSettings adSettings, UserInfo userInfo, KeyValuePairs keyValuePairs) {
        if (adSettings == null) {
            // Thrown with a null message, so the exception does not say which argument was
            // missing.
            throw new NullPointerException(null);
        } else {
            this.adSettings = adSettings;
            if (userInfo == null) {
                throw new NullPointerException(null);
            } else {
                this.userInfo = userInfo;
                this.keyValuePairs = keyValuePairs;
            }
        }
    }

    @Override
    public final String toString() {
        // A null keyValuePairs prints as keyValuePairs=null, since StringBuilder.append(Object)
        // writes "null".
        StringBuilder sb = new StringBuilder("AdRequest{adSettings=");
        sb.append(this.adSettings);
        sb.append(", userInfo=");
        sb.append(this.userInfo);
        sb.append(", keyValuePairs=");
        sb.append(this.keyValuePairs);
        sb.append("}");
        return sb.toString();
    }
}
