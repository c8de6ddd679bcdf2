package com.lw.internalmarkiting;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the library's tests share: the promo server on loopback and a few ways to look at the results. */
@RunWith(RobolectricTestRunner.class)
public abstract class LibraryTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        TestPromoServer.start();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * AnimatingAdViews animate without end: with one on screen, frames must run only as the clock
     * moves on, or idling the main looper never returns. Call before the screen gets one.
     */
    protected static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Like TestPromoServer.waitFor, moving the clock on a frame or so each time round. */
    protected static void waitFrames(BooleanSupplier condition) {
        TestPromoServer.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The uri of the next intent started, or null when none was. */
    protected static String nextUri() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /** Waits until the promo server has been pinged for adId more often than before. */
    protected static void waitForPing(int adId, int before) {
        TestPromoServer.waitFor(() -> TestPromoServer.server.pings(adId) > before);
    }

    protected static int pings(int adId) {
        return TestPromoServer.server.pings(adId);
    }

    protected static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    /** The texts a view shows, each in brackets, in layout order. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).length() == 0 ? "" : "[" + ((TextView) view).getText() + "]";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
