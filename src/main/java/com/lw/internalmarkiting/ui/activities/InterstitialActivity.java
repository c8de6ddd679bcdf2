/*
 * Promo screen that binds the promo app from AdsLoader into its layout and closes through a single
 * path. A back press and a tap on the thumbnail image both report the close to AdsLoader and then
 * finish the activity.
 */
package com.lw.internalmarkiting.ui.activities;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.ads.AdsLoader;
import com.lw.internalmarkiting.databinding.AbstractInterstitialBinding;

public class InterstitialActivity extends BaseBindingActivity<AbstractInterstitialBinding> {

    private void closeInterstitial() {
        AdsLoader.onInterstitialClosed();
        finish();
    }

    private void onCloseClicked(View view) {
        closeInterstitial();
    }

    @Override
    protected void prepareWindow() {
        super.prepareWindow();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return BindingIds.INTERSTITIAL_LAYOUT;
    }

    @Override
    protected void setupViews() {
        binding.setPromoApp(AdsLoader.getPromoApp());
        binding.setListener(new Placeholder());
        binding.thumbnailImage.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onBackPressed() {
        closeInterstitial();
    }

    /**
     * Static helper that loads a URL into an ImageView with Glide. The request is tied to the
     * application context rather than to this activity.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(MarketingApplication.getAppContext())
                .load(url)
                .into(imageView);
    }


    public static class Placeholder {

    }
}
