/*
 * Starts activities from a given Context: a browser view of the privacy-policy page, a chooser
 * that sends plain text plus this package's store page, and a store-app view of this package.
 */
package com.lw.internalmarkiting.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Text checks and the rate, share and privacy-policy intents of the app's menu.
 */
public final class StringUtils {
    private static final String PRIVACY_POLICY_URL = "https://promo.example/privacy-policy.html";

    /**
     * Whitespace counts as text, so " " has length 1 and is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    /**
     * Shares text followed by the app's store link.
     */
    public static void shareApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name comes from the Context, so each app build shares its own store page; a
        // null text is written as the word null by string concatenation.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
