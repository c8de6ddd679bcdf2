/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

/**
 * Video settings for native ads. The stand-in keeps the one flag it is given and does not act on
 * it.
 */
public final class VideoOptions {
    private final boolean flag;

    private VideoOptions(boolean flag) {
        this.flag = flag;
    }

    public static final class Builder {
        private boolean flag;

        public Builder b(boolean flag) {
            this.flag = flag;
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions(flag);
        }
    }
}
