package com.smaato.sdk.core.ad;

import java.util.Arrays;

public final class CacheKeyFactory {

    /**
     * The key is the ad type's string form and the class's simple name, joined with an underscore.
     */
    public static String buildKey(AdType adType, Class cls) {

        // do join on elements
        return androidx.browser.a.b("_", Arrays.asList(new String[]{adType.toString(), cls.getSimpleName()}));
    }

}
