package com.lw.internalmarkiting.service;

import com.lw.internalmarkiting.common.PromoResultListener;

/**
 * Only fetchPromos hands results back, through its callback; the by-id calls return nothing to the
 * caller.
 */
public interface PromoService {

    void fetchAdById(int adId);

    void fetchHotExitAdById(int adId);

    void fetchPromos(String type, PromoResultListener callback);

    void fetchHotAdById(int adId);
}
