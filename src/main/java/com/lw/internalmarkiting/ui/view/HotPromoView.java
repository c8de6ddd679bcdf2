/*
 * Badge view that, when the application is initialized, inflates its layout through data binding,
 * watches the hot app count from AnalyticsTracker and opens NewHotAppsActivity on tap. The badge
 * shows the count only while it is above zero.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lw.internalmarkiting.MarketingApplication;
import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.databinding.LayoutHotPromoBinding;
import com.lw.internalmarkiting.ui.activities.NewHotAppsActivity;

public class HotPromoView extends FrameLayout {

    private LayoutHotPromoBinding binding;

    public HotPromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPromoView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Before initialization no binding is created, so binding stays null and no observer or
        // click handler is registered.
        if (MarketingApplication.initialized) {
            initBinding(context);
            observePromos(context);
        }
    }

    private void initBinding(Context context) {
        binding = LayoutHotPromoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void observePromos(final Context context) {
        AnalyticsTracker.observeHotAppCount(this::updateCount);
        setClickEvent(context);
    }

    /**
     * A count of zero or below hides the badge but keeps the last bound count. For example, a
     * count of 3 followed by 0 leaves 3 bound but hidden.
     */
    private void updateCount(int count) {
        if (count > 0) {
            binding.setCount(count);
            binding.hotAppsView.setVisibility(VISIBLE);
        } else {
            binding.hotAppsView.setVisibility(GONE);
        }
    }

    private void setClickEvent(final Context context) {
        binding.hotAppsView.setOnClickListener(view -> NewHotAppsActivity.start(context));
    }
}
