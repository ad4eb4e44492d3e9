// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class ApiAdRequest {
    public ApiAdRequest(Object... fields) {}
    public static class Builder {
        public Integer httpsOnly, coppa;
        public String publisherId, adSpaceId, adFormat, adDimension, gdprConsent, gender, client, connection, headerClient;
        public Object width, height, mediationNetworkName, mediationNetworkSdkVersion, mediationAdapterVersion, gdpr, keywords,
                searchQuery, language, age, region, zip, carrierName, carrierCode, limitAdTracking, packageName, deviceModel,
                googleAdId, extraParameters, extensions, coordinates, geoType, keyValuePairs;
    }
}
