package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.vast.model.VastModel;
import com.smaato.sdk.video.vast.model.VastModelConfig;

public final class VastAdConfig {

    @NonNull
    public final VastCompanionPicker vastTree;
    @NonNull
    public final VastElementHolder wrapper;

    public VastAdConfig(
            @NonNull VastFactory factory,
            @NonNull VastCompanionPicker vastTree,
            @NonNull CompanionScenarioBuilder requestModel,
            @NonNull VastElementHolder wrapper,
            @NonNull VastTracking vastTracking) {
        // @NonNull is not checked at runtime, so null arguments are stored as given.
        this.vastTree = vastTree;
        this.wrapper = wrapper;
    }

    /**
     * Pairs a model with its config; both references are stored unchecked.
     */
    public final static class VastModelPair {

        @NonNull
        public final VastModel model;
        @NonNull
        public final VastModelConfig config;

        public VastModelPair(@NonNull VastModel model, @NonNull VastModelConfig config) {
            this.model = model;
            this.config = config;
        }
   }

    public final static class LinearEntry {
        public final com.smaato.sdk.video.vast.model.Creative creative;
        public final com.smaato.sdk.video.vast.model.Linear linear;

        public LinearEntry(com.smaato.sdk.video.vast.model.Creative creative, com.smaato.sdk.video.vast.model.Linear linear) {
            this.creative = creative;
            this.linear = linear;
        }
    }
}
