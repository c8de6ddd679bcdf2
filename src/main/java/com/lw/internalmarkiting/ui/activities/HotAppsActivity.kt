/*
 * Screen that lists hot apps in a three-column grid. It first applies an optional Locale passed in
 * the intent, then sets up the toolbar, creates a HotAppAdapter from the application's AdManager,
 * and subscribes through AnalyticsTracker. Each loaded app is appended to the adapter, the list
 * and title are shown, and the progress bar is hidden.
 */
package com.lw.internalmarkiting.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lw.internalmarkiting.MarketingApplication
import com.lw.internalmarkiting.R
import com.lw.internalmarkiting.data.AnalyticsTracker
import com.lw.internalmarkiting.promo.AdManager
import com.lw.internalmarkiting.promo.model.HotApp
import com.lw.internalmarkiting.adapters.HotAppAdapter
import java.util.Locale

class HotAppsActivity : AppCompatActivity() {
  private var dataManager: AdManager? = null
  private var adapter: HotAppAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = intent
    // Reads an optional Serializable Locale extra; a missing extra leaves the language unchanged.
    val selectedLanguageLocale = intent.getSerializableExtra(SELECTED_LANGUAGE_LOCALE) as Locale?
    if (selectedLanguageLocale != null) {
      // Set app language
      Locale.setDefault(selectedLanguageLocale)
      val config = Configuration()
      config.locale = selectedLanguageLocale
      // This runs before setContentView so that the layout inflates with strings from the chosen
      // locale.
      resources.updateConfiguration(config, resources.displayMetrics)
    }
    setContentView(R.layout.activity_hot_apps)

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)

    // The listener is attached only when an action bar exists; the toolbar's navigation tap and
    // the home menu item both end in finish().
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayShowHomeEnabled(true)
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
      toolbar.setNavigationOnClickListener { v -> onNavigationClick(this, v) }
    }

    dataManager = MarketingApplication.getAdManager()
    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
    // Row changes do not resize the RecyclerView itself, so it can skip full layout passes when
    // items are inserted.
    recyclerView.setHasFixedSize(true)
    recyclerView.setLayoutManager(GridLayoutManager(this, 3))
    // The !! throws if getAdManager returned null.
    adapter = HotAppAdapter(this, dataManager!!)
    recyclerView.setAdapter(adapter)
    loadHotApps()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }

  private fun onNavigationClick(context: HotAppsActivity, v: View) {
    context.finish()
  }

  private fun loadHotApps() {
    val context = this

    // The callback runs once for each hot app that arrives, and each call goes to onHotAppLoaded.
    AnalyticsTracker.observeHotApps(
      dataManager,
    ) { hotApp -> onHotAppLoaded(context, hotApp) }
  }

  private fun onHotAppLoaded(context: HotAppsActivity, hotApp: HotApp) {
    val adapter = context.adapter
    if (adapter != null) {
      adapter.addHotApp(hotApp)
      // Right after an add the count is at least 1, so the list and title are shown once the first
      // app arrives.
      if (adapter.itemCount > 0) {
        val recyclerView = context.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.VISIBLE
        val label = context.findViewById<TextView>(R.id.textViewTitle)
        label.visibility = View.VISIBLE
      }
    }
    // The spinner is hidden on each callback, even when the adapter is null; if no app ever
    // arrives, it stays visible.
    val progressBar = context.findViewById<ProgressBar>(R.id.progressBar)
    progressBar.visibility = View.GONE
  }

  companion object {

    /**
     * Intent extra key holding the Locale read in onCreate.
     */
    private const val SELECTED_LANGUAGE_LOCALE = "SELECTED_LANGUAGE_LOCALE"
  }
}
