/*
 * Exercises PromoDialog, and InterstitialDialog's tie to its screen's lifecycle. One test fills a
 * title, messages, a custom view and two buttons, then checks that each click reports its button
 * id and dismisses. Another shows the dialog with one, two or three visible buttons and compares
 * the drawable each button's background came from. The last puts a shown dialog into the
 * InterstitialDialog singleton and destroys its screen.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.lw.internalmarkiting.dialogs.PromoDialog;
import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.lw.internalmarkiting.ui.view.InterstitialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class PromoDialogTest extends LibraryTestBase {

    @Test
    public void theDialogShowsItsPartsAndAClickReportsTheButtonAndDismisses() {
        PromoDialog dialog = new PromoDialog(screen());
        dialog.setTitle("Warning");
        dialog.setMessage("First");
        // The second message is added after the first rather than replacing it, as the bracketed
        // texts show.
        dialog.setMessage("Second");
        View custom = new View(dialog.getContext());
        dialog.setContentView(custom);
        int[] which = {0};
        dialog.setButtonOne("Yes", (d, id) -> which[0] = id);
        // A null listener must still let a click dismiss the dialog.
        dialog.setButtonTwo("No", null);
        dialog.show();
        assertEquals("[Warning][First][Second][Yes][No]", texts(dialog.getWindow().getDecorView()));
        // setContentView places the view inside the content container, here as the child at index
        // 2, rather than replacing the dialog's layout.
        assertSame(custom, ((android.view.ViewGroup) dialog.findViewById(R.id.contentContainer)).getChildAt(2));
        dialog.findViewById(R.id.buttonOne).performClick();
        assertEquals(R.id.buttonOne, which[0]);
        assertFalse(dialog.isShowing());
        // Showing the same dialog again checks that the second button dismisses too.
        dialog.show();
        dialog.findViewById(R.id.buttonTwo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonBackgroundsAndDividersFollowTheVisibleButtons() {
        // A lone visible button, whichever one it is, gets the single-button background.
        PromoDialog one = shown(true, false, false);
        assertEquals(DrawableIds.PROMO_BUTTON_SINGLE, background(one, R.id.buttonOne));
        PromoDialog onlyTwo = shown(false, true, false);
        assertEquals(DrawableIds.PROMO_BUTTON_SINGLE, background(onlyTwo, R.id.buttonTwo));
        // With two buttons, the first takes the last-style background and the second the middle
        // one, and only the first divider shows.
        PromoDialog two = shown(true, true, false);
        assertEquals(DrawableIds.PROMO_BUTTON_LAST, background(two, R.id.buttonOne));
        assertEquals(DrawableIds.PROMO_BUTTON_MIDDLE, background(two, R.id.buttonTwo));
        assertEquals(View.VISIBLE, two.findViewById(R.id.buttonDividerOne).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.buttonDividerTwo).getVisibility());
        // With three buttons, the backgrounds run first, middle, last, and both dividers show.
        PromoDialog three = shown(true, true, true);
        assertEquals(DrawableIds.PROMO_BUTTON_FIRST, background(three, R.id.buttonOne));
        assertEquals(DrawableIds.PROMO_BUTTON_MIDDLE, background(three, R.id.buttonTwo));
        assertEquals(DrawableIds.PROMO_BUTTON_LAST, background(three, R.id.buttonThree));
        assertEquals(View.VISIBLE, three.findViewById(R.id.buttonDividerOne).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.buttonDividerTwo).getVisibility());
    }

    @Test
    public void theInterstitialDialogIsDismissedWhenItsScreenIsDestroyed() throws Exception {
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        Dialog dialog = new Dialog(controller.get());
        dialog.show();
        // Reflection puts a plain, already shown dialog into the singleton, so its dismissal can
        // be observed directly.
        Field field = InterstitialDialog.class.getDeclaredField("dialog"); // it has no setter
        field.setAccessible(true);
        field.set(InterstitialDialog.INSTANCE, dialog);
        // Registering the singleton as a lifecycle observer is what lets the destroy below reach
        // it.
        controller.get().getLifecycle().addObserver(InterstitialDialog.INSTANCE);
        assertTrue(InterstitialDialog.INSTANCE.isDialogShowing());
        controller.destroy();
        assertFalse(dialog.isShowing());
        assertFalse(InterstitialDialog.INSTANCE.isDialogShowing());
    }

    /** Over an AppCompat screen of the app's theme, where the buttons inflate as MaterialButton. */
    private static PromoDialog shown(boolean one, boolean two, boolean three) {
        // A fresh screen for each dialog keeps the button cases from sharing state.
        PromoDialog dialog = new PromoDialog(Robolectric.buildActivity(ExitActivity.class).setup().get());
        if (one) dialog.setButtonOne("One", null);
        if (two) dialog.setButtonTwo("Two", null);
        if (three) dialog.findViewById(R.id.buttonThree).setVisibility(View.VISIBLE); // it has no setter
        dialog.show();
        return dialog;
    }

    private static int background(PromoDialog dialog, int button) {
        View view = dialog.findViewById(button);
        // A background tint would recolour the drawable, so the resource check below only shows
        // the chosen background when no tint is set.
        assertNull("no tint paints over the chosen background", view.getBackgroundTintList());
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
