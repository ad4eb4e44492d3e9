// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class UserInfo {
    public boolean coppa;
    public com.smaato.sdk.core.Gender gender;
    public Object keywords, searchQuery, language, age, region, zip;
}
