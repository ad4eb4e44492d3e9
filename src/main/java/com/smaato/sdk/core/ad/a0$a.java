/*
 * Holds two ordinal-to-case lookup tables, one for b and one for network i, each filled in the
 * static block so ordinal n maps to case n+1.
 */
package com.smaato.sdk.core.ad;

public final class a0$a {
    /**
     * Sized by b's six constants, so ordinals 0 to 5 map to cases 1 to 6; for example VIDEO,
     * ordinal 3, maps to case 4.
     */
    public static final int[] $SwitchMap$com$smaato$sdk$core$ad$b = new int[b.values().length];
    /**
     * Assigned in the static block after the b table is filled, with its length taken from
     * i.values().
     */
    public static final int[] $SwitchMap$com$smaato$sdk$core$network$i;

    static {
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$ad$b[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Seven entries are written, ordinals 0 to 6 mapping to cases 1 to 7; any higher ordinal
        // keeps the default 0.
        $SwitchMap$com$smaato$sdk$core$network$i = new int[com.smaato.sdk.core.network.i.values().length];
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$core$network$i[6] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
