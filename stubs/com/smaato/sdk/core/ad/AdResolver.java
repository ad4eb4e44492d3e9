// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.log.Logger;

public class AdResolver {
    public AdType resolveAdFormat(AdType adType, Logger logger) { return null; }
    public void fillExtraParameters(Object extras, Logger logger) {}
}
