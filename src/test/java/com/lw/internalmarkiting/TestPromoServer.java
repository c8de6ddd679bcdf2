package com.lw.internalmarkiting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import promoserver.PromoServer;

/**
 * The promo server replacement on loopback, with the setting pointed at it; started from
 * {@code @BeforeClass}, before the Application creates its PromoServiceImpl.
 */
public final class TestPromoServer {
    public static PromoServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = PromoServer.start(0, Paths.get("stubs/promo/promos.json"));
            System.setProperty("promo.host", "http://127.0.0.1:" + server.port());
        }
    }

    /**
     * Runs the main looper until condition holds, giving the network and Glide's threads real time
     * in between; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
