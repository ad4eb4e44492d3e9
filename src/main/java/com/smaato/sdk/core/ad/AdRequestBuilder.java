/*
 * Builds the request sent to the ad server from a publisher's AdRequest. buildApiRequest first
 * resolves the requested format through the AdResolver. It then fills an ApiAdRequest.Builder in a
 * fixed sequence: ids and format, size and mediation fields, GDPR fields, and user fields gated
 * per PII parameter by the current GdprData. After those come device fields from the
 * DataCollector's SystemInfo, resolver-supplied extra parameters, key-value pairs and analytics
 * module names. The class holds only its injected collaborators and the httpsOnly flag, so GDPR
 * and system data are read afresh on every call.
 */
package com.smaato.sdk.core.ad;

import android.text.TextUtils;
import com.google.android.gms.internal.ads.s00;
import com.smaato.sdk.banner.widget.MultiConsumer;
import com.smaato.sdk.core.Gender;
import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.analytics.Analytics;
import com.smaato.sdk.core.analytics.AnalyticsModule;
import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.datacollector.SystemInfo;
import com.smaato.sdk.core.gdpr.CmpGdprStatus;
import com.smaato.sdk.core.gdpr.GdprData;
import com.smaato.sdk.core.gdpr.GdprDataProvider;
import com.smaato.sdk.core.gdpr.PiiParam;
import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.collections.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Turns an AdRequest into an ApiAdRequest. It applies GDPR PII gating and attaches device and SDK
 * data. One builder can serve repeated buildApiRequest calls.
 */
public final class AdRequestBuilder {
    public final AdResolver adResolver;
    public final AdConfig sdkConfig;
    public final DataCollector dataCollector;
    public final Analytics analytics;
    public final Logger logger;
    public final GdprDataProvider gdprManager;
    public final boolean httpsOnly;

    /**
     * Only adResolver is null-checked, and a null one throws NullPointerException with no message;
     * the other collaborators are stored as given and fail only when buildApiRequest uses them.
     */
    public AdRequestBuilder(final Logger logger, final DataCollector dataCollector, final boolean httpsOnly, final AdResolver adResolver, final GdprDataProvider gdprManager, final AdConfig sdkConfig, final Analytics analytics) {
        this.logger = logger;
        this.dataCollector = dataCollector;
        this.httpsOnly = httpsOnly;
        if (adResolver == null) {
            throw new NullPointerException((String)null);
        }
        else {
            this.adResolver = adResolver;
            this.gdprManager = gdprManager;
            this.sdkConfig = sdkConfig;
            this.analytics = analytics;
        }
    }

    /**
     * Preconditions: adRequest, its adSettings and userInfo are non-null, and publisherId and
     * adSpaceId are non-null, otherwise a NullPointerException names the field. The GDPR consent
     * string must also be non-null, because isEmpty is called on it.
     */
    public final ApiAdRequest buildApiRequest(final AdRequest adRequest) {
        Objects.requireNonNull(adRequest);
        final AdSettings adSettings = adRequest.adSettings;
        final AdType requestedType = adSettings.adFormat;
        // The resolver may substitute a different type, and everything below uses the resolved
        // one, including the format string and the extra parameters. A null result aborts before
        // any GDPR or device data is read.
        final AdType resolvedType = this.adResolver.resolveAdFormat(requestedType, this.logger);
        if (resolvedType == null) {
            throw new AdNotFoundException();
        }
        final ApiAdRequest.Builder builder = new ApiAdRequest.Builder();
        final GdprData gdprData = this.gdprManager.getGdprData();
        this.logger.d(LogCategory.AD, "map: somaGdprData = %s", gdprData);
        // The boolean is sent as the number 1 or 0.
        final Integer httpsOnlyFlag = this.httpsOnly ? 1 : 0;
        if (httpsOnlyFlag == null) {
            throw new NullPointerException("Null httpsOnly");
        }
        builder.httpsOnly = httpsOnlyFlag;
        final String publisherId = adSettings.publisherId;
        if (publisherId == null) {
            throw new NullPointerException("Null publisherId");
        }
        builder.publisherId = publisherId;
        final String adSpaceId = adSettings.adSpaceId;
        if (adSpaceId == null) {
            throw new NullPointerException("Null adSpaceId");
        }
        builder.adSpaceId = adSpaceId;
        // The case number comes from a lookup table indexed by the resolved type's ordinal, not
        // from the ordinal itself. Any number outside 1 to 6 reaches the default and throws
        // IllegalArgumentException naming the type.
        final int formatCase = AdTypeSwitchMap.$SwitchMap$com$smaato$sdk$core$ad$AdType[resolvedType.ordinal()];
        String gender = null;
        String adFormat = null;
        switch (formatCase) {
            default: {
                throw new IllegalArgumentException(String.format("Unexpected %s: %s", new Object[] { AdType.class.getSimpleName(), resolvedType }));
            }
            case 6: {
                adFormat = "interstitial";
                break;
            }
            case 5: {
                adFormat = "native";
                break;
            }
            case 4: {
                adFormat = "video";
                break;
            }
            case 3: {
                adFormat = "richmedia";
                break;
            }
            case 2: {
                adFormat = "img";
                break;
            }
            case 1: {
                adFormat = "display";
                break;
            }
        }
        builder.adFormat = adFormat;
        Object dimension;
        // A null dimension is passed through as null instead of being mapped.
        if (adSettings.adDimension != null) {
            dimension = new AdDimensionMapper(this).apply(adSettings.adDimension);
        }
        else {
            dimension = null;
        }
        builder.adDimension = (String) dimension;
        builder.width = adSettings.width;
        builder.height = adSettings.height;
        builder.mediationNetworkName = adSettings.mediationNetworkName;
        builder.mediationNetworkSdkVersion = adSettings.mediationNetworkSdkVersion;
        builder.mediationAdapterVersion = adSettings.mediationAdapterVersion;
        // A non-empty consent string forces gdpr to 1 whatever the CMP status. With an empty
        // string, CMP_GDPR_UNKNOWN leaves gdpr unset, CMP_GDPR_ENABLED gives 1 and any other
        // status gives 0. Example: an empty string with ENABLED gives gdpr 1 and no gdprConsent.
        final String consentString = gdprData.consentString;
        Boolean gdprApplies;
        if (!consentString.isEmpty()) {
            gdprApplies = Boolean.TRUE;
        }
        else {
            final CmpGdprStatus gdprStatus = gdprData.cmpGdprStatus;
            if (gdprStatus == CmpGdprStatus.CMP_GDPR_UNKNOWN) {
                gdprApplies = null;
            }
            else {
                gdprApplies = (gdprStatus == CmpGdprStatus.CMP_GDPR_ENABLED);
            }
        }
        if (gdprApplies != null) {
            builder.gdpr = gdprApplies.booleanValue() ? 1 : 0;
        }
        // An empty consent string leaves gdprConsent unset rather than sending an empty value.
        if (!consentString.isEmpty()) {
            builder.gdprConsent = consentString;
        }
        final UserInfo userInfo = adRequest.userInfo;
        final Integer coppaFlag = userInfo.coppa ? 1 : 0;
        if (coppaFlag == null) {
            throw new NullPointerException("Null coppa");
        }
        builder.coppa = coppaFlag;
        // Keywords, search query, language and region below are sent regardless of GDPR; only the
        // PII-gated fields depend on GdprData.
        builder.keywords = userInfo.keywords;
        builder.searchQuery = userInfo.searchQuery;
        builder.language = userInfo.language;
        // Each gated field is written only when GdprData allows its parameter; when it is
        // disallowed, the builder field is never touched.
        if (gdprData.isPiiAllowed(PiiParam.GENDER)) {
            final Gender userGender = userInfo.gender;
            if (userGender != null) {
                // The mapping follows the Gender constant's declaration position: the first maps
                // to "f", the second to "m", the third to "o", and any later one throws. A null
                // gender with GENDER allowed writes null.
                switch (userGender.ordinal()) {
                    default: {
                        throw new IllegalArgumentException(String.format("Unexpected %s: %s", new Object[] { Gender.class.getSimpleName(), userGender }));
                    }
                    case 2: {
                        gender = "o";
                        break;
                    }
                    case 1: {
                        gender = "m";
                        break;
                    }
                    case 0: {
                        gender = "f";
                        break;
                    }
                }
            }
            builder.gender = gender;
        }
        if (gdprData.isPiiAllowed(PiiParam.AGE)) {
            builder.age = userInfo.age;
        }
        builder.region = userInfo.region;
        if (gdprData.isPiiAllowed(PiiParam.ZIP)) {
            builder.zip = userInfo.zip;
        }
        this.dataCollector.locationProvider.getLocationData();
        // SystemInfo is read once per request. Carrier, limitAdTracking and package name are
        // always copied, while device model and Google ad id stay gated by PII.
        final SystemInfo systemInfo = this.dataCollector.getSystemInfo();
        builder.carrierName = systemInfo.carrierName;
        builder.carrierCode = systemInfo.carrierCode;
        builder.limitAdTracking = systemInfo.limitAdTracking;
        builder.client = "sdkandroid_21.2.1";
        Object connection;
        // A null connection type stays null; any other value goes through NetworkTypeMapper, which
        // throws for an unmapped type.
        if (systemInfo.connectionType != null) {
            connection = new NetworkTypeMapper().apply(systemInfo.connectionType);
        }
        else {
            connection = null;
        }
        builder.connection = (String) connection;
        builder.packageName = systemInfo.packageName;
        if (gdprData.isPiiAllowed(PiiParam.DEVICE_MODEL)) {
            builder.deviceModel = systemInfo.deviceModel;
        }
        if (gdprData.isPiiAllowed(PiiParam.GOOGLE_AD_ID)) {
            builder.googleAdId = systemInfo.googleAdvertisingId;
        }
        // The object built from the resolved type is filled by the resolver, then its b map is
        // copied into a new HashMap, so the request does not share that map.
        final s00 extraParams = new s00(resolvedType);
        this.adResolver.fillExtraParameters(extraParams, this.logger);
        builder.extraParameters = new HashMap<>((Map) extraParams.b);
        // Key-value pairs are handed to a MultiConsumer bound to this builder only when the
        // request carries them.
        final MultiConsumer keyValueConsumer = new MultiConsumer(1, builder);
        final KeyValuePairs keyValuePairs = adRequest.keyValuePairs;
        if (keyValuePairs != null) {
            keyValueConsumer.accept(keyValuePairs);
        }
        builder.headerClient = "sdk/android/21.2.1";
        // A null module list throws NullPointerException, and null entries are skipped. Names are
        // joined with commas, so modules named A and B give "A,B". With no names, extensions stays
        // unset.
        final List<AnalyticsModule> modules = this.analytics.modules;
        Objects.requireNonNull(modules);
        final ArrayList<String> list = new ArrayList<String>();
        for (final AnalyticsModule analyticsModule : modules) {
            if (analyticsModule != null) {
                list.add(analyticsModule.getName());
            }
        }
        final List<String> extensionNames = Lists.toImmutableList(list);
        if (!extensionNames.isEmpty()) {
            builder.extensions = TextUtils.join(",", extensionNames);
        }
        // Collects the names of null required fields, each preceded by a space. For example, a
        // null adFormat and coppa give " adFormat coppa" and the message "Missing required
        // properties: adFormat coppa". Only an empty string lets the request be built.
        String missing = "";
        if (builder.publisherId == null) {
            missing = " publisherId";
        }
        if (builder.adSpaceId == null) {
            missing = missing + " adSpaceId";
        }
        if (builder.adFormat == null) {
            missing = missing + " adFormat";
        }
        if (builder.coppa == null) {
            missing = missing + " coppa";
        }
        if (builder.httpsOnly == null) {
            missing = missing + " httpsOnly";
        }
        if (missing.isEmpty()) {
            return new ApiAdRequest(builder.publisherId, builder.adSpaceId, builder.adFormat, builder.coppa, builder.httpsOnly,
                    builder.adDimension, builder.width, builder.height, builder.mediationNetworkName,
                    builder.mediationNetworkSdkVersion, builder.mediationAdapterVersion, builder.gdpr, builder.gdprConsent,
                    builder.keywords, builder.searchQuery, builder.gender, builder.age, builder.coordinates, builder.region,
                    builder.zip, builder.language, builder.geoType, builder.carrierName, builder.carrierCode,
                    builder.googleAdId, builder.limitAdTracking, builder.client, builder.connection, builder.deviceModel,
                    builder.packageName, builder.extraParameters, builder.keyValuePairs, builder.headerClient,
                    builder.extensions);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Thrown by buildApiRequest when the resolver returns no type for the requested format.
     */
    public static final class AdNotFoundException extends RuntimeException {
    }
}
