package com.google.android.gms.ads;

/**
 * Video settings for native ads; the stand-in plays no video, so it keeps none of them.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
