package com.lw.internalmarkiting.ads;

import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.promo.model.PromoApp;

import java.util.List;

/**
 * Keeps the interstitial promos: downloads them (the AdManager saves each one) and runs the action
 * that waits for the interstitial screen to close.
 */
public final class AdsLoader {
    private static final String TYPE = "interstitial";
    private static Runnable afterClose;

    public static void load() {
        MarketingApplication.getAdManager().fetchPromos(TYPE, new PromoCallback<PromoApp>() {
            @Override
            public void onPromoReceived(PromoApp promo) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A saved interstitial promo, or null when none has been downloaded.
     */
    public static PromoApp getPromoApp() {
        List<PromoApp> promos = MarketingApplication.getAdManager().getPromoAppDao().getByType(TYPE);
        return promos.isEmpty() ? null : promos.get(0);
    }

    static void runAfterClose(Runnable action) {
        afterClose = action;
    }

    /**
     * Runs the action showAdThen left, once.
     */
    public static void onInterstitialClosed() {
        Runnable action = afterClose;
        afterClose = null;
        if (action != null) action.run();
    }
}
