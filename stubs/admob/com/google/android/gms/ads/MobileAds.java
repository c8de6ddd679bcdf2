/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Global ads setup: keeps the request configuration and notes that initialization happened.
 */
public final class MobileAds {
    private static final String TAG = "Ads";

    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context) {
        Log.d(TAG, "Initialized (stand-in, no network), request configuration "
                + (requestConfiguration == null ? "not set" : "set"));
    }
}
