/*
 * Joins the ad type's string and the class's simple name with an underscore, so X and Foo give
 * "X_Foo".
 */
package com.smaato.sdk.core.ad;

import android.text.TextUtils;
import java.util.Arrays;

public final class CacheKeyFactory {

    public static String buildKey(AdType adType, Class cls) {

        // do join on elements
        return TextUtils.join("_", Arrays.asList(new String[]{adType.toString(), cls.getSimpleName()}));
    }

}
