package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Promos are kept off for the class by pointing their host at a port nothing listens on.
     */
    @ClassRule public static final ExternalResource OFFLINE = Host.offline();
    /**
     * The exact toast text the app shows when storage is refused, compared character for
     * character.
     */
    static final String DENIED = "The app was not allowed to read or write to your storage. "
            + "Hence, it cannot function properly. Please consider granting it this permission";
    /**
     * A content uri that the tests only compare; nothing here ever opens it.
     */
    final Uri picture = Uri.parse("content://media/external/images/media/7");
    ActivityController<ImagePikActivity> controller;
    ImagePikActivity home;

    @Before
    public void openHome() {
        // Registered before home is built, so TedPermission has a Context when the buttons call
        // it.
        Host.tedPermission();
        controller = Robolectric.buildActivity(ImagePikActivity.class).setup();
        home = controller.get();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The frames Robolectric does not draw: the drawer slides as its parent draws it. */
    static void frames(View view) {
        // Sixty 17 ms steps, about one second; each is followed by computeScroll, which advances
        // the drawer's slide since nothing draws it here.
        for (int i = 0; i < 60; i++) {
            idleFor(17);
            view.computeScroll();
        }
    }

    Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    void assertOpensEditorWith(Uri uri) {
        IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImageActivity.class.getName(), editor.intent.getComponent().getClassName());
        // 300 is the editor's request code; the uri extra must be the picture the user chose or
        // took.
        assertEquals(300, editor.requestCode);
        assertEquals(uri, editor.intent.getParcelableExtra("uri"));
    }

    @Test
    public void splashPausedBefore3sWaitsAFull3sAfterResume() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Paused at 2 s and resumed 5 s later, the splash restarts its 3 s wait: at 2.9 s after
        // resume nothing has started, and at 3.0 s home has.
        idleFor(2000);
        splash.pause();
        idleFor(5000);
        splash.resume();
        idleFor(2900);
        assertNull(next());
        idleFor(100);
        assertEquals(ImagePikActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void galleryAsksForStorageAndOpensThePickedPicture() {
        // Granted beforehand, so answerPermissions lets the request pass and only returns what was
        // asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // Without a resolving gallery app the picker is never started, as the next test shows.
        Host.resolves(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        home.findViewById(R.id.galry).performClick();
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, Host.answerPermissions());
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 2 marks the gallery pick; the result's data uri goes straight to the
        // editor.
        assertEquals(2, pick.requestCode);
        shadowOf(home).receiveResult(pick.intent, RESULT_OK, new Intent().setData(picture));
        assertOpensEditorWith(picture);
    }

    @Test
    public void grantedStorageWithNoGalleryOpensNothing() {
        // Storage is granted but no gallery is registered, so nothing follows the permission
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.galry).performClick();
        Host.answerPermissions();
        // The permission screen is the last one started: no picker came after it.
        assertEquals(TedPermissionActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void deniedStorageOnlyToasts() {
        // Nothing is granted, so the permission is denied, a toast shows, and no activity is
        // started.
        home.findViewById(R.id.galry).performClick();
        Host.answerPermissions();
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void cameraAsksForCameraAndStorageAndOpensThePhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        Host.resolves(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        home.findViewById(R.id.camera).performClick();
        assertArrayEquals(new String[] {CAMERA, READ_EXTERNAL_STORAGE}, Host.answerPermissions());
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        // The camera writes to a uri the app chose; its authority is the package name plus
        // .provider.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(home.getPackageName() + ".provider", photo.getAuthority());
        // The result carries no data, so the editor gets the app's own EXTRA_OUTPUT uri.
        shadowOf(home).receiveResult(capture.intent, RESULT_OK, null);
        assertOpensEditorWith(photo);
        // The home screen may be recreated while the camera is in front.
        home = controller.recreate().get();
        home.onActivityResult(1, RESULT_OK, null);
        assertOpensEditorWith(photo);
    }

    @Test
    public void pickerResultsOpenOnlyAnOkPictureOfTheirRequest() {
        // A cancelled result, an unknown request 3, and null data each do nothing, so there is no
        // toast yet.
        home.onActivityResult(2, RESULT_CANCELED, new Intent().setData(picture));
        home.onActivityResult(3, RESULT_OK, new Intent().setData(picture));
        home.onActivityResult(2, RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        // An OK result whose intent has no data uri shows the error toast.
        home.onActivityResult(2, RESULT_OK, new Intent());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        // Request 1 opens the camera's own uri, never the result's: none was made yet.
        home.onActivityResult(1, RESULT_OK, new Intent().setData(picture));
        // Two toasts in all (error, then one for request 1) and no started activity.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(next());
    }

    @Test
    public void drawerStartsRateShareAndPrivacyAndClosesAfterEach() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        for (int item : new int[] {R.id.nav_rate, R.id.nav_share, R.id.nav_privacy}) {
            // Opens the drawer, lets it slide, picks the item, and checks that the drawer has slid
            // shut again.
            home.findViewById(R.id.navigationn).performClick();
            frames(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            home.findViewById(item).performClick();
            frames(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        String pkg = home.getPackageName();
        // next() hands back the most recent start first, so the three items come out in reverse:
        // privacy, then share, then rate.
        assertEquals(Uri.parse("https://promo.example/privacy-policy.html"), next().getData());
        // Share starts a chooser, and the ACTION_SEND intent is wrapped inside it as EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Art your picture!\nhttps://play.google.com/store/apps/details?id=" + pkg,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("market://details?id=" + pkg), next().getData());
    }

    @Test
    public void secondBackWithin2sLeavesAndClearsTheFirstOpenFlag() {
        PrefsManager prefs = new PrefsManager(home);
        // A fresh home has the first-open flag set; the second back press clears it.
        assertTrue(prefs.getBoolean(PrefsManager.FIRST_TIME_OPEN_KEY, false));
        home.onBackPressed();
        assertEquals("Please again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 1900 ms is inside the 2 s window, so the second press leaves.
        idleFor(1900);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertFalse(prefs.getBoolean(PrefsManager.FIRST_TIME_OPEN_KEY, true));
    }

    @Test
    public void backAfter2sOnlyToastsAgain() {
        home.onBackPressed();
        // 2100 ms is past the 2 s window, so the second press only toasts again: two toasts, still
        // open, flag kept.
        idleFor(2100);
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        assertTrue(new PrefsManager(home).getBoolean(PrefsManager.FIRST_TIME_OPEN_KEY, false));
    }
}
