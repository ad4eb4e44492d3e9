package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.vast.model.MediaFile;

import java.util.Set;

public final class ErrorTracker {

    public final Set<Integer> errorCodes;
    public final MediaFile model;

    /**
     * Only errorCodes is checked for null; model is stored as given.
     */
    public ErrorTracker(Set<Integer> errorCodes, MediaFile model) {
        if (errorCodes == null) {
            throw new NullPointerException(null);
        }
        this.errorCodes = errorCodes;
        this.model = model;
    }
}
