package com.lw.internalmarkiting.generated.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click to the binding's handler with the id of the
 * listener's source.
 */
public final class PromoClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public PromoClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        handler.handleClick(sourceId, callbackArg);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg);
    }
}
