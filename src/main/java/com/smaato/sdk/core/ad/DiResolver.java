/*
 * Holds container helpers: AdRequestTransformer, the function type from AdResolver to
 * AdRequestBuilder that AdRequestFunction implements; resolveOrNull, a lookup that returns null on
 * failure; and EmptySdkComponent, an SdkComponent with no members.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.DiContainer;
import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;
import java.util.Objects;

public final class DiResolver {

    public interface AdRequestTransformer extends Function<AdResolver, AdRequestBuilder> {
    }

    public static <T> T resolveOrNull(DiContainer diResolver,
                                      String namedQualifier,
                                      Class<T> componentClazz) {
        Objects.requireNonNull(diResolver);

        // Any Exception from the lookup is logged as a CORE error and turned into null. A failure
        // while resolving the Logger inside the catch still propagates, and a null container
        // throws before any lookup.
        try {
            return (T) diResolver.get(componentClazz, namedQualifier);
        } catch (Exception exception) {
            final Logger logger = (Logger) diResolver.get(Logger.class, null);

            logger.e(LogCategory.CORE, exception, "Probably configuration troubles");
            return null;
        }
    }

    public static final class EmptySdkComponent implements SdkComponent {
    }
}
