/*
 * Tests the My Creations screen: which pictures it lists and in what order, opening one,
 * long-press selection, and deleting, both when it works and when one delete is refused. It also
 * checks that back clears a selection and that the save and share screens show a stored picture.
 * Before each test, three rows go into a fresh in-memory provider: two under Pictures/Cartoon Art
 * with dates 100 and 200, and one elsewhere with date 300. A grid of two, newest first, therefore
 * shows both the folder filter and the date order. item idles the looper before each lookup so the
 * grid has laid out.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.internalmarkiting.TestPromoServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    @ClassRule public static final ExternalResource OFFLINE = Host.offline();
    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    Host.MediaStore media;
    Uri older, newer;
    MyWork work;
    RecyclerView grid;
    View delete;

    @Before
    public void openMyWork() {
        media = Host.mediaStore();
        // The Other row has the newest date, 300, yet must not appear, since only the app's folder
        // is listed.
        older = add("Pictures/Cartoon Art", 100);
        add("Pictures/Other", 300);
        newer = add("Pictures/Cartoon Art", 200);
        work = Robolectric.buildActivity(MyWork.class).setup().get();
        grid = work.findViewById(R.id.gridView);
        delete = work.findViewById(R.id.ivDelete);
    }

    Uri add(String folder, long modified) {
        ContentValues values = new ContentValues();
        values.put(Media.RELATIVE_PATH, folder);
        // The name comes from the date, so rows are unique here: Cartoon100.jpg, Cartoon300.jpg,
        // Cartoon200.jpg.
        values.put(Media.DISPLAY_NAME, "Cartoon" + modified + ".jpg");
        values.put(Media.DATE_MODIFIED, modified);
        return resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    View item(int position) {
        Host.idle();
        // Without the idle above the holder may not exist yet, and itemView would throw.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    Uri opened() {
        Intent intent = shadowOf(work).getNextStartedActivity();
        assertNotNull("the tap opened nothing", intent);
        assertEquals(PhotoShareActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getData();
    }

    boolean stored(Uri uri) {
        // True when exactly one row still has this uri's id.
        return resolver.query(Media.EXTERNAL_CONTENT_URI, null, "_id=" + uri.getLastPathSegment(), null, null).getCount() == 1;
    }

    @Test
    public void listsTheAppsPicturesNewestFirstOpensDeletesAndBackClearsFirst() {
        // Position 0 is the newer row (date 200), so a tap opens it in the share screen.
        assertEquals(2, grid.getAdapter().getItemCount());
        item(0).performClick();
        assertEquals(newer, opened());
        // A long press selects a row and shows the delete view; deleting removes older, with no
        // toast, and hides the view.
        item(1).performLongClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertFalse(stored(older));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, delete.getVisibility());
        item(0).performLongClick();
        // With a selection, the first back only clears it; the second finishes the screen.
        work.onBackPressed();
        assertEquals(View.GONE, delete.getVisibility());
        assertFalse(work.isFinishing());
        work.onBackPressed();
        assertTrue(work.isFinishing());
    }

    @Test
    public void selectionCountsAndAFailedDeleteStaysDeselectedWithOneToast() {
        // 1, 2, 1, 0 selected: at 0 the selection is over and a tap opens again.
        item(0).performLongClick();
        item(1).performClick();
        item(1).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        item(0).performClick();
        assertEquals(View.GONE, delete.getVisibility());
        item(0).performClick();
        assertEquals(newer, opened());
        // So too after back cleared a selection ...
        item(0).performLongClick();
        work.onBackPressed();
        item(0).performClick();
        assertEquals(newer, opened());
        // ... and after a delete, one of whose two pictures may not be deleted.
        item(0).performLongClick();
        item(1).performClick();
        // Deleting newer now throws SecurityException, so only older goes.
        media.failDelete = newer.getLastPathSegment();
        delete.performClick();
        // A single toast for the refused delete; newer stays, and the grid shows one row,
        // unselected.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Permission not granted to deleted selected images", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(newer));
        assertFalse(stored(older));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, delete.getVisibility());
        // The surviving item's selected mark is hidden, so the selection is over and a tap opens
        // the picture again.
        assertEquals(View.GONE, item(0).findViewById(R.id.viewSelected).getVisibility());
        item(0).performClick();
        assertEquals(newer, opened());
    }

    @Test
    public void saveScreenShowsThePictureAndShareScreenSharesIt() throws Exception {
        // Writes real PNG bytes into newer's cache file, so both screens have a picture to decode.
        try (OutputStream out = resolver.openOutputStream(newer)) {
            Files.copy(Paths.get(Host.picture().getPath()), out);
        }
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent().putExtra("uri", newer)).setup().get();
        ImageView saved = save.findViewById(R.id.saved_image);
        // Waits until the save screen has loaded the picture into its view.
        TestPromoServer.waitFor(() -> saved.getDrawable() != null);

        item(0).performClick();
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class,
                shadowOf(work).getNextStartedActivity()).setup().get();
        ImageView shown = share.findViewById(R.id.share_image);
        TestPromoServer.waitFor(() -> shown.getDrawable() != null);
        share.findViewById(R.id.share_button).performClick();
        // Share starts a chooser; the ACTION_SEND inside it must carry image/jpeg and newer's uri
        // as its stream.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(newer, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
