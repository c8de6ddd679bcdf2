/*
 * Wires an AdManager from a context: a PromoServiceImpl, the database from AppDataBase.create and
 * a preference-backed download date store; each call constructs a new AdManager.
 */
package com.lw.internalmarkiting.promo;

import android.content.Context;

import com.lw.internalmarkiting.data.room.AppDataBase;
import com.lw.internalmarkiting.service.PromoServiceImpl;
import com.lw.internalmarkiting.storage.PreferenceDownloadDateStore;

public final class AdManagerFactory {

    public static AdManager create(Context context) {
        return new AdManager(new PromoServiceImpl(context), AppDataBase.create(context),
                new PreferenceDownloadDateStore(context));
    }
}
