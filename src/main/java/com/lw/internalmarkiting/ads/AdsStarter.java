package com.lw.internalmarkiting.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

/**
 * Starts the ads library and puts an interstitial promo, when one is saved, in front of an action.
 */
public final class AdsStarter {

    public static void start() {
        MobileAds.initialize(MarketingApplication.getAppContext());
    }

    /**
     * The splash's hand-off, through the same path as showAdThen.
     */
    public static void start(Runnable action) {
        showAdThen(action);
    }

    /**
     * Opens InterstitialActivity and runs action once it is closed; with no promo, runs it at once.
     */
    public static void showAdThen(Runnable action) {
        if (AdsLoader.getPromoApp() == null) {
            action.run();
            return;
        }
        AdsLoader.runAfterClose(action);
        Context context = MarketingApplication.getAppContext();
        context.startActivity(new Intent(context, InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
