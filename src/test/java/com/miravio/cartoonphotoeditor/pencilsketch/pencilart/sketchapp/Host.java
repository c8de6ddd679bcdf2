package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The host's parts the app needs and Robolectric lacks: MediaStore, a gallery, a picture. */
public final class Host {

    /** The app's promo host during a class: a loopback port nothing listens on, so no promo arrives. */
    public static ExternalResource offline() {
        return new ExternalResource() {
            // Holds the setting's earlier value, which setProperty returns, so after() can put it
            // back.
            String host;
            @Override protected void before() { host = System.setProperty("promo.host", "http://127.0.0.1:1"); }
            @Override protected void after() {
                // If there was no earlier value the setting is removed instead, so later classes
                // see it as unset.
                if (host == null) System.clearProperty("promo.host"); else System.setProperty("promo.host", host);
            }
        };
    }

    /** MediaStore's images table in memory; rows' files in the cache folder. */
    public static class MediaStore extends ContentProvider {
        public SQLiteDatabase db;
        /**
         * A row id; deleting that row throws SecurityException, which lets a test make one delete
         * fail.
         */
        public String failDelete = "";

        @Override public boolean onCreate() {
            // A null path makes an in-memory database, gone with the provider.
            db = SQLiteDatabase.create(null);
            // The columns have no types, so any value the app or a test inserts is stored as
            // given.
            db.execSQL("create table t(_id integer primary key, _data, _display_name, relative_path,"
                    + " mime_type, bucket_display_name, bucket_id, datetaken, date_modified)");
            return true;
        }

        @Override public Uri insert(Uri uri, ContentValues v) {
            // Fills _data from the folder and name when the caller gave none: Pictures/Cartoon Art
            // and Cartoon200.jpg give /sdcard/Pictures/Cartoon Art/Cartoon200.jpg.
            if (!v.containsKey("_data")) v.put("_data", "/sdcard/" + v.get("relative_path") + "/" + v.get("_display_name"));
            // date_modified is in seconds, as MediaStore keeps it.
            if (!v.containsKey("date_modified")) v.put("date_modified", System.currentTimeMillis() / 1000);
            // The returned uri ends in the new row id.
            return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insert("t", null, v));
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            // The uri is ignored; every query reads table t with the given columns, filter and
            // order.
            return db.query("t", p, s, a, null, null, order);
        }

        @Override public int delete(Uri uri, String s, String[] a) {
            if (uri.getLastPathSegment().equals(failDelete)) throw new SecurityException("not owner");
            // Removes the row named by the uri's last segment and returns how many went, 0 or 1.
            return db.delete("t", "_id=" + uri.getLastPathSegment(), null);
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each row's bytes live in its own cache file; MODE_CREATE lets a first write create
            // the file.
            File file = new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Updates change nothing and report 0 rows.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static MediaStore mediaStore() {
        // Registered under the media authority, so the app's resolver calls on external image uris
        // reach this provider.
        return Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    /** TedPermission takes its Context from its provider, which the host starts. */
    public static void tedPermission() {
        Robolectric.setupContentProvider(TedPermissionProvider.class,
                "com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.tedpermissionprovider");
    }

    /**
     * Answers TedPermission's screen, which the app started: granted ones pass, others are denied.
     * Returns the permissions asked for.
     */
    public static String[] answerPermissions() {
        // Takes the permission screen intent the app started and runs that screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ted).getLastRequestedPermission();
        // A request exists only if some asked permission was not already granted; that request is
        // answered with denied, then the dialog's negative button is pressed.
        if (request != null) {
            shadowOf(ted).clearNextStartedActivities();
            ted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling delivers the outcome back to the app's callback.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The permissions the app asked for are read back from the screen's intent.
        return intent.getStringArrayExtra("permissions");
    }

    /** Lets the main looper run its frames. */
    public static void idle() {
        // One second of looper time, enough for posted work and frame callbacks to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** An app (gallery, camera) answering intent. */
    public static void resolves(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        // A made-up package and activity, so the package manager finds a handler for this intent.
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "host.app";
        info.activityInfo.name = "host.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** A 1548 x 2064 PNG file: twice the editor's picture size. */
    public static Uri picture() throws IOException {
        // A blank RGB PNG in a temp file, removed when the JVM exits; the uri has the file scheme.
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(1548, 2064, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }
}
