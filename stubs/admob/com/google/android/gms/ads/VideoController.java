/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

/**
 * Holds the callbacks for an ad's video. The stand-in's ads have no video, so the callbacks are
 * kept but never called.
 */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
