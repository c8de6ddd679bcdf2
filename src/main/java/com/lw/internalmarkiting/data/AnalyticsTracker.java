package com.lw.internalmarkiting.data;

import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.promo.AdManager;
import com.lw.internalmarkiting.promo.model.HotApp;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.service.PromoConsumer;
import com.lw.internalmarkiting.service.PromoService;

import java.util.function.IntConsumer;

import timber.log.Timber;

/**
 * Entry point of the library's views and screens to the promos: downloads by type through the
 * AdManager, and pings the server when a promo is opened.
 */
public final class AnalyticsTracker {

    /**
     * Plants Timber's debug tree, once, so the library's log lines print.
     */
    public static void init() {
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
    }

    public static void trackAd(String type, int adId) {
        PromoService promoService = MarketingApplication.getAdManager().getPromoService();
        switch (type) {
            case "hot":
            case "exit":
                promoService.fetchHotExitAdById(adId);
                break;
            default:
                promoService.fetchAdById(adId);
        }
    }

    public static void loadHotApps(PromoCallback<PromoApp> callback) {
        MarketingApplication.getAdManager().fetchPromos("hot", callback);
    }

    public static void loadExitPromos(PromoCallback<PromoApp> callback) {
        MarketingApplication.getAdManager().fetchPromos("exit", callback);
    }

    public static void loadCornerPromo(PromoCallback<PromoApp> callback) {
        MarketingApplication.getAdManager().fetchPromos("corner", callback);
    }

    /**
     * Hands each "hot" promo on as a HotApp.
     */
    public static void observeHotApps(AdManager adManager, PromoConsumer consumer) {
        adManager.fetchPromos("hot", new PromoCallback<PromoApp>() {
            @Override
            public void onPromoReceived(PromoApp promo) {
                HotApp hotApp = new HotApp();
                hotApp.setPackageName(promo.getPackageName());
                hotApp.setAppName(promo.getAppName());
                hotApp.setImageUrl(promo.getImageUrl());
                hotApp.setAdId(promo.getAdId());
                consumer.accept(hotApp);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Hands on the number of "hot" promos once their download is complete.
     */
    public static void observeHotAppCount(IntConsumer consumer) {
        loadHotApps(new PromoCallback<PromoApp>() {
            private int count;

            @Override
            public void onPromoReceived(PromoApp promo) {
                count++;
            }

            @Override
            public void onComplete() {
                consumer.accept(count);
            }
        });
    }
}
