/*
 * Groups the pieces used when building a VAST ad: a config that keeps a companion picker and an
 * element holder, plus two immutable pair types. One pair ties a VastModel to its VastModelConfig,
 * and the other ties a Creative to its Linear.
 */
package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.vast.model.VastModel;
import com.smaato.sdk.video.vast.model.VastModelConfig;

public final class VastAdConfig {

    @NonNull
    public final VastCompanionPicker companionPicker;
    @NonNull
    public final VastElementHolder elementHolder;

    public VastAdConfig(
            @NonNull VastFactory factory,
            @NonNull VastCompanionPicker companionPicker,
            @NonNull CompanionScenarioBuilder companionScenarioBuilder,
            @NonNull VastElementHolder elementHolder,
            @NonNull VastTracking vastTracking) {
        this.companionPicker = companionPicker;
        this.elementHolder = elementHolder;
    }

    /**
     * Immutable pair whose two members are both marked non-null, so a model always travels with
     * its config.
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

    /**
     * Unlike VastModelPair, neither member has a nullability annotation, so either one may be
     * null.
     */
    public final static class LinearEntry {
        public final com.smaato.sdk.video.vast.model.Creative creative;
        public final com.smaato.sdk.video.vast.model.Linear linear;

        public LinearEntry(com.smaato.sdk.video.vast.model.Creative creative, com.smaato.sdk.video.vast.model.Linear linear) {
            this.creative = creative;
            this.linear = linear;
        }
    }
}
