/*
 * Base activity that runs its context through LocaleManager and sets layout direction on create.
 * It rebuilds itself on resume if the default locale changed while it was paused.
 */
package app.locale

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class LocaleActivity : AppCompatActivity() {
  private val localeManager = LocaleManager()

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(localeManager.wrapContext(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    localeManager.applyLayoutDirection(this)
  }

  override fun onPause() {
    super.onPause()
    // Takes a snapshot of the current default locale here, so that onResume can compare against
    // it.
    localeManager.updateLocale()
  }

  override fun onResume() {
    super.onResume()
    localeManager.recreateIfLocaleChanged(this)
  }
}
