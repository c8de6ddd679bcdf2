package com.lw.internalmarkiting.links;

import android.net.Uri;

public final class ClickUrlBuilder {

    /**
     * The store page of the account that publishes a promoted app.
     */
    public static String buildAccountUrl(String accountName) {
        return "https://play.google.com/store/apps/developer?id=" + Uri.encode(accountName);
    }
}
