/*
 * Drives AdsStarter.showAdThen against the promo server. With a promo saved by AdsLoader, it
 * starts InterstitialActivity and holds the action until that screen closes. With none, it runs
 * the action at once. The tests read the screen through its data binding, click the install
 * button, account line and thumbnail, and check the uri each click starts and the server pings for
 * the promo's ad id, 301.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.ads.AdsLoader;
import com.lw.internalmarkiting.ads.AdsStarter;
import com.lw.internalmarkiting.databinding.AbstractInterstitialBinding;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InterstitialTest extends LibraryTestBase {

    @Test
    public void aSavedPromoShowsBeforeTheActionWhichRunsOnceTheScreenCloses() {
        // The promo is saved in the background after start, so the test polls for it before asking
        // for the ad.
        TestPromoServer.waitFor(() -> AdsLoader.getPromoApp() != null);
        int[] runs = {0};
        AdsStarter.showAdThen(() -> runs[0]++);
        // The action must not run while the interstitial is still to be shown.
        assertEquals(0, runs[0]);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        AbstractInterstitialBinding binding = binding(screen);
        assertEquals("[Interstitial One][Example Studio][A sample full-screen promo.][Install]",
                texts(binding.contentLayout));
        TestPromoServer.waitFor(() -> binding.featureImage.getDrawable() != null);
        // Counted before the click, so the wait below sees a new ping rather than an earlier one.
        int before = pings(301);
        binding.installButton.performClick();
        assertEquals("market://details?id=com.example.interone", nextUri());
        waitForPing(301, before);
        binding.accountText.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio", nextUri());
        // Clicking the thumbnail closes the screen and runs the action once; the back press after
        // it must not run it a second time.
        binding.thumbnailImage.performClick();
        assertEquals(1, runs[0]);
        assertTrue(screen.isFinishing());
        screen.onBackPressed();
        assertEquals(1, runs[0]);
    }

    @Test
    public void withoutASavedPromoTheActionRunsAtOnce() {
        // Asserted first, since the branch under test depends on there being no saved promo.
        assertNull(AdsLoader.getPromoApp());
        boolean[] ran = {false};
        AdsStarter.showAdThen(() -> ran[0] = true);
        assertTrue(ran[0]);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutAPromoTheClicksDoNothingAndBackStillCloses() {
        TestPromoServer.waitFor(() -> AdsLoader.getPromoApp() != null);
        boolean[] ran = {false};
        AdsStarter.showAdThen(() -> ran[0] = true);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        AbstractInterstitialBinding binding = binding(screen);
        // Clearing the bound promo leaves only the Install label and gives the clicks nothing to
        // open, yet back must still run the action and finish the screen.
        binding.setPromoApp(null);
        binding.executePendingBindings();
        binding.installButton.performClick();
        binding.accountText.performClick();
        assertNull(nextUri());
        assertEquals("[Install]", texts(binding.contentLayout));
        screen.onBackPressed();
        assertTrue(ran[0]);
        assertTrue(screen.isFinishing());
    }

    private static AbstractInterstitialBinding binding(InterstitialActivity screen) {
        return DataBindingUtil.findBinding(screen.findViewById(R.id.contentLayout));
    }
}
