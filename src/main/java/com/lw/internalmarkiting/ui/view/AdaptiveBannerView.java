/*
 * Banner ad container that, once the application is initialized, creates an AdView sized as an
 * anchored adaptive banner for the current orientation. It loads a request built by
 * AdRequestFactory. The width given to the ad is the default display's pixel width divided by its
 * density, truncated to whole dp.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.ads.AdRequestFactory;

public class AdaptiveBannerView extends FrameLayout {

    public AdaptiveBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addAdView(context);
    }

    private void addAdView(Context context) {
        // Before initialization the frame stays empty and no ad is requested, and no later retry
        // happens here.
        if (!MarketingApplication.initialized) return;
        AdView adView = new AdView(context);
        // The size is set before the request is loaded, since the AdView needs it before loading.
        adView.setAdSize(getAdSize());
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.loadAd(AdRequestFactory.newRequest());
        addView(adView);
    }

    private AdSize getAdSize() {
        int adWidth = getAdWidth();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    // Screen width in dp
    private int getAdWidth() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        // For example, 1080 pixels at density 2.625 gives 411.43, and the int cast drops the
        // fraction to 411 dp.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
