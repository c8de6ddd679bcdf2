/*
 * Shows HotApp entries in a RecyclerView, each as a name and an image loaded by Glide. Items
 * arrive one at a time through addHotApp, which appends an entry and notifies only the new
 * position. Binding a row attaches a click listener that passes the app and the AdManager to
 * AdActions.show.
 */
package com.lw.internalmarkiting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lw.internalmarkiting.R
import com.lw.internalmarkiting.promo.AdManager
import com.lw.internalmarkiting.promo.model.HotApp
import com.lw.internalmarkiting.dialogs.AdActions

class HotAppAdapter(
  private val context: Context,
  private val dataManager: AdManager,
) : RecyclerView.Adapter<HotAppAdapter.HotAppViewHolder>() {
  /**
   * Only addHotApp adds to this list, and this class never removes anything from it.
   */
  private val hotApps: MutableList<HotApp> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotAppViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val v = inflater.inflate(R.layout.layout_hot_app_item, parent, false)
    return HotAppViewHolder(v)
  }

  override fun onBindViewHolder(holder: HotAppViewHolder, position: Int) {
    val hotApp = hotApps[position]
    holder.bind(context, dataManager, hotApp)
  }

  override fun getItemCount() = hotApps.size

  class HotAppViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val titleView: TextView = v.findViewById(R.id.textViewAppName)
    private val imageView: ImageView = v.findViewById(R.id.imageViewAd)
    fun bind(
      context: Context,
      dataManager: AdManager,
      hotApp: HotApp,
    ) {
      titleView.text = hotApp.appName

      // Glide requests are tied to the application context here, not to the hosting activity's
      // lifecycle.
      Glide.with(context.applicationContext).load(hotApp.imageUrl)
        .into(imageView)

      // The listener is set again on every bind, so a recycled holder opens the app that is bound
      // to it now and not an earlier one.
      itemView.setOnClickListener { v ->
        openHotApp(
          context,
          dataManager,
          hotApp,
          v,
        )
      }
    }

    private fun openHotApp(
      context: Context,
      dataManager: AdManager,
      hotApp: HotApp,
      view: View?,
    ) {
      AdActions.show(context, dataManager, hotApp)
    }
  }

  fun addHotApp(hotApp: HotApp) {
    hotApps.add(hotApp)
    // The add must come before the notify. With an empty list, the add makes the size 1, so
    // lastIndex is 0; notifying first would pass -1.
    notifyItemInserted(lastIndex)
  }

  /**
   * Equals size - 1, and reads as -1 while the list is empty.
   */
  private val lastIndex: Int
    get() = hotApps.size - 1
}
