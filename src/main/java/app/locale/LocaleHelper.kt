/*
 * Locale helpers: a context whose resources use the default locale, and a right-to-left check for
 * a locale.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import java.util.Locale

object LocaleHelper {
  /**
   * A context whose resources follow the default locale.
   */
  @JvmStatic
  fun wrap(context: Context): Context {
    // Copied, so the wrapped context's own configuration is left unchanged.
    val config = Configuration(context.resources.configuration)
    config.setLocale(Locale.getDefault())
    return context.createConfigurationContext(config)
  }

  @JvmStatic
  fun isRtl(locale: Locale): Boolean =
    TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
}
