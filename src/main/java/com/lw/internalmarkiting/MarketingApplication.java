/*
 * Application subclass whose onCreate stores the process-wide context, configures the mobile ads
 * SDK, creates the shared AdManager and then runs the ad and analytics startup helpers in a fixed
 * order. Both static getters return null until onCreate has run.
 */
package com.lw.internalmarkiting;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.lw.internalmarkiting.ads.AdRequestFactory;
import com.lw.internalmarkiting.ads.AdsLoader;
import com.lw.internalmarkiting.ads.AdsStarter;
import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.promo.AdManager;
import com.lw.internalmarkiting.promo.AdManagerFactory;
import com.lw.internalmarkiting.dialogs.PromoAnalytics;

import timber.log.Timber;

public class MarketingApplication extends MultiDexApplication {

    public static volatile boolean initialized = true;

    /**
     * The stored context is the Application itself, which lives as long as the process, so keeping
     * it in a static field outlives no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static AdManager adManager;

    public static Context getAppContext() {
        return appContext;
    }

    public static AdManager getAdManager() {
        return adManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Plants the log tree before the first log line below.
        AnalyticsTracker.init();

        // This is applied before any ad helper below runs, so the configuration covers the
        // requests those helpers make.
        MobileAds.setRequestConfiguration(AdRequestFactory.create());

        Timber.d("Banner ad id : %s", "YOUR_BANNER_AD_UNIT_ID");
        Timber.d("Native ad id : %s", "YOUR_NATIVE_AD_UNIT_ID");
        Timber.d("Interstitial ad id : %s", "YOUR_INTERSTITIAL_AD_UNIT_ID");

        adManager = AdManagerFactory.create(appContext);

        AdsStarter.start();

        PromoAnalytics.initAnalytics();

        AdsLoader.load();
    }
}
