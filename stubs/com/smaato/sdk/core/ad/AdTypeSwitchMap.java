// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$smaato$sdk$core$ad$AdType = {};
    public static final int[] $SwitchMap$com$smaato$sdk$core$network$NetworkConnectionType = {};
}
