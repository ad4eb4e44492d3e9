// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class l {
    public static final int[] $SwitchMap$com$smaato$sdk$core$ad$i$d = new int[32];
}
