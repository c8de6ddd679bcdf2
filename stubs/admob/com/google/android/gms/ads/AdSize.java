/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp.
 */
public final class AdSize {
    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * A banner as wide as widthDp. Its height follows a simple rule of this stand-in: 50 dp below
     * 468 dp of width, 60 dp below 728 dp, and 90 dp from 728 dp up.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        int heightDp;
        if (widthDp < 468) {
            heightDp = 50;
        } else if (widthDp < 728) {
            heightDp = 60;
        } else {
            heightDp = 90;
        }
        return new AdSize(widthDp, heightDp);
    }

    public int getWidthInPixels(Context context) {
        return toPixels(context, widthDp);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, heightDp);
    }

    private static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp + "dp";
    }
}
