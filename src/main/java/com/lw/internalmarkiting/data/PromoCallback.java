package com.lw.internalmarkiting.data;

/**
 * Receives downloaded promos one by one, then onComplete once the download has ended.
 */
public interface PromoCallback<T> {

    void onPromoReceived(T promo);

    void onComplete();
}
