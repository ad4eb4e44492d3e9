/*
 * Maps a NetworkConnectionType to the connection string sent in ad requests; AdRequestBuilder
 * applies it only to a non-null connection type.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.network.NetworkConnectionType;
import com.smaato.sdk.core.util.fi.Function;

public final class NetworkTypeMapper implements Function {
    @Override
    public final Object apply(Object value) {
        NetworkConnectionType connectionType = (NetworkConnectionType) value;
        String str;
        // Cases come from a lookup table indexed by the ordinal. Numbers 1 to 7 give 2g, 3g, 4g,
        // carrier, wifi, ethernet and a capitalised Other, and any other number throws
        // IllegalArgumentException. An argument that is not a NetworkConnectionType fails the cast
        // before this point.
        switch (AdTypeSwitchMap.$SwitchMap$com$smaato$sdk$core$network$NetworkConnectionType[connectionType.ordinal()]) {
            case 1:
                str = "2g";
                break;
            case 2:
                str = "3g";
                break;
            case 3:
                str = "4g";
                break;
            case 4:
                str = "carrier";
                break;
            case 5:
                str = "wifi";
                break;
            case 6:
                str = "ethernet";
                break;
            case 7:
                str = "Other";
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected %s: %s", NetworkConnectionType.class.getSimpleName(), connectionType));
        }
        return str;
    }
}
