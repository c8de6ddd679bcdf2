package com.lw.internalmarkiting.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.promo.AdManager;
import com.lw.internalmarkiting.promo.model.HotApp;

/**
 * Opens promoted apps. Views are started from the application context, as a new task.
 */
public final class AdActions {

    /**
     * Pings the server for the hot app, then opens its store listing.
     */
    public static void show(Context context, AdManager adManager, HotApp hotApp) {
        adManager.getPromoService().fetchHotAdById(hotApp.getAdId());
        openStoreListing(hotApp.getPackageName());
    }

    public static void openStoreListing(String packageName) {
        openUrl("market://details?id=" + packageName);
    }

    public static void openUrl(String url) {
        Context context = MarketingApplication.getAppContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
