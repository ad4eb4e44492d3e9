/*
 * Receives the resolved result of a wrapper's child document and folds it back into the parent
 * tree that held the wrapper. On success it rebuilds the wrapper with the child tree attached,
 * rebuilds its ad, and swaps that ad into a new parent tree. When the child tree is missing, it
 * keeps the parent unchanged and adds code 303. Either way the parent tree and the merged codes go
 * to the stored callback, which is how results travel back up the wrapper chain one level at a
 * time.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.util.collections.CollectionUtils;
import com.smaato.sdk.video.ad.AdContext;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.VastAd;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.VastWrapper;

import java.util.AbstractList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ParentTreeMerger implements ResultConsumer<VastResult<VastTree>> {

    public final VastWrapperResolver resolver;
    public final ResultConsumer<VastResult<VastTree>> callback;
    public final VastTree tree;
    /**
     * The wrapper ad and its model inside tree. When a child tree arrives, the ad must be found in
     * tree.ads through List.contains, or accept throws.
     */
    public final AdContainer<VastWrapper> container;

    public ParentTreeMerger(VastWrapperResolver resolver, ResultConsumer<VastResult<VastTree>> callback, VastTree tree, AdContainer<VastWrapper> container) {
        this.resolver = resolver;
        this.callback = callback;
        this.tree = tree;
        this.container = container;
    }

    @Override
    public void accept(VastResult<VastTree> data) {
        // The codes are copied into a new set so that adding 303 does not alter the incoming
        // result, and codes repeated across levels collapse into one.
        Set<Integer> errors = new HashSet<>(data.errors);
        VastTree childTree = data.value;
        VastTree mergedTree = this.tree;
        if (childTree == null) {
            // Code 303, no ad after following wrappers, is recorded, and the parent tree is passed
            // on untouched.
            errors.add(303);
        } else {
            List<VastAd> ads = mergedTree.ads;
            // This check runs only when a child tree exists; a failed child never reaches it.
            if (!ads.contains(this.container.ad)) {
                throw new IllegalArgumentException("parentVastTree parameter should contains same ad that passed in parentWrapperContainer. Wrong argument passed for WrapperMergeUtilsTest::mergeParsedResultWithParents");
            }
            VastWrapper wrapper = this.container.model;
            // A null followAdditionalWrappers becomes true in the merged wrapper.
            Boolean followAdditionalWrappers = wrapper.followAdditionalWrappers;
            // the wrapper keeps its data and gets the resolved child tree attached
            VastWrapper mergedWrapper = new VastWrapper(
                    followAdditionalWrappers == null ? true : followAdditionalWrappers.booleanValue(),
                    AdContext.copy(wrapper.impressions),
                    AdContext.copy(wrapper.errors),
                    AdContext.copy(wrapper.creatives),
                    AdContext.copy(wrapper.extensions),
                    wrapper.adSystem,
                    wrapper.viewableImpression,
                    wrapper.allowMultipleAds,
                    wrapper.fallbackOnNoAd,
                    wrapper.vastAdTagUri,
                    wrapper.adServingId,
                    childTree,
                    AdContext.copy(wrapper.adVerifications));
            VastAd ad = this.container.ad;
            // Every field of the ad except the wrapper is carried over unchanged.
            VastAd mergedAd = new VastAd(ad.id, ad.source, mergedWrapper, ad.errorCode, ad.conditionalAd, ad.sequence);
            // ReplaceAdFunction matches by reference, so only this exact ad instance is swapped;
            // an equal but distinct ad object stays as it was.
            ReplaceAdFunction replaceAd = new ReplaceAdFunction(ad, mergedAd);
            // The order of ads in the tree is preserved; only the matched slot changes.
            AbstractList mergedAds = CollectionUtils.transform(mergedTree.ads, replaceAd);
            mergedTree = new VastTree(AdContext.copy(mergedAds),
                    AdContext.copy(mergedTree.errors), mergedTree.version);
        }
        // This runs on success and on failure alike, so the callback gets exactly one result for
        // each child result.
        this.callback.accept(new VastResult<>(mergedTree, com.google.firebase.b.d(errors)));
    }
}
