/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * A loaded native ad. Optional assets are null when the ad has none.
 */
public abstract class UnifiedNativeAd {

    /** Headline. */
    public abstract String getHeadline();

    /** Body text, or null. */
    public abstract String getBody();

    /** Call to action, or null. */
    public abstract String getCallToAction();

    /** Icon, or null. */
    public abstract Image getIcon();

    /** Price, or null. */
    public abstract String getPrice();

    /** Store name, or null. */
    public abstract String getStore();

    /** Controller for the ad's video. */
    public abstract VideoController getVideoController();

    /** An image asset of an ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
