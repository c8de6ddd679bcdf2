/*
 * Sends Firebase Analytics events that carry one string parameter, through a static
 * FirebaseAnalytics instance. initAnalytics must run once before either log method, because both
 * use the shared field and throw NullPointerException while it is still null.
 */
package com.lw.internalmarkiting.dialogs;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lw.internalmarkiting.MarketingApplication;

public class PromoAnalytics {
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(MarketingApplication.getAppContext());
    }

    public static void logPromoClick(String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        firebaseAnalytics.logEvent("PROMO_CLICK", bundle);
    }

    public static void logEvent(String param, String value, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        firebaseAnalytics.logEvent(key, bundle);
    }
}
