package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Builds what the ads library is handed: its configuration at start-up and each ad request.
 */
public final class AdRequestFactory {

    public static RequestConfiguration create() {
        return new RequestConfiguration.Builder().build();
    }

    public static AdRequest newRequest() {
        return new AdRequest.Builder().build();
    }
}
