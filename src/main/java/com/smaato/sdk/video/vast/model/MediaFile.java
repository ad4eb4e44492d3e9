/*
 * Holds one media file entry as public final fields that the constructor sets once. getMinDuration
 * and getMaxDuration expose the two duration bounds through the DurationRange interface. The
 * nested Builder is a set of mutable public fields with no build method of its own.
 */
package com.smaato.sdk.video.vast.model;

public final class MediaFile implements DurationRange {
    @Override
    public final Float getMaxDuration() {
        return maxDuration;
    }
    @Override
    public final Float getMinDuration() {
        return this.minDuration;
    }
    public final String mediaType;
    public final Float minDuration;
    public final Float maxDuration;
    public final String delivery;
    public final String codec;
    public final String url;
    public final Integer width;
    public final Integer height;
    public final Integer bitrate;
    public final Boolean scalable;
    public final Boolean maintainAspectRatio;
    public final String apiFramework;
    public final Integer minBitrate;
    public final String uri;
    public final Tracking tracking;

    /**
     * The parameter order differs from the field order: url comes first here, while mediaType is
     * declared first. Positional callers must follow this signature. No argument is checked, so
     * any field may end up null.
     */
    public MediaFile(String url, String mediaType, Float minDuration, Float maxDuration, String delivery, String codec,
            Integer width, Integer height, Integer bitrate, Boolean scalable, Boolean maintainAspectRatio,
            String apiFramework, Integer minBitrate, String uri, Tracking tracking) {
        this.mediaType = mediaType;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.delivery = delivery;
        this.codec = codec;
        this.url = url;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        this.apiFramework = apiFramework;
        this.minBitrate = minBitrate;
        this.uri = uri;
        this.tracking = tracking;
    }

    public static final class Builder {
        public String url;
        public String delivery;
        public String mediaType;
        public Float minDuration;
        public Float maxDuration;
        public String codec;
        public Integer width;
        public Integer height;
        public Integer bitrate;
        public Boolean scalable;
        public Boolean maintainAspectRatio;
        public String apiFramework;
        public Integer minBitrate;
        public String uri;
        public Tracking tracking;
        /**
         * id, type, maxBitrate and fileSize have no matching MediaFile field, so the constructor
         * does not carry them into a MediaFile.
         */
        public String id, type;
        public Integer maxBitrate, fileSize;
    }
}
