/*
 * Download callback that passes promos on to a CornerPromoView, with a flag that keeps all but one
 * away from the view.
 */
package com.lw.internalmarkiting.ui.view;

import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.promo.model.PromoApp;

/**
 * Hands the first corner promo downloaded to its CornerPromoView.
 */
public class PromoListener implements PromoCallback<PromoApp> {
    private final CornerPromoView view;
    /**
     * Set by the first promo and never reset, so a listener shows at most one promo; a fresh
     * download needs a new listener.
     */
    private boolean shown;

    public PromoListener(CornerPromoView view) {
        this.view = view;
    }

    @Override
    public void onPromoReceived(PromoApp promo) {
        if (shown) return;
        shown = true;
        CornerPromoView.showPromo(view, promo);
    }

    @Override
    public void onComplete() {
    }
}
