/*
 * Checks that starting the application starts the library. It confirms that the application
 * context is recorded, that the ad setup and each ad unit id are logged, and that the server's
 * interstitial promo, ad id 301, is loaded in the background.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.*;

import com.lw.internalmarkiting.ads.AdsLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import timber.log.Timber;

public class MarketingApplicationTest extends LibraryTestBase {

    /** A process starts with no log tree; Robolectric keeps Timber's from earlier tests. */
    @BeforeClass
    public static void startLikeANewProcess() {
        Timber.uprootAll();
    }

    @Test
    public void theApplicationStartsTheLibrary() {
        // The library hands back the very application object Robolectric created.
        assertSame(app(), MarketingApplication.getAppContext());
        assertTrue(logged("Initialized (stand-in, no network), request configuration set"));
        assertTrue(logged("Banner ad id : YOUR_BANNER_AD_UNIT_ID"));
        assertTrue(logged("Native ad id : YOUR_NATIVE_AD_UNIT_ID"));
        assertTrue(logged("Interstitial ad id : YOUR_INTERSTITIAL_AD_UNIT_ID"));
        TestPromoServer.waitFor(() -> AdsLoader.getPromoApp() != null);
        assertEquals(301, AdsLoader.getPromoApp().getAdId());
    }
}
