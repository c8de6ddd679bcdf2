/*
 * Checks that three app steps wait for the interstitial promo and go on only once it is closed:
 * leaving the splash, opening My Creations, and saving from the editor. A loopback promo server is
 * started once for the class, and each test first waits until a promo has been downloaded. Each
 * test then triggers its step and hands the started interstitial to closeInterstitial, which backs
 * out of it. Finally it reads the next started activity to see where the flow went.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.internalmarkiting.TestPromoServer;
import com.lw.internalmarkiting.ads.AdsLoader;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's steps that wait for an interstitial promo: with one downloaded, they run once it closes. */
@RunWith(RobolectricTestRunner.class)
public class AdHandOffTest {
    /**
     * The application's shadow records the activities started by splash, home, editor and
     * interstitial alike, so this one queue shows the whole hand-off.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void startPromoServer() throws Exception {
        TestPromoServer.start();
    }

    @Before
    public void promoDownloaded() {
        // Holds each test until AdsLoader reports a promo app, so the steps below have an
        // interstitial to show; waitFor fails the test if none arrives in time.
        TestPromoServer.waitFor(() -> AdsLoader.getPromoApp() != null);
    }

    /** Only the interstitial was started; it is closed as a user would. */
    void closeInterstitial() {
        // The interstitial must be the first queued entry and the only one; a second entry would
        // mean the step went on without waiting for the ad.
        Intent ad = app.getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), ad.getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
        // Built from the exact intent the app sent, so the screen gets whatever extras the app put
        // on it.
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, ad).setup().get();
        // A condition that holds at once still idles the main looper one round, so work the screen
        // posted can run before it is closed.
        TestPromoServer.waitFor(() -> true);
        screen.onBackPressed();
    }

    /**
     * Throws NullPointerException rather than a clear assertion when nothing was started.
     */
    String next() {
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashShowsFor3sThenTheAdThenHome() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pencil Sketch", ((TextView) layout.getChildAt(1)).getText().toString());
        // 2900 ms and then 100 more bracket the splash delay: nothing is started at 2.9 s, and the
        // interstitial is there at 3.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(app.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The splash stays open while the ad shows and is finishing only after home has been
        // started.
        assertFalse(splash.isFinishing());
        closeInterstitial();
        assertEquals(ImagePikActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void myCreationsOpensAfterTheAd() {
        ImagePikActivity home = Robolectric.buildActivity(ImagePikActivity.class).setup().get();
        home.findViewById(R.id.mycreation).performClick();
        closeInterstitial();
        assertEquals(MyWork.class.getName(), next());
    }

    @Test
    public void saveAfterTheAdStoresCartoonArtAndShowsIt() throws Exception {
        Host.MediaStore media = Host.mediaStore();
        ImageActivity editor = EditorTest.open();
        // Drops whatever open() left queued, so closeInterstitial finds the ad as the only entry.
        app.clearNextStartedActivities();
        editor.findViewById(R.id.image_edit_save).performClick();
        closeInterstitial();
        Cursor row = media.db.query("t", new String[] {"_id", "_display_name", "relative_path"}, null, null, null, null, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The row's name must be Cartoon, then digits, then .jpg; the actual name is the failure
        // message.
        assertTrue(row.getString(1), row.getString(1).matches("Cartoon\\d+\\.jpg"));
        assertEquals("Pictures/Cartoon Art", row.getString(2));
        assertEquals("image saved to creations", ShadowToast.getTextOfLatestToast());
        Intent saved = app.getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), saved.getComponent().getClassName());
        // The save screen gets the content uri built from the new row's _id, so row 1 gives the
        // external images uri ending in /1.
        assertEquals(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, row.getLong(0)), saved.getParcelableExtra("uri"));
        assertTrue(editor.isFinishing());
    }
}
