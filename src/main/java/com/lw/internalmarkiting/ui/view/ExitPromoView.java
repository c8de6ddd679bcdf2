/*
 * Shows up to three exit promos as images in an inflated layout. When the application is
 * initialized, the constructor inflates the layout into this frame, collects its three image views
 * and asks AnalyticsTracker for exit promos. Promos are gathered in a list as they arrive, and
 * their images load only after the callback reports completion. The frame and each image become
 * visible when Glide has that image ready. A tap on an image tracks that promo's install.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.ViewIds;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.data.PromoCallback;

import java.util.ArrayList;
import java.util.List;

public class ExitPromoView extends FrameLayout {

    private List<ImageView> imageViews;
    private List<PromoApp> promos;
    private ViewGroup container;

    private Context context;

    public ExitPromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitPromoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        imageViews = new ArrayList<>();
        promos = new ArrayList<>();
        // container is this frame. It serves as the inflate parent and is the view made visible
        // once an image loads.
        container = this;
        if (MarketingApplication.initialized) initViews();
    }

    void initViews() {
        try {
            // Inflating with a parent attaches the layout and returns that parent, which is why
            // the result can be cast to ExitPromoView. If this step throws, the exception is
            // printed and the promo request still runs, leaving imageViews empty or partly filled.
            ExitPromoView view = (ExitPromoView) LayoutInflater.from(context).inflate(BindingIds.EXIT_PROMO_LAYOUT, container);
            imageViews.add(view.findViewById(ViewIds.EXIT_PROMO_IMAGE_ONE));
            imageViews.add(view.findViewById(ViewIds.EXIT_PROMO_IMAGE_TWO));
            imageViews.add(view.findViewById(ViewIds.EXIT_PROMO_IMAGE_THREE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Promos are only collected as they arrive; nothing is shown until onComplete.
        AnalyticsTracker.loadExitPromos(new PromoCallback<PromoApp>() {
            @Override
            public void onPromoReceived(PromoApp promo) {
                promos.add(promo);
            }

            @Override
            public void onComplete() {
                loadPromoImages();
            }
        });
    }

    private void loadPromoImages() {
        try {
            // Promo i goes to image view i. With more promos than image views, the lookup past the
            // last image throws IndexOutOfBoundsException, which is caught below, so promos after
            // the third get no image. With fewer promos, the unused image views keep the
            // visibility the layout gives them.
            for (int i = 0; i < promos.size(); i++) {
                PromoApp promo = promos.get(i);
                ImageView imageView = imageViews.get(i);
                Glide.with(context.getApplicationContext())
                        .load(promo.getImageUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                container.setVisibility(VISIBLE);
                                imageView.setVisibility(VISIBLE);
                                return false;
                            }
                        })
                        .into(imageView);

                // The click handler is set right away, before the image has loaded.
                imageView.setOnClickListener(view -> promo.trackInstall());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
