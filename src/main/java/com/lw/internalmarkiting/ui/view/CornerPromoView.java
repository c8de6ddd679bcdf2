/*
 * Animated corner image that, when the application is initialized, asks AnalyticsTracker for a
 * corner promo through a PromoListener that holds this view. showPromo is the static entry that
 * hands a loaded promo to the view. The view then loads the promo's image and makes a tap track
 * the install.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.adapters.PromoAdapter;
import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.promo.model.PromoApp;

public class CornerPromoView extends AnimatingAdView {

    public CornerPromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nothing is requested before the application is initialized, leaving only what
        // AnimatingAdView sets up.
        if (MarketingApplication.initialized)
            AnalyticsTracker.loadCornerPromo(new PromoListener(this));
    }

    /**
     * Each call replaces the earlier click handler, so a tap tracks only the latest promo.
     */
    private void onPromoLoaded(PromoApp promoApp) {
        PromoAdapter.loadImage(this, promoApp.getImageUrl());
        setOnClickListener(view -> promoApp.trackInstall());
    }

    public static void showPromo(CornerPromoView view, PromoApp promoApp) {
        view.onPromoLoaded(promoApp);
    }
}
