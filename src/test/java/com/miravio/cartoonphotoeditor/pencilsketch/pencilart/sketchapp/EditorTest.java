/*
 * Exercises the photo editor: opening a generated picture, each of its 27 filter choices,
 * replacing one filter with another, and the save question asked on back. For the whole class the
 * promo host points at a dead loopback port. Each test gets a fresh in-memory media provider, so
 * saved() counts only that test's rows. launch builds the home screen, lets ImageActivity.launch
 * start the editor, and builds the editor from the intent that was started. open also waits until
 * the progress bar is gone, which is when the picture has loaded.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.internalmarkiting.TestPromoServer;
import com.lw.internalmarkiting.ViewIds;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.FilterBase;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.output.JPGFileEndpoint;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @ClassRule public static final ExternalResource OFFLINE = Host.offline();
    Host.MediaStore media;

    @Before
    public void setUp() {
        // A new provider per test; its table is created in onCreate, so the row count starts at
        // zero.
        media = Host.mediaStore();
    }

    /** The editor as the home screen launches it, before its picture has loaded. */
    static ImageActivity launch(Uri picture) {
        ImagePikActivity home = Robolectric.buildActivity(ImagePikActivity.class).setup().get();
        ImageActivity.launch(home, picture);
        // The editor is built from the intent home really started, so it receives the picture uri
        // just as the app passes it.
        return Robolectric.buildActivity(ImageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static ImageActivity open() throws Exception {
        ImageActivity editor = launch(Host.picture());
        // Loading counts as finished when the progress bar is GONE; waitFor idles the looper
        // between checks so a result posted from another thread can land.
        TestPromoServer.waitFor(() -> editor.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return editor;
    }

    static View choice(ImageActivity editor, int index) {
        return ((ViewGroup) editor.findViewById(R.id.filter_list)).getChildAt(index);
    }

    static Bitmap shown(ImageView view) {
        // Null when nothing, or something other than a bitmap, is shown, so a test can clear the
        // view and see whether a render put the bitmap back.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    int saved() {
        // Counts all rows of the provider's table, so any save the editor made shows up.
        return media.db.query("t", null, null, null, null, null, null).getCount();
    }

    @Test
    public void opensThePictureAt774x1032AndTheChooserOf27() throws Exception {
        ImageActivity editor = open();
        Bitmap picture = shown(editor.findViewById(R.id.view_image));
        // Host.picture is 1548 x 2064, so the editor shows it at half that size, 774 x 1032, and
        // gives the preview the same size.
        assertEquals(774, picture.getWidth());
        assertEquals(1032, picture.getHeight());
        ViewGroup.LayoutParams preview = editor.findViewById(R.id.preview).getLayoutParams();
        assertEquals(774, preview.width);
        assertEquals(1032, preview.height);
        assertEquals(27, ((ViewGroup) editor.findViewById(R.id.filter_list)).getChildCount());
        assertEquals("Black Stroke", ((TextView) choice(editor, 0)).getText().toString());
    }

    @Test
    public void everyFilterTakesThePictureToThePreviewAndTheSaver() throws Exception {
        ImageActivity editor = open();
        ImageView view = editor.findViewById(R.id.view_image);
        Bitmap picture = shown(view);
        for (int i = 0; i < 27; i++) {
            // Clearing the view first means the assertSame below proves that clicking choice i
            // drew the bitmap again.
            view.setImageDrawable(null);
            // A fresh saver, so what it holds came through filter i.
            editor.imageSaver = new JPGFileEndpoint(editor, false, null, false);
            choice(editor, i).performClick();
            String name = ((TextView) choice(editor, i)).getText().toString();
            // The same Bitmap object must come back for each filter, and the choice's label names
            // the failing one.
            assertSame(name, picture, shown(view));
            // A non-null result shows the fresh saver received output through this filter.
            assertNotNull(name, editor.saveImage());
        }
    }

    @Test
    public void aSecondFilterUnhooksTheFirst() throws Exception {
        ImageActivity editor = open();
        ImageView view = editor.findViewById(R.id.view_image);
        Bitmap picture = shown(view);
        FilterBase first = editor.currentFilter;
        // Choice 23 replaces the filter chosen at open.
        choice(editor, 23).performClick();
        // A one-element array, because the lambda below can only change a variable's contents, not
        // reassign it.
        int[] reached = {0};
        first.getFilter().addTarget((texture, source, isNew) -> reached[0]++);
        view.setImageDrawable(null);
        ((FastImageProcessingView) editor.findViewById(R.id.preview)).requestRender();
        // Zero hits after a render proves the first filter is out of the render chain, while the
        // view still gets the same bitmap through the new one.
        assertEquals(0, reached[0]);
        assertSame(picture, shown(view));
    }

    @Test
    public void backAsksAndYesSavesAndLeaves() throws Exception {
        ImageActivity editor = open();
        editor.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Warning", ((TextView) dialog.findViewById(ViewIds.TITLE_TEXT)).getText().toString());
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(ViewIds.CONTENT_CONTAINER)).getChildAt(0);
        assertEquals("Do you want to save the image? ", message.getText().toString());
        // BUTTON_ONE is the yes answer: one row is stored, a toast confirms it, and the editor
        // finishes.
        dialog.findViewById(ViewIds.BUTTON_ONE).performClick();
        assertEquals(1, saved());
        assertEquals("Image saved to creations", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void yesBeforeThePictureHasLoadedLeavesWithoutSaving() throws Exception {
        ImageActivity editor = launch(Host.picture());
        // The progress bar is still visible, so this yes comes before any picture has loaded.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.progressBar).getVisibility());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.BUTTON_ONE).performClick();
        assertTrue(editor.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, saved());
    }

    @Test
    public void noAndTheBackViewLeaveWithoutSaving() throws Exception {
        ImageActivity editor = open();
        editor.onBackPressed();
        // BUTTON_TWO is the no answer; the back view below finishes a second editor with no
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.BUTTON_TWO).performClick();
        assertTrue(editor.isFinishing());
        ImageActivity other = launch(Host.picture());
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
        assertEquals(0, saved());
    }
}
