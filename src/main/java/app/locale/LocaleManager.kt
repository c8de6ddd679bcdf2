/*
 * Watches the JVM default locale across an activity's pause and resume, and recreates the activity
 * if the locale changed in between. It also sets the window's layout direction to RTL or LTR based
 * on the default locale. The field is set at construction and overwritten by each updateLocale
 * call.
 */
package app.locale

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import java.util.Locale

class LocaleManager {
  // Locale seen when the activity was last paused
  private var locale = Locale.getDefault()

  fun wrapContext(newBase: Context): Context {
    return LocaleHelper.wrap(newBase)
  }

  fun applyLayoutDirection(activity: Activity) {
    // View layout direction exists only from API 17, so older devices keep their default
    // direction.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      val window = activity.window
      window.decorView
        .layoutDirection = if (LocaleHelper.isRtl(Locale.getDefault())) View.LAYOUT_DIRECTION_RTL
      else View.LAYOUT_DIRECTION_LTR
    }
  }

  fun updateLocale() {
    locale = Locale.getDefault()
  }

  fun recreateIfLocaleChanged(activity: Activity) {
    // Example: paused under English, then Locale.setDefault is given Arabic before resume, so the
    // locales differ and the activity is rebuilt.
    if (locale != Locale.getDefault()) {
      activity.recreate()
    }
  }
}
