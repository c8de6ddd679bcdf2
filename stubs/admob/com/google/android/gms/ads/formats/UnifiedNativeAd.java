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
    public abstract String d();

    /** Body text, or null. */
    public abstract String b();

    /** Call to action, or null. */
    public abstract String c();

    /** Icon, or null. */
    public abstract Image e();

    /** Price, or null. */
    public abstract String g();

    /** Store name, or null. */
    public abstract String i();

    /** Controller for the ad's video. */
    public abstract VideoController j();

    /** An image asset of an ad. */
    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
