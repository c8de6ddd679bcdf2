/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. Each load answers with one fixed test ad of the stand-in's own, posted to the
 * main looper so that it arrives later, like a real load.
 */
public class AdLoader {
    private static final String TAG = "AdLoader";

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
    }

    /**
     * Loads an ad. Without a native ad listener nothing happens.
     */
    public void loadAd(AdRequest request) {
        final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = nativeAdListener;
        if (listener == null) {
            return;
        }
        Log.d(TAG, "Native ad request for unit " + adUnitId + " (stand-in, no network)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnifiedNativeAdLoaded(new TestNativeAd());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /**
     * The stand-in's test ad: headline, body and call to action only; no icon, price or store.
     */
    private static final class TestNativeAd extends UnifiedNativeAd {
        private final VideoController videoController = new VideoController();

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "A local test ad from the stand-in. Nothing was loaded.";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }
    }
}
