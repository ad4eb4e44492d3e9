/*
 * Lookup table from y ordinals to switch case numbers read by d: ordinals 1, 3, 5 and 6 map to
 * cases 1 to 4, and every other ordinal stays 0.
 */
package com.smaato.sdk.core.ad;

public final class AdInteractor$a {
    public static final int[] $SwitchMap$com$smaato$sdk$core$ad$y = new int[y.values().length];

    static {
        try {
            $SwitchMap$com$smaato$sdk$core$ad$y[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$y[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$y[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$y[6] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
