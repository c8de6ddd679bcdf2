/*
 * Frame that, once the application is initialized, loads one unified native ad and shows it.
 * loadAd builds an AdLoader whose video ads start muted. When an ad arrives, the native ad layout
 * is inflated, populateAdView wires and fills its asset views, and the new layout replaces the
 * frame's old children. A failed load leaves the frame as it was.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.ViewIds;
import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.ads.AdRequestFactory;

public class NativeAdMediaView extends FrameLayout {

    public NativeAdMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAd(context);
    }

    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The asset views are registered on the UnifiedNativeAdView before setNativeAd is called,
        // so the SDK knows which views show which asset.
        adView.setVisibility(VISIBLE);
        // Set the media view.
        adView.setMediaView(adView.findViewById(ViewIds.AD_MEDIA));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(ViewIds.AD_HEADLINE));
        adView.setBodyView(adView.findViewById(ViewIds.AD_BODY));
        adView.setCallToActionView(adView.findViewById(ViewIds.AD_CALL_TO_ACTION));
        adView.setIconView(adView.findViewById(ViewIds.AD_ICON));
        adView.setPriceView(adView.findViewById(ViewIds.AD_PRICE));
        adView.setStoreView(adView.findViewById(ViewIds.AD_STORE));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Selecting the headline lets a TextView set to marquee ellipsizing scroll its text.
        adView.getHeadlineView().setSelected(true);

        // Optional assets are only shown when present.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.findViewById(ViewIds.AD_ICON_CONTAINER).setVisibility(GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.findViewById(ViewIds.AD_ICON_CONTAINER).setVisibility(VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // setNativeAd comes after every asset is filled, and it binds this ad to the view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController mVideoController = nativeAd.getVideoController();

        // The callback only passes onVideoEnd on to the default, so the end of a video has no
        // effect here.
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
    }

    private void loadAd(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The layout is inflated without a parent, so its root layout params are dropped
                // and the FrameLayout defaults apply when it is added.
                View view = LayoutInflater.from(context).inflate(BindingIds.NATIVE_AD_LAYOUT, null);
                UnifiedNativeAdView adView = view.findViewById(ViewIds.NATIVE_AD_VIEW);
                populateAdView(nativeAd, adView);
                // Old children are removed first, so each new ad replaces the previous one instead
                // of stacking on it.
                removeAllViews();
                addView(view);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // A load failure is ignored. The frame keeps its current children, and it stays empty
            // if no ad has loaded yet.
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void k() {
                super.k();
            }

            @Override
            public void h() {
                super.h();
            }

            @Override
            public void r() {
                super.r();
            }
        }).build();
        adLoader.loadAd(AdRequestFactory.newRequest());
    }

    private void setupAd(Context context) {
        // Before initialization no ad request is made and the frame stays empty.
        if (MarketingApplication.initialized)
            loadAd(context);
    }
}
