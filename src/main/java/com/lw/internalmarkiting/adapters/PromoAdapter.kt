/*
 * RecyclerView adapter for PromoApp rows that uses data binding. Each row gets its PromoApp
 * through the binding, and a tap on the container calls trackInstall. Apps are appended one at a
 * time, and each insert is announced at the new last index.
 */
package com.lw.internalmarkiting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lw.internalmarkiting.databinding.ItemPromoAppBinding
import com.lw.internalmarkiting.promo.model.PromoApp
import com.lw.internalmarkiting.ui.view.AnimatingAdView

class PromoAdapter : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {

  private val promoApps: MutableList<PromoApp> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
    val binding = ItemPromoAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return PromoViewHolder(binding)
  }

  override fun onBindViewHolder(promoHolder: PromoViewHolder, position: Int) {
    val promoApp = promoApps[position]
    promoHolder.bind(promoApp)
  }

  override fun getItemCount(): Int {
    return promoApps.size
  }

  fun addPromoApp(promoApp: PromoApp) {
    promoApps.add(promoApp)
    // The list's lastIndex is read after the add, so the first insert notifies position 0.
    notifyItemInserted(promoApps.lastIndex)
  }

  class PromoViewHolder(private val binding: ItemPromoAppBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(promoApp: PromoApp) {
      // The binding gets the whole model, so the row's fields come from the layout's expressions.
      binding.setPromoApp(promoApp)
      binding.container.setOnClickListener { v -> openPromoApp(promoApp, v) }
    }

    private fun openPromoApp(promoApp: PromoApp, view: View) {
      promoApp.trackInstall()
    }
  }

  companion object {
    /**
     * Makes loadImage a static Java method on PromoAdapter, and it loads the URL into an
     * AnimatingAdView with Glide.
     */
    @JvmStatic
    fun loadImage(view: AnimatingAdView, url: String) {
      Glide.with(view.context.applicationContext).load(url)
        .into(view)
    }
  }
}
