/*
 * Lists hot promo apps on a screen with a toolbar. setupViews attaches a PromoAdapter to the
 * binding and asks AnalyticsTracker for hot apps. Each promo that arrives through the callback is
 * added to the adapter only if it has a package name. Up navigation behaves like the back button.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import timber.log.Timber;

import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.adapters.PromoAdapter;
import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.databinding.AbstractListBinding;
import com.lw.internalmarkiting.promo.model.PromoApp;

public class NewHotAppsActivity extends BaseBindingActivity<AbstractListBinding> {

    /**
     * The intent sets no task flags, so the context passed in is expected to be one that can start
     * activities directly, such as an activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewHotAppsActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return BindingIds.HOT_APPS_LAYOUT;
    }

    @Override
    protected void setupViews() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        PromoAdapter promoAdapter = new PromoAdapter();
        binding.setAdapter(promoAdapter);

        AnalyticsTracker.loadHotApps(new PromoCallback<PromoApp>() {
            @Override
            public void onPromoReceived(PromoApp promo) {
                Timber.d("Promo Apps : %s", promo);
                if (promo.hasPackageName())
                    promoAdapter.addPromoApp(promo);
                // The progress bar is hidden when the first promo arrives, whether or not that
                // promo is added. Because onComplete does nothing, the bar stays visible if no
                // promo ever arrives.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
