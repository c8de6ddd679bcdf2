/*
 * Contract for promo fetching: three calls request a single ad by id, and fetchPromos loads every
 * promo of a type and reports each one through a PromoCallback.
 */
package com.lw.internalmarkiting.service;

import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.promo.model.PromoApp;

public interface PromoService {

    void fetchAdById(int adId);

    void fetchHotExitAdById(int adId);

    void fetchPromos(String type, PromoCallback<PromoApp> callback);

    void fetchHotAdById(int adId);
}
