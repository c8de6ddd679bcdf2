/*
 * Tests the promo service and its storage. fetchPromos is checked with the hot-and-exit parser
 * against the shared server, and with the all-ads parser against a second server fed from a
 * temporary file. Both go through Events, which records promos and completion in arrival order.
 * Other tests cover PromoAppDao's saving by package and type, the version 3 schema check and the
 * migrations from versions 1 and 2, PromoApp equality, and a promo's tracking calls along with the
 * saved download date.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.lw.internalmarkiting.ads.AdsLoader;
import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.data.room.AppDataBase;
import com.lw.internalmarkiting.data.room.PromoAppDao;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.service.PromoServiceImpl;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import android.preference.PreferenceManager;
import promoserver.PromoServer;

public class PromoServiceTest extends LibraryTestBase {
    /** The HotApp table as every schema version has it. */
    private static final String HOT_APP = "CREATE TABLE `HotApp` (`packageName` TEXT NOT NULL, `appName` TEXT,"
            + " `imageUrl` TEXT, `isRandom` INTEGER NOT NULL, `adId` INTEGER NOT NULL, PRIMARY KEY(`packageName`))";

    /** Also the hot-exit parser skipping the entry without a label (103). */
    @Test
    public void hotPromosArriveInServerOrderThenCompleteAndAreSaved() {
        Events events = new Events();
        // Each promo reaches the callback as it is parsed and onComplete comes last, so the test
        // waits on the completion flag.
        MarketingApplication.getAdManager().fetchPromos("hot", events);
        TestPromoServer.waitFor(() -> events.done);
        assertTrue(logged("/androidpromo/json/gethotexit.php?type=hot"));
        // Ad id 103 is the skipped entry; the rest keep the server's order, with the completion
        // marker at the end.
        assertEquals(Arrays.asList(101, 102, 104, "done"), events.order);
        PromoApp first = events.promos.get(0);
        assertEquals("Hot One", first.getAppName());
        assertEquals("com.example.hotone", first.getPackageName());
        assertEquals("Example Studio", first.getAccountName());
        // The hot parser leaves the description unset.
        assertNull(first.getAppDescription());
        // Fetched promos are saved, so reading them back by type gives the same list.
        assertEquals(events.promos, MarketingApplication.getAdManager().getPromoAppDao().getByType("hot"));
    }

    @Test
    public void otherTypesTakeTheAllAdsParserWhichSkipsABrokenEntry() throws Exception {
        Path data = Files.createTempFile("promos", ".json");
        // Entry 2 has no featured key, which makes the all-ads parser drop it.
        Files.writeString(data, "{\"apps\":[" + corner(1, true) + "," + corner(2, false) + "," + corner(3, true) + "]}");
        PromoServer other = PromoServer.start(0, data);
        // The file is deleted straight after start, so the server must already hold its contents.
        Files.delete(data);
        String host = System.getProperty("promo.host");
        // Port 0 let the server take any free port. The property is switched only around the
        // constructor and restored before fetching, so the service takes its host when it is
        // built.
        System.setProperty("promo.host", "http://127.0.0.1:" + other.port());
        PromoServiceImpl service = new PromoServiceImpl(app());
        System.setProperty("promo.host", host);
        Events events = new Events();
        service.fetchPromos("corner", events);
        TestPromoServer.waitFor(() -> events.done);
        other.stop();
        // Entries 1 and 3 arrive and 2 is skipped, with completion still reported.
        assertEquals(Arrays.asList(1, 3, "done"), events.order);
        PromoApp first = events.promos.get(0);
        assertEquals("PromoApp{packageName='p1', adId=1, appName='Corner 1', appDescription='d1', type='corner',"
                + " imageUrl='i1', featureUrl='f1'}", first.toString());
        // The account name is read from the "account name" key and kept, although toString leaves
        // it out.
        assertEquals("Studio", first.getAccountName());
    }

    @Test
    public void promosAreSavedOncePerPackageAndTypeAndReadBackByType() {
        PromoAppDao dao = MarketingApplication.getAdManager().getPromoAppDao();
        PromoApp newer = promo("com.x", "hot");
        newer.setAppName("New");
        // A second insert for the same package and type replaces the row, so the later one named
        // New wins, while the exit row is a separate key.
        dao.insert(promo("com.x", "hot"));
        dao.insert(promo("com.x", "exit"));
        dao.insert(newer);
        List<PromoApp> hot = dao.getByType("hot");
        assertEquals(1, hot.size());
        assertEquals(newer.toString(), hot.get(0).toString());
        assertEquals("Studio", hot.get(0).getAccountName());
        assertEquals("exit", dao.getByType("exit").get(0).getType());
    }

    @Test
    public void aVersion3DatabaseIsValidatedWhenOpened() {
        // A PromoApp table that has accountName passes the check and opens empty.
        assertTrue(openVersion3("`packageName` TEXT NOT NULL, `accountName` TEXT NOT NULL").isEmpty());
        // Deleting the file gives the next open a fresh database.
        app().deleteDatabase("AdManager");
        try {
            openVersion3("`packageName` TEXT NOT NULL");
            fail("a PromoApp table without accountName was accepted");
        } catch (IllegalStateException e) {
            // The schema check throws IllegalStateException, and its message names the PromoApp
            // table that failed.
            assertTrue(e.getMessage(), e.getMessage().contains("PromoApp("));
        }
    }

    /** Upgrades from versions 1 and 2 keep the saved promos, and HotApp, which version 3 checks. */
    @Test
    public void olderDatabasesAreMigratedToVersion3() {
        // Each round writes an old-version file by hand, then opens it through AppDataBase.create,
        // which must migrate it.
        for (int version = 1; version <= 2; version++) {
            app().deleteDatabase("AdManager");
            SQLiteDatabase file = app().openOrCreateDatabase("AdManager", 0, null);
            file.execSQL(HOT_APP);
            if (version == 2) {
                file.execSQL("CREATE TABLE `PromoApp` (`packageName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL,"
                        + " `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
                file.execSQL("INSERT INTO `PromoApp` VALUES ('com.x', 'hot', 7, 'Old', 'About', 'image', 'feature')");
            }
            // The SQLite user version is the schema version Room migrates from.
            file.setVersion(version);
            file.close();
            AppDataBase dataBase = AppDataBase.create(app());
            try {
                List<PromoApp> hot = dataBase.getPromoAppDao().getByType("hot");
                // Version 1 has no PromoApp table, so it gives no rows; version 2's one row
                // survives.
                assertEquals(version - 1, hot.size());
                // The migrated row gets an empty accountName to satisfy the NOT NULL column.
                if (version == 2) assertEquals("", hot.get(0).getAccountName());
                // HotApp must still exist after migration, since version 3 validates it too.
                assertTrue(dataBase.getHotAppDao().getAll().isEmpty());
            } finally {
                // Closed in finally so the next round can delete the file.
                dataBase.close();
            }
        }
    }

    @Test
    public void aPromoIsIdentifiedByItsPackageAlone() {
        PromoApp hot = promo("com.x", "hot");
        PromoApp exit = promo("com.x", "exit");
        exit.setAdId(9);
        // Type and ad id differ, yet the two are equal with equal hash codes, because only the
        // package tells promos apart.
        assertEquals(hot, exit);
        assertEquals(hot.hashCode(), exit.hashCode());
        assertNotEquals(hot, promo("com.y", "hot"));
    }

    /** Opening a promo, and the download date. */
    @Test
    public void aPromoOpensItsPagesPingsTheServerAndLogs() {
        // Today's date as yyyyMMdd, the form the saved download date takes.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The download date is saved in the background after a fetch, so it is polled for.
        TestPromoServer.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).contains("PROMO_DOWNLOAD_DATE"));
        assertEquals(today, PreferenceManager.getDefaultSharedPreferences(app()).getString("PROMO_DOWNLOAD_DATE", null));
        PromoApp promo = AdsLoader.getPromoApp();
        int before = pings(301);
        // trackInstall opens the store page of the promo's package, pings the server with its ad
        // id and logs two click events.
        promo.trackInstall();
        assertEquals("market://details?id=com.example.interone", nextUri());
        waitForPing(301, before);
        assertTrue(logged("PROMO_CLICK {com.example.interone=Interstitial One}"));
        assertTrue(logged("interstitial {com.example.interone=Interstitial One}"));
        // trackClick opens the publisher's developer page instead.
        promo.trackClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio", nextUri());
    }

    /**
     * Writes a version 3 file whose PromoApp table starts with the given columns, then opens it
     * and returns the hot promos, or throws when the schema check fails.
     */
    private static List<PromoApp> openVersion3(String promoAppColumns) {
        SQLiteDatabase file = app().openOrCreateDatabase("AdManager", 0, null);
        file.execSQL(HOT_APP);
        file.execSQL("CREATE TABLE `PromoApp` (" + promoAppColumns + ", `type` TEXT NOT NULL, `adId` INTEGER NOT NULL,"
                + " `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
        file.setVersion(3);
        file.close();
        AppDataBase dataBase = AppDataBase.create(app());
        try {
            return dataBase.getPromoAppDao().getByType("hot");
        } finally {
            dataBase.close();
        }
    }

    /**
     * Fills every column, so saved and read-back rows can be compared whole through toString.
     */
    private static PromoApp promo(String packageName, String type) {
        PromoApp promo = new PromoApp();
        promo.setPackageName(packageName);
        promo.setType(type);
        promo.setAccountName("Studio");
        promo.setAdId(7);
        promo.setAppName("Old");
        promo.setAppDescription("About");
        promo.setImageUrl("image");
        promo.setFeatureUrl("feature");
        return promo;
    }

    /**
     * Builds one all-ads entry as JSON; when complete is false, the featured key is left out.
     */
    private static String corner(int id, boolean complete) {
        return "{\"type\":\"corner\",\"app_name\":\"Corner " + id + "\",\"app_description\":\"d" + id + "\",\"url\":\"p" + id
                + "\",\"account name\":\"Studio\",\"image\":\"i" + id + "\"," + (complete ? "\"featured\":\"f" + id + "\"," : "")
                + "\"ad_id\":" + id + "}";
    }

    /** Records the promos as they arrive and the completion, in order. */
    private static final class Events implements PromoCallback<PromoApp> {
        final List<PromoApp> promos = new ArrayList<>();
        final List<Object> order = new ArrayList<>();
        boolean done;

        @Override
        public void onPromoReceived(PromoApp promo) {
            promos.add(promo);
            // Ad ids and the completion marker share one list, so their relative order can be
            // asserted.
            order.add(promo.getAdId());
        }

        @Override
        public void onComplete() {
            done = true;
            order.add("done");
        }
    }
}
