package com.lw.internalmarkiting.promo;

import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.data.room.AppDataBase;
import com.lw.internalmarkiting.data.room.PromoAppDao;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.service.PromoService;
import com.lw.internalmarkiting.storage.DownloadDateStore;

/**
 * Owns the promo service, the database and the download date store. Every downloaded promo is
 * saved before it is handed on, and the download date is recorded once a download completes.
 */
public class AdManager {
    private final PromoService promoService;
    private final AppDataBase dataBase;
    private final DownloadDateStore downloadDateStore;

    public AdManager(PromoService promoService, AppDataBase dataBase, DownloadDateStore downloadDateStore) {
        this.promoService = promoService;
        this.dataBase = dataBase;
        this.downloadDateStore = downloadDateStore;
    }

    public PromoService getPromoService() {
        return promoService;
    }

    public PromoAppDao getPromoAppDao() {
        return dataBase.getPromoAppDao();
    }

    public void fetchPromos(String type, final PromoCallback<PromoApp> callback) {
        promoService.fetchPromos(type, new PromoCallback<PromoApp>() {
            @Override
            public void onPromoReceived(PromoApp promo) {
                getPromoAppDao().insert(promo);
                callback.onPromoReceived(promo);
            }

            @Override
            public void onComplete() {
                downloadDateStore.recordDownloadDate();
                callback.onComplete();
            }
        });
    }
}
