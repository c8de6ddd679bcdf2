/*
 * Opens the library's promo list screens and its exit screen against the promo server.
 * NewHotAppsActivity and HotAppsActivity are checked for which hot promos they list, the uri and
 * ping a row click produces, and finishing on up or home. HotAppsActivity is also checked for
 * applying a locale passed in its intent. ExitActivity is checked for its rate link and for the
 * result code its exit and cancel buttons set.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.internalmarkiting.databinding.AbstractListBinding;
import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.lw.internalmarkiting.ui.activities.NewHotAppsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Locale;

public class PromoScreensTest extends LibraryTestBase {

    @Test
    public void newHotAppsListsTheHotPromosThatHaveAPackage() {
        // Paused before the screen is built, as pauseFrames requires; waitFrames then moves the
        // clock on a frame at a time.
        pauseFrames();
        NewHotAppsActivity screen = Robolectric.buildActivity(NewHotAppsActivity.class).setup().get();
        AbstractListBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.toolbar));
        RecyclerView list = binding.recyclerView;
        // Waiting for text in the last row, not just for rows, makes sure each row has been bound.
        waitFrames(() -> list.getChildCount() > 1 && texts(list.getChildAt(list.getChildCount() - 1)).length() > 0);
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        // The server's third hot entry, which has no package, is left out here, though the grid
        // screen below shows it.
        assertEquals("[Hot One][Hot Two]", texts(list));
        int before = pings(101);
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.hotone", nextUri());
        waitForPing(101, before);
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hotAppsShowsTheHotAppsInAGridInTheChosenLocale() {
        // The extra carries a Locale object; the screen makes it the default and applies it to its
        // resources.
        Intent intent = new Intent(app(), HotAppsActivity.class).putExtra("SELECTED_LANGUAGE_LOCALE", Locale.GERMAN);
        HotAppsActivity screen = Robolectric.buildActivity(HotAppsActivity.class, intent).setup().get();
        assertEquals(Locale.GERMAN, Locale.getDefault());
        assertEquals(Locale.GERMAN, screen.getResources().getConfiguration().getLocales().get(0));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three children, one for each hot app the server returns, including the one without a
        // package.
        TestPromoServer.waitFor(() -> grid.getChildCount() == 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewTitle).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals("[Hot One][Hot Two][No Package]", texts(grid));
        int before = pings(101);
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.hotone", nextUri());
        waitForPing(101, before);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Clicking every ImageButton child reaches the toolbar's navigation button without looking
        // it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutALocaleHotAppsKeepsTheDefaultAndHomeFinishes() {
        Locale before = Locale.getDefault();
        HotAppsActivity screen = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
        // With no locale extra, the default locale is left as it was.
        assertEquals(before, Locale.getDefault());
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitScreenRatesCancelsAndExits() {
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class).setup().get();
        screen.findViewById(R.id.buttonRate).performClick();
        // Rate opens the store page of the host app's own package.
        assertEquals("market://details?id=" + app().getPackageName(), nextUri());
        screen.findViewById(R.id.buttonExit).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ExitActivity cancelled = Robolectric.buildActivity(ExitActivity.class).setup().get();
        cancelled.findViewById(R.id.buttonCancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
