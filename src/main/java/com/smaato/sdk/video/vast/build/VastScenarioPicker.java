/*
 * Walks a parsed VAST tree and produces a playable scenario, together with the error-tracking URLs
 * and numeric error codes gathered along the way. pickVastScenario can build the scenario directly
 * from a creative that carries a VastWrapper model, choosing one media file and one companion.
 * Otherwise it takes the inline model that AdContainerFinder locates, recurses into that model's
 * nested tree, and folds this level's impressions, clicks, tracking events, companions and
 * viewability lists into the scenario returned from below. URLs and codes from every level are
 * unioned into sets, so repeated values collapse.
 */
package com.smaato.sdk.video.vast.build;

import android.text.TextUtils;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.ad.AdTargeting;
import com.smaato.sdk.video.vast.build.compare.BitrateRule;
import com.smaato.sdk.video.vast.build.compare.CompositeComparator;
import com.smaato.sdk.video.vast.build.compare.TargetingComparator;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.LinearWrapperData;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.ResourceData;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastCreative;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.model.VastInline;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.VastWrapper;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.utils.DurationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class VastScenarioPicker {

    public final VastAdConfig adConfig;

    public final VastWrapperPicker wrapperPicker;

    public final VastScenarioMerger merger;

    public VastScenarioPicker(
            VastBuildConstants constants,
            AdContainerFinder adContainerFinder,
            VastScenarioMerger merger,
            VastAdConfig adConfig,
            VastWrapperPicker wrapperPicker
    ) {
        this.merger = merger;
        this.adConfig = adConfig;
        this.wrapperPicker = wrapperPicker;
    }

    /**
     * Returns a result that is never null; its scenario is null when the tree has no creatives or
     * no playable media file is found at any depth. Throws NullPointerException for a null logger
     * or tree. adTargeting is dereferenced as soon as a creative with a VastWrapper model is
     * chosen, and it is passed on to companion picking and recursion.
     */
    public final ScenarioPickResult pickVastScenario(
            final Logger logger,
            final VastTree vastTree,
            final AdTargeting adTargeting
    ) {
        if (logger == null) {
            throw new NullPointerException("Parameter logger should not be null for VastScenarioPicker::pickVastScenario");
        }

        if (vastTree == null) {
            throw new NullPointerException("Parameter vastTree should not be null for VastScenarioPicker::pickVastScenario");
        }

        // Codes and URLs are kept in sets, so a value reported by several creatives or levels
        // appears once in the result.
        final Set<Integer> errorCodes = new HashSet<>();
        // Seeds the URL set with the tree-level error URLs, so they are reported even when the
        // tree yields no scenario.
        final Set<String> trackingUrls = new HashSet<>(vastTree.errors);
        final List<VastCreative> vastCreatives = vastTree.vastCreatives;
        // An empty tree returns at once with only the tree-level URLs, no codes and no scenario.
        if (vastCreatives.isEmpty()) {
            return new ScenarioPickResult(
                    com.google.firebase.b.d(trackingUrls),
                    com.google.firebase.b.d(errorCodes),
                    null
            );
        }
        // A single ad only needs a wrapper model; among several, the first one without an inline model is taken
        AdContainer<VastWrapper> wrapperContainer = null;
        if (vastCreatives.size() == 1) {
            final VastCreative vastCreative = vastCreatives.get(0);
            final VastWrapper vastWrapper = vastCreative.vastWrapper;
            if (vastWrapper != null) {
                wrapperContainer = new AdContainer<>(vastCreative, vastWrapper);
            }
        } else {
            for (final VastCreative vastCreative : vastCreatives) {
                final VastWrapper vastWrapper = vastCreative.vastWrapper;
                if (vastWrapper != null && vastCreative.vastInline == null) {
                    wrapperContainer = new AdContainer<>(vastCreative, vastWrapper);
                    break;
                }
            }
        }
        // Used as the id of creatives that carry no universal ad id. It is also matched as a
        // wildcard when this level's linear and companion data are joined to a nested scenario.
        UniversalAdId unknownAdId = UniversalAdId.UNKNOWN;
        // A creative holding a VastWrapper model ends the chain: its media files and companions
        // are picked here and no nested tree is followed. When none qualified, wrapperContainer is
        // null and the inline branch further down runs instead.
        if (wrapperContainer != null) {
            final VastWrapper vastModel = wrapperContainer.model;
            final Set<Integer> scenarioErrorCodes = new HashSet<>();
            // This model's error URLs are reported as tracking URLs and are also stored as the
            // scenario's errors list.
            final Set<String> scenarioTrackingUrls = new HashSet<>(vastModel.errors);
            final String connectionType = adTargeting.connectionType;
            // The connection type is compared case-insensitively, so "WiFi" also counts; a null
            // connection type counts as not wifi.
            final boolean isWifi = "wifi".equalsIgnoreCase(connectionType);
            final TargetingComparator targetingComparator = new TargetingComparator<>(adTargeting);
            final int width = adTargeting.width;
            final int height = adTargeting.height;
            final int maxSide = Math.max(width, height);
            // Preferred bitrate grows with the larger screen side
            final int bitrate = maxSide <= 360 ? 600 : maxSide <= 576 ? 1100 : maxSide <= 720 ? 2000 : 3000;
            final BitrateRule bitrateRule = new BitrateRule(bitrate, isWifi);
            final CompositeComparator mediaFileComparator = new CompositeComparator(targetingComparator, bitrateRule);
            // Maps the picked media file to the creative and linear it came from, ordered by the
            // composite of the targeting comparator and the bitrate rule. The creative loop stops
            // at the first pick, so the map holds at most one entry.
            final TreeMap pickedMediaFiles = new TreeMap<>(mediaFileComparator);
            // Collects the failure codes of creatives whose media files were all rejected. These
            // codes are reported only when no creative yields a file.
            final Set<Integer> mediaFileErrorCodes = new HashSet<>();
            final List<Creative> creatives = vastModel.creatives;
            // Creatives are tried in list order. A creative without a linear, or with an empty
            // media file list, is skipped and adds no code.
            for (final Creative creative : creatives) {
                final Linear linear = creative.linear;
                if (linear != null) {
                    final List mediaFiles = linear.mediaFiles;
                    // Because empty media lists never reach the picker, they add neither 403 nor
                    // any other code; this is what later separates the 400 case.
                    if (!mediaFiles.isEmpty()) {
                        MediaFilePickResult pickResult;
                        if (!mediaFiles.isEmpty()) {
                            final Set<Integer> pickErrorCodes = new HashSet<>();
                            // Sorts a separate list, so the model's own media file list keeps its
                            // order.
                            final ArrayList sortedMediaFiles = new ArrayList<>(mediaFiles);
                            final boolean isWifiConnection = "wifi".equalsIgnoreCase(connectionType);
                            final TargetingComparator sizeComparator = new TargetingComparator<>(adTargeting);
                            final int maxScreenSide = Math.max(width, height);
                            final int preferredBitrate = maxScreenSide <= 360 ? 600
                                    : maxScreenSide <= 576 ? 1100 : maxScreenSide <= 720 ? 2000 : 3000;
                            final BitrateRule preferredBitrateRule = new BitrateRule(preferredBitrate,
                                    isWifiConnection);
                            Collections.sort(sortedMediaFiles, new CompositeComparator(sizeComparator, preferredBitrateRule));
                            // Walks files from best-ranked to worst and takes the first acceptable
                            // one, so the ranking decides among several valid files.
                            final Iterator iterator = sortedMediaFiles.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // Reached only after every file was rejected. 403 is added,
                                    // together with 901 if any VPAID file was met, and no file is
                                    // returned.
                                    pickErrorCodes.add(403);
                                    pickResult = new MediaFilePickResult(com.google.firebase.b.d(pickErrorCodes), null);
                                    break;
                                }
                                final MediaFile mediaFile = (MediaFile) iterator.next();
                                // VPAID files, matched case-insensitively on apiFramework, record
                                // 901 and are skipped, and the search goes on with the next file.
                                if ("vpaid".equalsIgnoreCase(mediaFile.apiFramework)) {
                                    pickErrorCodes.add(901);
                                    continue;
                                }
                                final String url = mediaFile.url;
                                // The extension is the text after the last dot, or the whole URL
                                // when there is no dot. For "clip.mp4?x=1" it is "mp4?x=1", which
                                // fails the extension test and leaves only the MIME type able to
                                // accept the file.
                                final String extension = url.substring(url.lastIndexOf(".") + 1);
                                final String type = mediaFile.mediaType;
                                // Either test accepts the file. The type pattern must match the
                                // whole string, with a case-sensitive "video/" prefix and a
                                // case-insensitive container name at the end: "video/MP4" passes
                                // and "VIDEO/mp4" does not. A file that fails both tests is
                                // skipped with no code.
                                if (type != null && type.matches("video/.*(?i)(mp4|3gp|mp2t|webm|mkv)")
                                        || extension.matches("(?i)^(mp4|3gp|mp2t|webm|mkv)$")) {
                                    // An accepted file ends the search at once; files ranked lower
                                    // are never examined.
                                    pickResult = new MediaFilePickResult(com.google.firebase.b.d(null), mediaFile);
                                    break;
                                }
                            }
                        } else {
                            pickResult = new MediaFilePickResult(com.google.firebase.b.d(null), null);
                        }
                        final MediaFile pickedMediaFile = pickResult.mediaFile;
                        // The first creative that yields a file ends the creative loop. Codes from
                        // earlier failed creatives stay in mediaFileErrorCodes but are reported
                        // only when nothing is picked.
                        if (pickedMediaFile != null) {
                            pickedMediaFiles.put(pickedMediaFile, new VastAdConfig.LinearEntry(creative, linear));
                            break;
                        }
                        mediaFileErrorCodes.addAll(pickResult.errorCodes);
                    }
                }
            }
            ScenarioPickResult vastScenarioResult;
            // 400 is reported when no creative had a linear with media files. Otherwise the codes
            // from rejected files are reported, for example {901, 403} for a creative whose only
            // file is VPAID.
            if (pickedMediaFiles.isEmpty()) {
                if (mediaFileErrorCodes.isEmpty()) {
                    scenarioErrorCodes.add(400);
                } else {
                    scenarioErrorCodes.addAll(mediaFileErrorCodes);
                }
                vastScenarioResult = new ScenarioPickResult(
                        com.google.firebase.b.d(scenarioTrackingUrls),
                        com.google.firebase.b.d(scenarioErrorCodes),
                        null
                );
            } else {
                // With at most one entry in the map, firstEntry returns the picked file and the
                // creative and linear it came from.
                final Map.Entry entry = pickedMediaFiles.firstEntry();
                final Creative pickedCreative = ((VastAdConfig.LinearEntry) entry.getValue()).creative;
                final Linear pickedLinear = ((VastAdConfig.LinearEntry) entry.getValue()).linear;
                final MediaFile mediaFile = (MediaFile) entry.getKey();
                final UniversalAdId creativeAdId = pickedCreative.universalAdId;
                // A creative with no universal ad id gets UNKNOWN. Outer levels then attach only
                // their own UNKNOWN-id linear data to it, while all of their companions become
                // candidates.
                final UniversalAdId scenarioAdId = creativeAdId == null ? unknownAdId : creativeAdId;
                // This creative data is shared by the media file scenario and the companion
                // scenario built below, even when the companion came from another creative.
                final VastScenarioCreativeData creativeData = new VastScenarioCreativeData(scenarioAdId);
                Objects.requireNonNull(pickedLinear);
                Objects.requireNonNull(mediaFile);
                final VastIconScenario iconScenario = VastIconScenarioPicker.pickIconScenario(logger, pickedLinear.icons);
                final String durationText = pickedLinear.duration;
                long duration;
                // An empty or null duration gives -1, and parseSkipOffset then receives -1 as the
                // duration.
                if (!TextUtils.isEmpty(durationText)) {
                    duration = DurationUtils.parseDuration(durationText, logger);
                } else {
                    duration = -1L;
                }
                final long skipOffset = DurationUtils.parseSkipOffset(pickedLinear.skipOffset, duration, logger);
                final VideoClicks videoClicks = pickedLinear.videoClicks;
                final AdParameters adParameters = pickedLinear.adParameters;
                final List trackingEvents = AdTargeting.toImmutableList(pickedLinear.trackingEvents);
                final VastMediaFileScenario mediaFileScenario = new VastMediaFileScenario(duration, skipOffset,
                        creativeData, videoClicks, adParameters, mediaFile, iconScenario, trackingEvents);
                final CompanionAds companionAds = pickedCreative.companionAds;
                Companion companion;
                // A companion is first sought in the picked creative; only when that yields none
                // are all creatives searched.
                if (companionAds != null) {
                    companion = VastCompanionPicker.pickCompanion(companionAds, adTargeting);
                } else {
                    companion = null;
                }
                if (companion == null) {
                    // Falls back to the best companion found in any creative
                    final ArrayList companions = new ArrayList<>();
                    for (final Creative otherCreative : creatives) {
                        final CompanionAds otherCompanionAds = otherCreative.companionAds;
                        if (otherCompanionAds != null) {
                            final Companion candidate = VastCompanionPicker.pickCompanion(otherCompanionAds, adTargeting);
                            if (candidate != null) {
                                companions.add(candidate);
                            }
                        }
                    }
                    if (!companions.isEmpty()) {
                        // The companions picked from each creative are ranked with the targeting
                        // comparator, and the first one is used.
                        Collections.sort(companions, new TargetingComparator(adTargeting));
                        companion = (Companion) companions.get(0);
                    } else {
                        companion = null;
                    }
                }
                VastCompanionScenario companionScenario;
                if (companion == null) {
                    // 600 is recorded only when the picked creative listed companions and none was
                    // usable anywhere. A creative with no companions adds no code, and in both
                    // cases the scenario is still returned.
                    if (companionAds != null && !companionAds.companions.isEmpty()) {
                        scenarioErrorCodes.add(600);
                    }
                    companionScenario = null;
                } else {
                    companionScenario = CompanionScenarioBuilder.buildCompanionScenario(logger, companion, creativeData);
                }
                // This level builds the blocked-categories list from null; outer levels merge
                // their own blocked categories into it.
                final VastScenario scenario = new VastScenario(
                        AdTargeting.toImmutableList(vastModel.impressions),
                        AdTargeting.toImmutableList(vastModel.adVerifications),
                        AdTargeting.toImmutableList(vastModel.categories),
                        AdTargeting.toImmutableList(vastModel.errors),
                        AdTargeting.toImmutableList(null),
                        mediaFileScenario,
                        companionScenario,
                        vastModel.adSystem,
                        vastModel.adTitle,
                        vastModel.description,
                        vastModel.advertiser,
                        vastModel.viewableImpression,
                        vastModel.adServingId
                );
                vastScenarioResult = new ScenarioPickResult(
                        com.google.firebase.b.d(scenarioTrackingUrls),
                        com.google.firebase.b.d(scenarioErrorCodes),
                        scenario
                );
            }
            // This level's codes and URLs are folded into the tree-level sets before returning, so
            // the tree's own error URLs are always included.
            errorCodes.addAll(vastScenarioResult.errorCodes);
            trackingUrls.addAll(vastScenarioResult.trackingUrls);
            return new ScenarioPickResult(
                    com.google.firebase.b.d(trackingUrls),
                    com.google.firebase.b.d(errorCodes),
                    vastScenarioResult.scenario
            );
        } else {
            // No creative carried a usable VastWrapper model, so the inline model found by
            // AdContainerFinder drives the rest. A null container gives a result with only the
            // tree-level URLs.
            final AdContainer<? extends VastInline> inlineContainer = AdContainerFinder.findAdContainer(vastCreatives);
            VastScenario vastScenario = null;
            if (inlineContainer != null) {
                final VastInline vastModel = inlineContainer.model;
                trackingUrls.addAll(vastModel.errors);
                // Without a nested tree nothing is followed and the result has no scenario, but
                // the inline model's error URLs are still reported.
                final VastTree nestedTree = vastModel.vastTree;
                if (nestedTree != null) {
                    final ArrayList linearDataList = new ArrayList<>();
                    final ArrayList companionScenarioList = new ArrayList<>();
                    // Collects this level's linear data and companion scenarios for each creative,
                    // each tagged with that creative's ad id. They are merged into whatever
                    // scenario the nested tree produces.
                    for (final Creative creative : vastModel.creatives) {
                        UniversalAdId creativeAdId = creative.universalAdId;
                        if (creativeAdId == null) {
                            creativeAdId = unknownAdId;
                        }
                        final VastScenarioCreativeData creativeData = new VastScenarioCreativeData(creativeAdId);
                        final Linear linear = creative.linear;
                        if (linear != null) {
                            final VastIconScenario iconScenario = VastIconScenarioPicker.pickIconScenario(logger, linear.icons);
                            final String durationText = linear.duration;
                            long duration;
                            if (!TextUtils.isEmpty(durationText)) {
                                duration = DurationUtils.parseDuration(durationText, logger);
                            } else {
                                duration = -1L;
                            }
                            DurationUtils.parseSkipOffset(linear.skipOffset, duration, logger);
                            final List trackingEvents = AdTargeting.toImmutableList(linear.trackingEvents);
                            final VideoClicks videoClicks = linear.videoClicks;
                            // Only clicks, icons and tracking events from outer linears reach the
                            // final scenario; duration, skip offset, media file and ad parameters
                            // always come from the nested scenario.
                            linearDataList.add(new LinearWrapperData(creativeData, videoClicks, iconScenario, trackingEvents));
                        }
                        final CompanionAds companionAds = creative.companionAds;
                        if (companionAds != null) {
                            final Companion companion = VastCompanionPicker.pickCompanion(companionAds, adTargeting);
                            if (companion != null) {
                                companionScenarioList.add(
                                        CompanionScenarioBuilder.buildCompanionScenario(logger, companion, creativeData));
                            }
                        }
                    }
                    final String blockedAdCategoriesText = vastModel.blockedAdCategories;
                    // Splits on commas and drops the spaces around them: "a , b,c" gives [a, b,
                    // c], while spaces at the very start or end of the text are kept.
                    final List blockedAdCategoryList = blockedAdCategoriesText == null
                            ? Collections.emptyList()
                            : Arrays.asList(blockedAdCategoriesText.split("\\s*,\\s*"));
                    final List impressionsCopy = AdTargeting.toImmutableList(vastModel.impressions);
                    final List adVerificationsCopy = AdTargeting.toImmutableList(vastModel.adVerifications);
                    final List categoriesCopy = AdTargeting.toImmutableList(null);
                    final List errorsCopy = AdTargeting.toImmutableList(vastModel.errors);
                    final List linearDataCopy = AdTargeting.toImmutableList(linearDataList);
                    final List companionScenariosCopy = AdTargeting.toImmutableList(companionScenarioList);
                    final List blockedAdCategoriesCopy = AdTargeting.toImmutableList(blockedAdCategoryList);
                    // These checks throw NullPointerException if AdTargeting.toImmutableList
                    // returned null for any list.
                    final List impressions = Objects.requireNonNull(impressionsCopy);
                    final List adVerifications = Objects.requireNonNull(adVerificationsCopy);
                    final List categories = Objects.requireNonNull(categoriesCopy);
                    final List errors = Objects.requireNonNull(errorsCopy);
                    final List linearData = Objects.requireNonNull(linearDataCopy);
                    final List wrapperCompanionScenarios = Objects.requireNonNull(companionScenariosCopy);
                    final List blockedAdCategories = Objects.requireNonNull(blockedAdCategoriesCopy);
                    // The inline model's error URLs were already added above; since trackingUrls
                    // is a set, adding them again changes nothing.
                    trackingUrls.addAll(errors);
                    // Recurses into the nested tree with the same logger and targeting. Recursion
                    // ends at an empty tree, at a tree with a chosen VastWrapper model, or at an
                    // inline model without a nested tree. Nested URLs and codes are kept even when
                    // no scenario comes back.
                    final ScenarioPickResult vastScenarioResult = pickVastScenario(logger, nestedTree, adTargeting);
                    trackingUrls.addAll(vastScenarioResult.trackingUrls);
                    errorCodes.addAll(vastScenarioResult.errorCodes);
                    vastScenario = vastScenarioResult.scenario;
                    if (vastScenario != null) {
                        // Ad system, title, description, advertiser and serving id come from the
                        // nested scenario only; this level's values for them are not used.
                        final AdSystem adSystem = vastScenario.adSystem;
                        final String adTitle = vastScenario.adTitle;
                        final String description = vastScenario.description;
                        final Advertiser advertiser = vastScenario.advertiser;
                        final String adServingId = vastScenario.adServingId;
                        // Each merge passes the nested scenario's list first and this level's list
                        // second.
                        final ArrayList mergedImpressions = AdTargeting.mergeLists(vastScenario.impressions, impressions);
                        final ArrayList mergedAdVerifications = AdTargeting.mergeLists(vastScenario.adVerifications,
                                adVerifications);
                        final ArrayList mergedCategories = AdTargeting.mergeLists(vastScenario.categories, categories);
                        final ArrayList mergedErrors = AdTargeting.mergeLists(vastScenario.errors, errors);
                        // This level's viewability object is kept when the nested one is null, and
                        // the nested one is used when this level's is null. When both exist, their
                        // three URL lists are merged and the nested id is kept.
                        ViewableImpression viewableImpression = vastModel.viewableImpression;
                        final ViewableImpression wrappedViewableImpression = vastScenario.viewableImpression;
                        if (wrappedViewableImpression != null) {
                            if (viewableImpression == null) {
                                viewableImpression = wrappedViewableImpression;
                            } else {
                                final ArrayList viewable = AdTargeting.mergeLists(wrappedViewableImpression.viewable,
                                        viewableImpression.viewable);
                                final ArrayList notViewable = AdTargeting.mergeLists(wrappedViewableImpression.notViewable,
                                        viewableImpression.notViewable);
                                final ArrayList viewUndetermined = AdTargeting.mergeLists(
                                        wrappedViewableImpression.viewUndetermined, viewableImpression.viewUndetermined);
                                viewableImpression = new ViewableImpression(
                                        AdTargeting.toImmutableList(viewable),
                                        AdTargeting.toImmutableList(notViewable),
                                        AdTargeting.toImmutableList(viewUndetermined),
                                        wrappedViewableImpression.id
                                );
                            }
                        }
                        final ArrayList mergedBlockedAdCategories = AdTargeting.mergeLists(vastScenario.blockedAdCategories,
                                blockedAdCategories);
                        final VastMediaFileScenario mediaFileScenario = vastScenario.mediaFileScenario;
                        // A non-null nested scenario must carry a media file scenario; otherwise
                        // this throws.
                        if (mediaFileScenario == null) {
                            throw new NullPointerException("Parameter mediaFileScenario should not be null for VastMediaFileScenarioMerger::merge");
                        }
                        final Iterator linearDataIterator = linearData.iterator();
                        VastMediaFileScenario mergedMediaFileScenario = mediaFileScenario;
                        final VastScenarioCreativeData scenarioCreativeData = mediaFileScenario.creativeData;
                        final UniversalAdId scenarioAdId = scenarioCreativeData.universalAdId;
                        // Matching entries are applied one after another, each building on the
                        // previous result, so several outer linears can add clicks and tracking
                        // events to the same media file scenario.
                        while (linearDataIterator.hasNext()) {
                            final LinearWrapperData wrapperData = (LinearWrapperData) linearDataIterator.next();
                            final UniversalAdId wrapperAdId = wrapperData.creativeData.universalAdId;
                            // Wrapper data applies to the same creative, or to any creative when its id is unknown
                            if (scenarioAdId.equals(wrapperAdId) || wrapperAdId.equals(unknownAdId)) {
                                final MediaFile mediaFile = mergedMediaFileScenario.mediaFile;
                                final VastScenarioCreativeData creativeData = mergedMediaFileScenario.creativeData;
                                final long duration = mergedMediaFileScenario.duration;
                                final long skipOffset = mergedMediaFileScenario.skipOffset;
                                final AdParameters adParameters = mergedMediaFileScenario.adParameters;
                                VideoClicks videoClicks = mergedMediaFileScenario.videoClicks;
                                final VideoClicks wrapperVideoClicks = wrapperData.videoClicks;
                                // When both sides have clicks, click trackings and custom clicks
                                // are merged and the nested clickThrough is kept. When the nested
                                // side has none, this level's clicks are used as they are, and
                                // they may also be null.
                                if (videoClicks != null) {
                                    if (wrapperVideoClicks != null) {
                                        final ArrayList clickTrackings = AdTargeting.mergeLists(videoClicks.clickTrackings,
                                                wrapperVideoClicks.clickTrackings);
                                        final ArrayList customClicks = AdTargeting.mergeLists(videoClicks.customClicks,
                                                wrapperVideoClicks.customClicks);
                                        videoClicks = new VideoClicks(
                                                AdTargeting.toImmutableList(clickTrackings),
                                                AdTargeting.toImmutableList(customClicks),
                                                videoClicks.clickThrough
                                        );
                                    }
                                } else {
                                    videoClicks = wrapperVideoClicks;
                                }
                                final ArrayList trackingEvents = AdTargeting.mergeLists(mergedMediaFileScenario.trackingEvents,
                                        wrapperData.trackingEvents);
                                // The nested icon wins; this level's icon is used only when the
                                // nested scenario has none.
                                VastIconScenario iconScenario = mergedMediaFileScenario.iconScenario;
                                if (iconScenario == null) {
                                    iconScenario = wrapperData.iconScenario;
                                }
                                Objects.requireNonNull(creativeData,
                                        "Cannot build VastMediaFileScenario: vastScenarioCreativeData is missing");
                                Objects.requireNonNull(mediaFile, "Cannot build VastMediaFileScenario: mediaFile is missing");
                                mergedMediaFileScenario = new VastMediaFileScenario(duration, skipOffset, creativeData,
                                        videoClicks, adParameters, mediaFile, iconScenario,
                                        AdTargeting.toImmutableList(trackingEvents));
                            }
                        }
                        final VastCompanionScenario companionScenario = vastScenario.companionScenario;
                        VastCompanionScenario mergedCompanionScenario;
                        // With no nested companion, one of this level's companion scenarios is
                        // chosen: those with the same ad id first, then those with the UNKNOWN id,
                        // then all of them. An UNKNOWN nested id makes every one a candidate.
                        if (companionScenario == null) {
                            if (scenarioAdId == null) {
                                throw new NullPointerException("Parameter universalAdId should not be null for VastWrapperCompanionScenarioPicker::pickWrapperCompanionScenario");
                            }
                            if (wrapperCompanionScenarios.isEmpty()) {
                                mergedCompanionScenario = null;
                            } else {
                                ArrayList candidates;
                                if (scenarioAdId.equals(unknownAdId)) {
                                    candidates = new ArrayList<>(wrapperCompanionScenarios);
                                } else {
                                    candidates = new ArrayList<>();
                                    final ArrayList unknownIdCandidates = new ArrayList<>();
                                    for (final VastCompanionScenario candidate
                                            : (List<VastCompanionScenario>) wrapperCompanionScenarios) {
                                        if (candidate.creativeData.universalAdId.equals(scenarioAdId)) {
                                            candidates.add(candidate);
                                            continue;
                                        }
                                        if (candidate.creativeData.universalAdId.equals(unknownAdId)) {
                                            unknownIdCandidates.add(candidate);
                                        }
                                    }
                                    // Example: with nested id X and this level's companions tagged
                                    // X, UNKNOWN and Y, only the X one remains. With only UNKNOWN
                                    // and Y, the UNKNOWN one remains. With only Y, Y is kept
                                    // through the last fallback.
                                    if (candidates.isEmpty()) {
                                        candidates = unknownIdCandidates.isEmpty()
                                                ? new ArrayList<>(wrapperCompanionScenarios)
                                                : unknownIdCandidates;
                                    }
                                }
                                // TargetingComparator ranks the candidates and the first after
                                // sorting is used; with a single candidate the sort has no effect.
                                Collections.sort(candidates, new TargetingComparator(adTargeting));
                                mergedCompanionScenario = (VastCompanionScenario) candidates.get(0);
                            }
                        } else {
                            // A nested companion is kept, and each matching companion of this
                            // level (same ad id or UNKNOWN) adds its tracking events and click
                            // trackings. Every other field, including the resource, stays as in
                            // the nested companion.
                            final Iterator companionIterator = wrapperCompanionScenarios.iterator();
                            mergedCompanionScenario = companionScenario;
                            while (companionIterator.hasNext()) {
                                final VastCompanionScenario wrapperCompanion = (VastCompanionScenario) companionIterator.next();
                                final UniversalAdId companionAdId = companionScenario.creativeData.universalAdId;
                                final UniversalAdId wrapperCompanionAdId = wrapperCompanion.creativeData.universalAdId;
                                if (companionAdId.equals(wrapperCompanionAdId) || wrapperCompanionAdId.equals(unknownAdId)) {
                                    final ResourceData resourceData = mergedCompanionScenario.resourceData;
                                    final String id = mergedCompanionScenario.id;
                                    final String clickThrough = mergedCompanionScenario.clickThrough;
                                    final Float companionWidth = mergedCompanionScenario.width;
                                    final Float companionHeight = mergedCompanionScenario.height;
                                    final Float assetWidth = mergedCompanionScenario.assetWidth;
                                    final Float assetHeight = mergedCompanionScenario.assetHeight;
                                    final Float expandedWidth = mergedCompanionScenario.expandedWidth;
                                    final Float expandedHeight = mergedCompanionScenario.expandedHeight;
                                    final Float pxRatio = mergedCompanionScenario.pxRatio;
                                    final String apiFramework = mergedCompanionScenario.apiFramework;
                                    final String adSlotId = mergedCompanionScenario.adSlotId;
                                    final String altText = mergedCompanionScenario.altText;
                                    final AdParameters adParameters = mergedCompanionScenario.adParameters;
                                    final ArrayList trackingEvents = AdTargeting.mergeLists(mergedCompanionScenario.trackingEvents,
                                            wrapperCompanion.trackingEvents);
                                    final ArrayList clickTrackings = AdTargeting.mergeLists(mergedCompanionScenario.clickTrackings,
                                            wrapperCompanion.clickTrackings);
                                    Objects.requireNonNull(resourceData,
                                            "Cannot build VastCompanionScenario: resourceData is missing");
                                    final VastScenarioCreativeData creativeData = mergedCompanionScenario.creativeData;
                                    Objects.requireNonNull(creativeData,
                                            "Cannot build VastMediaFileScenario: vastScenarioCreativeData is missing");
                                    mergedCompanionScenario = new VastCompanionScenario(resourceData, creativeData,
                                            AdTargeting.toImmutableList(clickTrackings),
                                            AdTargeting.toImmutableList(trackingEvents),
                                            id, clickThrough, companionWidth, companionHeight, assetWidth, assetHeight,
                                            expandedWidth, expandedHeight, pxRatio, apiFramework, adSlotId, altText,
                                            adParameters);
                                }
                            }
                        }
                        final VastCompanionScenario resultCompanionScenario =
                                mergedCompanionScenario != null ? mergedCompanionScenario : companionScenario;
                        // The rebuilt scenario replaces the nested one and is what this level
                        // returns, so each enclosing level merges its data on top of it in turn.
                        vastScenario = new VastScenario(
                                AdTargeting.toImmutableList(mergedImpressions),
                                AdTargeting.toImmutableList(mergedAdVerifications),
                                AdTargeting.toImmutableList(mergedCategories),
                                AdTargeting.toImmutableList(mergedErrors),
                                AdTargeting.toImmutableList(mergedBlockedAdCategories),
                                mergedMediaFileScenario,
                                resultCompanionScenario,
                                adSystem,
                                adTitle,
                                description,
                                advertiser,
                                viewableImpression,
                                adServingId
                        );
                    }
                }
            }

            // URLs and codes from this level and all nested levels are returned together with
            // whatever scenario was built, which may be null.
            return new ScenarioPickResult(
                    com.google.firebase.b.d(trackingUrls),
                    com.google.firebase.b.d(errorCodes),
                    vastScenario
            );
        }
    }
}
