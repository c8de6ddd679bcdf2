/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * An empty banner view that takes up the space of its AdSize. Loading only logs the request.
 */
public class AdView extends View {
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad: records the request in the log. Nothing is fetched or shown.
     */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "Banner request for unit " + adUnitId + ", size " + adSize
                + " (stand-in, no network)");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The parent's limits still apply, as for any view.
        setMeasuredDimension(
                resolveSize(adSize.getWidthInPixels(getContext()), widthMeasureSpec),
                resolveSize(adSize.getHeightInPixels(getContext()), heightMeasureSpec));
    }
}
