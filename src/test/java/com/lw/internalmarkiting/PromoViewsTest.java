/*
 * Puts each of the library's promo and ad views on a plain screen and checks what it shows and
 * what a click does. The promo views load from the promo server and are checked for the uri and ad
 * id ping a click produces. AnimatingAdView is stepped through runToEnd. The banner and native ad
 * views are checked through the log and the assets they show.
 */
package com.lw.internalmarkiting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.ui.activities.NewHotAppsActivity;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;
import com.lw.internalmarkiting.ui.view.CornerPromoView;
import com.lw.internalmarkiting.ui.view.ExitPromoView;
import com.lw.internalmarkiting.ui.view.HotPromoView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** One test per view. */
public class PromoViewsTest extends LibraryTestBase {

    @Test
    public void hotPromoViewShowsTheHotCountAndOpensTheList() {
        Activity screen = screen();
        screen.setContentView(new HotPromoView(screen, null));
        TextView count = screen.findViewById(R.id.hotAppsView);
        // The count stays hidden until the hot promos have loaded.
        TestPromoServer.waitFor(() -> count.getVisibility() == View.VISIBLE);
        // Three, one for each hot promo the server returns.
        assertEquals("3", count.getText().toString());
        count.performClick();
        assertEquals(NewHotAppsActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitPromoViewShowsTheExitPromosAsTheyLoadAndOpensThem() {
        Activity screen = screen();
        screen.setContentView(new ExitPromoView(screen, null));
        View[] images = {screen.findViewById(R.id.exitPromoImageOne), screen.findViewById(R.id.exitPromoImageTwo),
                screen.findViewById(R.id.exitPromoImageThree)};
        // Each image becomes visible only once its promo has loaded, so all three are awaited.
        for (View image : images) TestPromoServer.waitFor(() -> image.getVisibility() == View.VISIBLE);
        assertTrue(logged("/androidpromo/json/gethotexit.php?type=exit"));
        int before = pings(202);
        // The second image opens the second exit promo, whose ad id is 202.
        images[1].performClick();
        assertEquals("market://details?id=com.example.exittwo", nextUri());
        waitForPing(202, before);
    }

    @Test
    public void cornerPromoViewShowsTheCornerPromoAndOpensIt() {
        Activity screen = screen();
        // Paused before the view is made, because the view animates without end.
        pauseFrames();
        CornerPromoView view = new CornerPromoView(screen, null);
        screen.setContentView(view);
        waitFrames(() -> view.getDrawable() != null);
        int before = pings(401);
        view.performClick();
        assertEquals("market://details?id=com.example.cornerone", nextUri());
        waitForPing(401, before);
    }

    @Test
    public void animatingAdViewRunsItsTwoAnimationsInTurn() {
        AnimatingAdView view = new AnimatingAdView(screen(), null);
        Animation grow = view.getAnimation();
        // The first animation starts at scale 0.9 and the second at 1, and after both the first is
        // set again, so the two alternate.
        assertEquals(0.9f, runToEnd(grow), 0.001f);
        Animation shrink = view.getAnimation();
        assertEquals(1f, runToEnd(shrink), 0.001f);
        assertSame(grow, view.getAnimation());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void adaptiveBannerAsksForABannerAsWideAsTheScreenInDp() {
        AdaptiveBannerView banner = new AdaptiveBannerView(screen(), null);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(logged("Banner request for unit YOUR_BANNER_AD_UNIT_ID, size 320x50dp"));
    }

    @Test
    public void nativeAdViewFillsTheAssetsTheAdHasAndHidesTheOthers() {
        NativeAdMediaView view = new NativeAdMediaView(screen(), null);
        // Idling runs anything posted while the view was built before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.nativeAdView).getVisibility());
        assertEquals("[Test ad][A local test ad from the stand-in. Nothing was loaded.][Open]", texts(view));
        // A missing icon is GONE, while missing price and store are INVISIBLE, so the two kinds of
        // absent asset are hidden differently.
        assertEquals(View.GONE, view.findViewById(R.id.adIconContainer).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.adPrice).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.adStore).getVisibility());
    }

    /** Runs an animation as frames would, from start to end; returns its starting scale. */
    private static float runToEnd(Animation animation) {
        Transformation transformation = new Transformation();
        // Time 0 is the first frame; index 0 of the matrix is the x scale read as the start value.
        animation.getTransformation(0, transformation);
        float[] matrix = new float[9];
        transformation.getMatrix().getValues(matrix);
        // A time far past the duration ends the animation, after which the view's next animation
        // can be read.
        animation.getTransformation(10_000, transformation);
        return matrix[0];
    }
}
