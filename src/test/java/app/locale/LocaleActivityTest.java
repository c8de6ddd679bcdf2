/*
 * Checks that a library screen takes its language and layout direction from the default locale.
 * Built under Arabic, it reads right to left. A pause and resume with the locale unchanged keeps
 * the same activity instance. A switch to US English while paused makes the next resume recreate
 * it left to right.
 */
package app.locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lw.internalmarkiting.LibraryTestBase;
import com.lw.internalmarkiting.ui.activities.ExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** Through ExitActivity, a LocaleActivity of the library. */
public class LocaleActivityTest extends LibraryTestBase {

    @Test
    public void theScreenFollowsTheDefaultLocaleAndIsRecreatedWhenItChangesWhilePaused() {
        Locale.setDefault(new Locale("ar"));
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        Activity arabic = controller.get();
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        // A pause and resume with no locale change must keep the same instance, so the recreation
        // later on can only come from the change.
        controller.pause().resume();
        // Idling the main looper runs any posted recreation before the identity check.
        shadowOf(getMainLooper()).idle();
        assertSame(arabic, controller.get());
        controller.pause();
        Locale.setDefault(Locale.US);
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertNotSame(arabic, controller.get());
        assertEquals(View.LAYOUT_DIRECTION_LTR, controller.get().getWindow().getDecorView().getLayoutDirection());
    }
}
